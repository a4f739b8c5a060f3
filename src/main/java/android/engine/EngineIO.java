package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * The engine's stored state (kept in the app's private preferences, so that it
 * survives restarts) and the actions the engine's screens share.
 */
public class EngineIO {

	private static final String PREFS = "EngineIO";
	private static final String ADD_ENABLE = "AddEnable", ADD_POSIONS = "AddPosions",
			FREE_APP_ENABLE = "FreeAppEnable", BUY_APP_ENABLE = "BuyAppEnable",
			AUTHORIZATION = "Authorization", INSTALLATION_TIME = "InstallationTime",
			APP_USAGE_COUNT = "AppUsageCount", URL_VERSION = "UrlVersion",
			UPGRADED_APPS_XML = "UpgradedAppsXML";
	/** The master answer's fields, in the order the server sends them. */
	private static final String[] MASTER_FIELDS = { "FileAuthorization", "FreeAppStatus",
			"FreeAppButtonText", "FreeAppButtonImage", "BuyAppStatus", "UpdateAvailable",
			"UpdateLink", "UpgradedAppsAvailable", "UpgradedAppsLink" };

	private Context context;
	private SharedPreferences prefs;
	private XMLParser upgradedApps;
	private String upgradedAppsXML;

	public EngineIO(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (!prefs.contains(INSTALLATION_TIME))
			setInstallationTime(System.currentTimeMillis());
	}

	public void close() {
		upgradedApps = null;
		upgradedAppsXML = null;
	}

	private void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	private String get(String key, String firstValue) {
		return prefs.getString(key, firstValue);
	}

	public void setIsAddEnable(String status) {
		put(ADD_ENABLE, status);
	}

	public boolean isAddEnable() {
		return get(ADD_ENABLE, "0").equals("1");
	}

	public void setAddPosions(String positions) {
		put(ADD_POSIONS, positions);
	}

	public String getAddPosions() {
		return get(ADD_POSIONS, "0");
	}

	public void setFreeAppEnableStatus(String status) {
		put(FREE_APP_ENABLE, status);
	}

	public boolean getFreeAppEnableStatus() {
		return get(FREE_APP_ENABLE, "0").equals("1");
	}

	public void setBuyAppEnableStatus(String status) {
		put(BUY_APP_ENABLE, status);
	}

	public boolean getBuyAppEnableStatus() {
		return get(BUY_APP_ENABLE, "0").equals("1");
	}

	public void setAuthorizationStatus(String status) {
		put(AUTHORIZATION, status);
	}

	/** true once the full version is bought. */
	public boolean getAuthorizationStatus() {
		return get(AUTHORIZATION, "0").equals("1");
	}

	/** The file's authorisation as the master server last said it ("2" = authorised). */
	public String authStatus() {
		return get(MASTER_FIELDS[0], "0");
	}

	public String getAuthStatus() {
		return authStatus();
	}

	public String BuyAppStatus() {
		return getBuyAppEnableStatus() ? "1" : "0";
	}

	public String getBuyAppStatus() {
		return BuyAppStatus();
	}

	public String FreeAppStatus() {
		return getFreeAppEnableStatus() ? "1" : "0";
	}

	public String getFreeAppStatus() {
		return FreeAppStatus();
	}

	public void setInstallationTime(long time) {
		prefs.edit().putLong(INSTALLATION_TIME, time).commit();
	}

