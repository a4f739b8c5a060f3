/*
 * Shows a full-screen, expandable list of other apps, with one group row per app and one detail
 * child under it, all values coming from EngineIO's lists. onCreate fills the static icon array
 * with a bundled default, starts initIcons, then attaches MyExpandableListAdapter, which indexes
 * those lists by group position. initIcons downloads icons on a background thread through
 * NetHandler and messages handler after each one, so the list is redrawn on the UI thread.
 * onDestroy closes EngineIO.
 */
package android.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Vector;

import sollabex.hot.puzzle_lite.R;

public class UpgradedApps extends Activity {

	Bitmap defaultIcon;

	LayoutInflater layoutInflater;
	EngineIO engineIO;
	NetHandler netHandler;
	Resources resources;
	ExpandableListView upgradedAppsList;
	Button cancel;
	Vector<String> appName = new Vector<String>();
	Vector<String> appIcon = new Vector<String>();
	/**
	 * Shared by the adapter and the download thread: slot i is the bitmap shown for group i. It
	 * starts as defaultIcon and is replaced once that app's download succeeds.
	 */
	static Bitmap[] icon;
	Vector<String> SmallDesc = new Vector<String>();
	Vector<String> longDesc = new Vector<String>();
	Vector<String> screenShot1 = new Vector<String>();
	Vector<String> screenShot2 = new Vector<String>();

	/**
	 * Created while the activity is constructed on the main thread, so it runs there. Any message,
	 * whatever its what value, only tells the adapter to rebuild its visible rows, which is how
	 * downloaded icons appear.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			((BaseExpandableListAdapter) upgradedAppsList
					.getExpandableListAdapter()).notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.engine_upgraded_apps);

		layoutInflater = getLayoutInflater();

		engineIO = new EngineIO(this);
		netHandler = new NetHandler(this);

		resources = getResources();
		defaultIcon = BitmapFactory.decodeResource(resources,
				R.drawable.engine_android_icon);
		// Sized by getUpgradedAppCount and prefilled with the default, so every group row has a
		// bitmap before its download finishes.
		icon = new Bitmap[engineIO.getUpgradedAppCount()];
		for (int i = 0; i < icon.length; i++) {
			icon[i] = defaultIcon;
		}

		initIcons();

		upgradedAppsList = (ExpandableListView) findViewById(R.id.ExpandableListView_upgraded_apps);
		upgradedAppsList.setAdapter(new MyExpandableListAdapter(this));

		cancel = (Button) findViewById(R.id.Button_cancel_upgraded_app);

		Bundle bundle = getIntent().getExtras();
		// The caller passes AppState. "Entry" labels the button Back, "Exit" labels it Exit, and
		// any other value keeps the layout's label; in every case the button only finishes this
		// activity.
		String appState = bundle.getString("AppState");
		if (appState.equals("Entry"))
			cancel.setText("Back");
		else if (appState.equals("Exit"))
			cancel.setText("Exit");
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Builds the group rows in code and inflates the child detail view, reading each value from
	 * EngineIO's lists at the group's position.
	 */
	public class MyExpandableListAdapter extends BaseExpandableListAdapter {
		Context context;

		private String[] groups;

		public MyExpandableListAdapter(Context context) {
			this.context = context;
			// Only the length is used: it makes the group count the number of app names. The
			// entries stay null, so getGroup returns null. getGroupView indexes the icon array by
			// the same position, so the two counts are expected to agree.
			this.groups = new String[engineIO.getAppName().size()];
		}

		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Every app expands into exactly one child, the detail view; getChild returns null because
		 * getChildView reads EngineIO directly.
		 */
		public int getChildrenCount(int groupPosition) {
			return 1;
		}

		/**
		 * Builds a text view 64 pixels high and indented 36 pixels from the left, with 20 sp text
		 * centred vertically.
		 */
		public TextView getGenericView() {
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 64);

			TextView textView = new TextView(UpgradedApps.this);
			textView.setTextSize(20);
			textView.setLayoutParams(lp);
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setPadding(36, 0, 0, 0);
			return textView;
		}

