package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers the updated version. Either choice closes the screen; every screen
 * closes in turn on resume, and the main menu opens the install link when the
 * update was chosen.
 */
public class UpdateDialog {

	public static boolean exitApp = false;
	public static boolean installUpdate = false;

	public static void show(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Note:")
				.setMessage("An updated version is available.")
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						installUpdate = true;
						activity.finish();
					}
				})
				.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exitApp = true;
						activity.finish();
					}
				}).setCancelable(false).show();
	}

	public static void installUpdatedFile(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(AppConstants.forceUpdateLinkToDownload));
		context.startActivity(intent);
	}
}