	public String getInstallationDate() {
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date(prefs.getLong(INSTALLATION_TIME, 0)));
	}

	public String getAppUsageCount() {
		return get(APP_USAGE_COUNT, "0");
	}

	public String getUrlVersion() {
		return get(URL_VERSION, "0");
	}

	public String getPrimaryLink() {
		return "scms.appvendor.example";
	}

	/** Stores the master answer, with the free-app button's image and the upgraded apps it names. */
	public void saveMasterResponse(String response) {
		AppConstants.masterResponse = response;
		String[] fields = response.split("#", -1);
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < MASTER_FIELDS.length; i++)
			editor.putString(MASTER_FIELDS[i], i < fields.length ? fields[i].trim() : "");
		editor.commit();
		setFreeAppEnableStatus(get(MASTER_FIELDS[1], "0"));
		setBuyAppEnableStatus(get(MASTER_FIELDS[4], "0"));

		NetHandler netHandler = new NetHandler(context);
		File image = context.getFileStreamPath(AppConstants.freeAppImageFile);
		String imageUrl = get(MASTER_FIELDS[3], "");
		Bitmap bitmap = imageUrl.length() > 0 ? netHandler.getImageFromUrl(imageUrl) : null;
		try {
			if (bitmap != null) {
				FileOutputStream out = new FileOutputStream(image);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} else {
				image.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (getUpgradedVirsionAvlStatus()) {
			String xml = netHandler.getDataFrmUrl(get(MASTER_FIELDS[8], ""));
			if (xml != null)
				put(UPGRADED_APPS_XML, xml);
		}
	}

	public String getFreeAppButtonText() {
		String text = get(MASTER_FIELDS[2], "");
		return text.length() > 0 ? text : "More Apps";
	}

	public Drawable getFreeAppButtonImage() {
		File image = context.getFileStreamPath(AppConstants.freeAppImageFile);
		return image.exists() ? Drawable.createFromPath(image.getAbsolutePath()) : null;
	}

	public boolean getForceUpdateEnableStatus() {
		return get(MASTER_FIELDS[5], "0").equals("1");
	}

	public boolean getUpgradedVirsionAvlStatus() {
		return get(MASTER_FIELDS[7], "0").equals("1");
	}

	/** The texts of that tag in the stored upgraded apps list, parsed again when the list changes. */
	private Vector<String> upgradedApps(String tag) {
		String xml = get(UPGRADED_APPS_XML, "<Root/>");
		if (!xml.equals(upgradedAppsXML)) {
			upgradedApps = new XMLParser();
			upgradedApps.parseXML(xml);
			upgradedAppsXML = xml;
		}
		return upgradedApps.getValues(tag);
	}

	public int getUpgradedAppCount() {
		return upgradedApps("Record").size();
	}

	public Vector<String> getAppName() {
		return upgradedApps("AppName");
	}

	public Vector<String> getAppIcon() {
		return upgradedApps("AppIcon");
	}

	public Vector<String> getSmallDesc() {
		return upgradedApps("SmallDesc");
	}

	public Vector<String> getLongDesc() {
		return upgradedApps("LongDesc");
	}

	public Vector<String> getScreenShot1() {
		return upgradedApps("SreenShot1");
	}

	public Vector<String> getScreenShot2() {
		return upgradedApps("SreenShot2");
	}

	public Vector<String> getUpgradedAppBuyLinks() {
		return upgradedApps("AppBuyLink");
	}

	public Vector<String> getPrice() {
		return upgradedApps("Price");
	}

	public Vector<String> getRating() {
		return upgradedApps("Rating");
	}

	public void deleteMasterResponseDetails() {
		SharedPreferences.Editor editor = prefs.edit();
		for (String field : MASTER_FIELDS)
			editor.remove(field);
		editor.commit();
		context.getFileStreamPath(AppConstants.freeAppImageFile).delete();
	}

	public void deleteUpgradedAppDetails() {
		prefs.edit().remove(UPGRADED_APPS_XML).commit();
	}

	/** Back to the values of a first start. */
	public void reCreateFile() {
		prefs.edit().clear().commit();
		context.getFileStreamPath(AppConstants.freeAppImageFile).delete();
		setInstallationTime(System.currentTimeMillis());
	}

	/** Fetches the price, then opens the purchase form. */
	public void handleBuyApp(final Activity activity) {
		final ProgressDialog progressDialog = ProgressDialog.show(activity, "Loading",
				"Please wait...");
		final NetHandler netHandler = new NetHandler(activity);
		new Thread() {
			public void run() {
				final String price = netHandler.getDataFrmUrl(AppConstants.primaryCheckPriceUrl);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						if (price != null && price.trim().length() > 0) {
							Intent intent = new Intent(activity, PurchasingActivity.class);
							intent.putExtra("android.engine.app_price", price.trim());
							activity.startActivity(intent);
						} else {
							showPrompt(activity, "Unable to connect, Please try later.");
						}
					}
				});
			}
		}.start();
	}

	public void handleUpdateButton(Activity activity) {
		if (getForceUpdateEnableStatus()) {
			AppConstants.forceUpdateLinkToDownload = get(MASTER_FIELDS[6], null);
			UpdateDialog.show(activity);
		} else {
			showPrompt(activity, "No updated version available now, please try later.");
		}
	}

	private boolean hasUpgradedApps() {
		return getUpgradedVirsionAvlStatus() && getUpgradedAppCount() > 0;
	}

	private void openUpgradedApps(Activity activity, String appState) {
		Intent intent = new Intent(activity, UpgradedApps.class);
		intent.putExtra("AppState", appState);
		activity.startActivity(intent);
	}

	public void showUpgradedAppList(Activity activity) {
		if (hasUpgradedApps())
			openUpgradedApps(activity, "Entry");
	}

	public void showBackPressedDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Note:")
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (hasUpgradedApps())
							openUpgradedApps(activity, "Exit");
						activity.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public void showPrompt(Context context, String msg) {
		AlertDialog prompt = new AlertDialog.Builder(context).create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		prompt.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		prompt.show();
	}
}
