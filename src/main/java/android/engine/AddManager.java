package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import sollabex.hot.puzzle_lite.R;

/**
 * Shows the top and bottom banner ads of a screen, from the ad server, while ads are on.
 */
public class AddManager {

	/** "Resumed" or "Paused": AdsWebService tells the ad server when the app is in the background. */
	public static String activityState = "Resumed";
	public static String addPosions;
	/** The code of the screen that last showed its ads (1 = main menu). */
	public static int currentActivityCode;
	/** Sent to the ad server as b while the app is paused. */
	public static int BackGround_Ads_Referesh = 1;

	private Activity activity;
	private boolean stopped = false;

	public AddManager(Activity activity) {
		this.activity = activity;
	}

	/** Records the screen's code and loads its ads, where its layout has ad slots. */
	public void init(int code) {
		currentActivityCode = code;
		stopped = false;
		if (new EngineIO(activity).isAddEnable() && activity.findViewById(R.id.ImageView_top_add) != null)
			loadAdds();
	}

	/** The main menu's ads. */
	public void displayAdds() {
		init(1);
	}

	public void pauseAdds() {
		stopped = true;
	}

	private void loadAdds() {
		new Thread() {
			public void run() {
				Config config = new Config(activity);
				AdsWebService adsWebService = new AdsWebService();
				String header = adsWebService.getHeaderAds1(config.getDUC(), config.getPID(),
						"" + AppConstants.width, "50", config.getAdsID(), AppConstants.sessionTime,
						config.getIMEI(), config.getUserAgent());
				showAdd(header, R.id.ImageView_top_add);
				String footer = adsWebService.getFooterAds1(config.getDUC(), config.getPID(),
						"" + AppConstants.width, "50", config.getAdsID(), AppConstants.sessionTime,
						config.getIMEI(), config.getUserAgent());
				showAdd(footer, R.id.ImageView_bottom_add);
				config.close();
			}
		}.start();
	}

	/** Shows an ad answer, "imageURL#redirectURL", in the screen's ad slot. */
	private void showAdd(String add, final int slotId) {
		if (add == null || add.indexOf('#') == -1)
			return;
		final String redirectUrl = add.substring(add.indexOf('#') + 1);
		final Bitmap image = new NetHandler(activity).getImageFromUrl(add.substring(0, add.indexOf('#')));
		if (image == null)
			return;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ImageView slot = (ImageView) activity.findViewById(slotId);
				if (stopped || slot == null)
					return;
				slot.setImageBitmap(image);
				slot.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
					}
				});
			}
		});
	}
}
