/*
 * Fetches the list of video categories from a remote service and turns each one into a button.
 * onCreate shows a progress dialog and starts a worker thread that downloads and parses the XML,
 * then posts back through a Handler. On the UI thread either the buttons are built or an error
 * prompt closes the screen. Tapping a button saves its id through MainCategoryFile and opens
 * MainSubCategory with the id as the "catId" extra.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class MainCategory extends Activity {

	LayoutInflater inflater;
	MyXMLParser myXMLParser;
	NetHandlerVideo netHandler;
	Button mainCategoryButton;
	LinearLayout linearLayout;
	AddManager addManager;
	EngineIO engineIO;
	MainCategoryFile category_file;
	ViewGroup.LayoutParams layoutParams;
	String catgoryName[], catgoryNumber[];
	private ProgressDialog progressDialog;
	/**
	 * GameLevelActivity finishes itself on resume while this flag is true. This class's onResume
	 * resets it to false.
	 */
	static boolean isActivityStartedFromVideoPlayer = false;
	Config config;
	private Handler handler;
	/**
	 * Written by the worker thread before it posts runnable, and read only inside runnable on the
	 * UI thread.
	 */
	boolean isResponseNull = false;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_category);

		config = new Config(this);
		inflater = getLayoutInflater();
		// Creating the Handler on the UI thread here is what makes runnable run on that thread. It
		// must exist before loadCatagory starts the worker.
		handler = new Handler();
		netHandler = new NetHandlerVideo(this);
		myXMLParser = new MyXMLParser("CatagoryXML");
		addManager = new AddManager(this);
		engineIO = new EngineIO(this);
		category_file = new MainCategoryFile(this);

		linearLayout = (LinearLayout) findViewById(R.id.LinearLayout_button_category);

		loadCatagory();

	}

	/* ****THREAD FUNCTIONALITY HANDLING******* */

	public void loadCatagory() {

		progressDialog = ProgressDialog.show(MainCategory.this, "Loading",
				"Please wait...");

		new Thread() {
			public void run() {
				initCatagoryList();
			}
		}.start();
	}

	// Posted to the UI thread once the category list has been fetched
	Runnable runnable = new Runnable() {

		@Override
		public void run() {

			progressDialog.dismiss();

			if (isResponseNull) {
				showPrompt("Unable to connect, Please try later.");
			} else {
				createButtons();
			}
		}

	};

	/**
	 * Runs on the worker thread and touches no view. The request carries the DUC and PID values
	 * from Config, and a null response from NetHandlerVideo counts as a failed connection.
	 */
	public void initCatagoryList() {

		String cat_string = netHandler
				.getDataFrmUrl("http://content.example/java/VideoResponse.aspx?GetCat=xxx&duc="
						+ config.getDUC()
						+ "&offset="
						+ config.getPID()
						+ "&type=2");

		System.out.println("*** response from url cat_string=" + cat_string);
		if (cat_string == null ) {
			isResponseNull = true;
		} else {
			myXMLParser.parse(cat_string);
			isResponseNull = false;
		}

		handler.post(runnable);

	}

	/* ****THREAD FUNCTIONALITY CODE ENDS******* */

	public void createButtons() {

		// Reads the categories parsed in initCatagoryList. runnable calls this only after a
		// non-null response.
		ArrayList<Category> fetchedCatogry = myXMLParser.getCategories();

		catgoryName = new String[fetchedCatogry.size()];
		catgoryNumber = new String[fetchedCatogry.size()];

		System.out.println("*** catgoryNumber.length " + catgoryNumber.length);

		for (int i = 0; i < catgoryNumber.length; i++) {
			Category cat = fetchedCatogry.get(i);
			catgoryNumber[i] = cat.CATEGORY_ID;
			catgoryName[i] = cat.CATEGORY_NAME;
			System.out.println("*** catgoryNumber   " + catgoryNumber[i]);
			System.out.println("*** catgoryName   " + catgoryName[i]);
		}

		for (int i = 0; i < catgoryNumber.length; i++) {

			View v = inflater.inflate(R.layout.category_button, null);
			mainCategoryButton = (Button) v.findViewById(R.id.Button_catagory);
			System.out.println("*** button id= "
					+ Integer.parseInt(catgoryNumber[i]));
			// The category id becomes the button's view id, so it must parse as an int; a
			// non-numeric id throws NumberFormatException here. The click handler reads it back
			// with view.getId().
			mainCategoryButton.setId(Integer.parseInt(catgoryNumber[i]));
			mainCategoryButton.setText(catgoryName[i]);
			linearLayout.addView(v);

			if (catgoryNumber.length > 0) {

				// The listener takes the id from the clicked view rather than from
				// mainCategoryButton, which is overwritten on every pass of the loop.
				mainCategoryButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						category_file.setMainCategory(String.valueOf(view
								.getId()));
						Intent intent = new Intent(getApplicationContext(),
								MainSubCategory.class);
						intent.putExtra("catId", view.getId());
						startActivity(intent);
					}
				});
			}
		}
	}

	private void showPrompt(String msg) {

		AlertDialog prompt = new AlertDialog.Builder(MainCategory.this)
				.create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);

		// Ok closes the whole screen, because the category list cannot be shown without a
		// response.
		prompt.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				finish();
			}

		});

		prompt.show();
	}

	/**
	 * Sets the scroll view to 40 percent of the display height. For example, a 480 pixel display
	 * gives 480 * 40 / 100 = 192.
	 */
	public void setScrollViewHeight() {

		ScrollView scrollViewVideoCategory = (ScrollView) findViewById(R.id.ScrollView01);

		Display phone_display = getWindowManager().getDefaultDisplay();
		int phight = phone_display.getHeight();

		ViewGroup.LayoutParams lp = scrollViewVideoCategory.getLayoutParams();

		if (engineIO.isAddEnable())
			lp.height = (phight * 40) / 100;
		else
			lp.height = (phight * 40) / 100;

		scrollViewVideoCategory.setLayoutParams(lp);
	}

	 @Override  
		protected void onResume() {
			super.onResume();
			isActivityStartedFromVideoPlayer = false;
			 if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
			 {
			 	finish();
			 }
			addManager.init(2);
			AddManager.activityState="Resumed";
		}
		
	 @Override  
		protected void onPause() {
			super.onPause();
			AddManager.activityState="Paused";

		}
}