		public View getChildView(final int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			// A fresh view is inflated on every call, and convertView is not reused.
			View v = layoutInflater.inflate(R.layout.engine_upgraded_file2,
					null);

			Button buyButton = (Button) v
					.findViewById(R.id.Button_buy_upgraded_app);
			WebView iconWebView = (WebView) v.findViewById(R.id.webview_icon);
			WebView screenShot1WebView = (WebView) v
					.findViewById(R.id.webview_ss1);
			WebView screenShot2WebView = (WebView) v
					.findViewById(R.id.webview_ss2);

			TextView appNameTextView = (TextView) v
					.findViewById(R.id.TextView_upgraded_app_name);
			TextView smallDescTextView = (TextView) v
					.findViewById(R.id.TextView_upgraded_app_sdesc);
			TextView longDescTextView = (TextView) v
					.findViewById(R.id.TextView_upgraded_app_ldesc);

			// groupPosition is final so the listener can capture it. A click opens that app's buy
			// link with ACTION_VIEW, which lets the system choose what handles the URI.
			buyButton.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View arg0) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(engineIO.getUpgradedAppBuyLinks().get(
									groupPosition)));
					startActivity(i);
				}
			});

			// Each WebView renders a tiny HTML page holding only an img tag with the URL, so the
			// web view fetches and scales the image itself: 50 by 50 for the icon and 150 by 200
			// for each screenshot.
			String summary = "<html><body><img src='"
					+ engineIO.getAppIcon().get(groupPosition)
					+ "' width=50 height=50></body></html>";
			iconWebView.loadData(summary, "text/html", "utf-8");
			iconWebView.setWebViewClient(new HelloWebViewClient());

			String summary1 = "<html><body><img src='"
					+ engineIO.getScreenShot1().get(groupPosition)
					+ "' width=150 height=200></body></html>";
			screenShot1WebView.loadData(summary1, "text/html", "utf-8");
			screenShot1WebView.setWebViewClient(new HelloWebViewClient());

			String summary2 = "<html><body><img src='"
					+ engineIO.getScreenShot2().get(groupPosition)
					+ "' width=150 height=200></body></html>";
			screenShot2WebView.loadData(summary2, "text/html", "utf-8");
			screenShot2WebView.setWebViewClient(new HelloWebViewClient());

			appNameTextView.setText(engineIO.getAppName().get(groupPosition));
			smallDescTextView.setText(engineIO.getSmallDesc()
					.get(groupPosition));
			longDescTextView.setText(engineIO.getLongDesc().get(groupPosition));

			return v;
		}

		public Object getGroup(int groupPosition) {
			return groups[groupPosition];
		}

		public int getGroupCount() {
			return groups.length;
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// Children are placed by RelativeLayout rules that refer to the ids 1 to 5 set below;
			// the ids only need to be unique within this layout.
			RelativeLayout layout = new RelativeLayout(context);
			View view = layout;
			// Any exception in here is printed, and the row built so far is returned, so a bad
			// entry shows a partial row instead of ending the list.
			try {

				view.setPadding(0, 5, 0, 5);

				android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT);

				android.widget.RelativeLayout.LayoutParams iconlayout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				iconlayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

				ImageView imageView = new ImageView(context);
				imageView.setId(1);
				imageView.setPadding(5, 0, 0, 0);
				imageView.setImageBitmap(icon[groupPosition]);
				layout.addView(imageView, iconlayout);

				android.widget.RelativeLayout.LayoutParams text1layout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				text1layout.addRule(RelativeLayout.RIGHT_OF, imageView.getId());

				TextView textView1 = new TextView(context);
				textView1.setText(engineIO.getAppName().get(groupPosition));
				textView1.setTextColor(Color.BLACK);
				textView1.setTextSize(20f);
				textView1.setPadding(5, 0, 0, 0);

				Typeface serif = Typeface.SERIF;
				textView1.setTypeface(serif);
				textView1.setId(2);

				android.widget.RelativeLayout.LayoutParams text2Layout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				text2Layout
						.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
				text2Layout.addRule(RelativeLayout.BELOW, textView1.getId());

				layout.addView(textView1, text1layout);

				TextView textView2 = new TextView(context);
				String desc = engineIO.getSmallDesc().get(groupPosition);
				// Cut to 18 characters, with "..." appended in every case: "A fun puzzle game for
				// kids" becomes "A fun puzzle game ...", and a short "Cards" becomes "Cards...".
				if (desc.length() > 18)
					desc = desc.substring(0, 18);
				textView2.setText(desc + "...");
				textView2.setPadding(5, 0, 0, 0);
				textView2.setId(3);
				textView2.setTextColor(Color.BLACK);

				layout.addView(textView2, text2Layout);

				android.widget.RelativeLayout.LayoutParams text3layout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				text3layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				TextView textView3 = new TextView(context);
				// prices of zero (starting with '0', no other digit) are shown as free
				if (engineIO.getPrice().get(groupPosition) != null
						&& engineIO.getPrice().get(groupPosition).charAt(0) == '0'
						&& !engineIO.getPrice().get(groupPosition).matches(".*[1-9].*")) {
					// Reached for "0", "0.00" or "00". An empty price instead throws at charAt(0),
					// which is caught below, so neither the price nor the star is added.
					textView3.setText("Free");
				} else {

					// Reached for null and for any price with a nonzero digit, such as "0.99" or
					// "1.99", which is shown unchanged.
					textView3.setText(engineIO.getPrice().get(groupPosition));
				}
				textView3.setPadding(0, 5, 5, 0);
				textView3.setTextColor(Color.BLACK);
				textView3.setId(4);

				layout.addView(textView3, text3layout);
				// 50 pixels wide, right-aligned under the price view with id 4.
				android.widget.RelativeLayout.LayoutParams starlayout = new RelativeLayout.LayoutParams(
						50, RelativeLayout.LayoutParams.WRAP_CONTENT);
				starlayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				starlayout.addRule(RelativeLayout.BELOW, textView3.getId());

				ImageView starimageView = new ImageView(context);
				starimageView.setId(5);
				starimageView.setPadding(0, 0, 5, 0);
				// Ratings 0 to 5 pick the matching star image. Any other number leaves the image
				// empty, and non-numeric text throws NumberFormatException, which is caught below
				// before the star view is added.
				if (Integer.parseInt(engineIO.getRating().get(groupPosition)) == 1) {
					starimageView.setImageResource(R.drawable.engine_star1);
				} else if (Integer.parseInt(engineIO.getRating()
						.get(groupPosition)) == 2) {
					starimageView.setImageResource(R.drawable.engine_star2);
				} else if (Integer.parseInt(engineIO.getRating()
						.get(groupPosition)) == 3) {
					starimageView.setImageResource(R.drawable.engine_star3);
				} else if (Integer.parseInt(engineIO.getRating()
						.get(groupPosition)) == 4) {
					starimageView.setImageResource(R.drawable.engine_star4);
				} else if (Integer.parseInt(engineIO.getRating()
						.get(groupPosition)) == 5) {
					starimageView.setImageResource(R.drawable.engine_star5);
				}

				else if (Integer.parseInt(engineIO.getRating()
						.get(groupPosition)) == 0) {
					starimageView.setImageResource(R.drawable.engine_star0);
				}

				layout.addView(starimageView, starlayout);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}

		/**
		 * The ids are the positions themselves, as returned by getGroupId and getChildId.
		 */
		public boolean hasStableIds() {
			return true;
		}

		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}
	}

	public void initIcons() {
		// downloads the app icons in the background, refreshing the list
		// after each one

		new Thread() {
			@Override
			public void run() {
				super.run();
				// The count is read again on each pass. Slot i is overwritten only when the
				// download returned a bitmap, so a failed download keeps the default icon but
				// still triggers a redraw.
				for (int i = 0; i < engineIO.getUpgradedAppCount(); i++) {
					Bitmap bmp = netHandler.getImageFromUrl(engineIO
							.getAppIcon().get(i));
					if (bmp != null)
						icon[i] = bmp;
					System.out.println("gettinng " + i + " icon");
					handler.sendEmptyMessage(0);
				}
			}
		}.start();

	}

	protected void onDestroy() {
		super.onDestroy();
		// Releases EngineIO together with the activity.
		engineIO.close();
	}

}
