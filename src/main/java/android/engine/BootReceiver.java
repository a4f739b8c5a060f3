package android.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.airpush.android.Airpush;

import java.io.FileInputStream;

/**
 * This class contains BroadcastReceiver which listens Boot complete event and
 * eventually calls Airpush CPA add services after boot of the device.
 */
public class BootReceiver extends BroadcastReceiver {

	Context context;
	Intent activityIntent;
	String tempConfig = "TempConfig.txt";
	/**
	 * This method listens Boot complete event and
	 * eventually calls Airpush CPA add services after boot of the device.
	 * 
	 *@param context
	 *            Context in which the receiver is running
	 * @param arg1
	 *            Intent that is broadcast from the system
	 */
	@Override
	public void onReceive(Context context, Intent arg1) {
		String fileType;
		this.context=context;
		
		// APP CONFIG CALL AFTER PHONE HAS BOOTED UP
		fileType = readFile(tempConfig);
		System.out.println("1 fileType" + " = " + fileType);
		if (fileType.equals("1") || fileType.equals("2")) {
			new Airpush(context, "AIRPUSH_APP_ID",
					"AIRPUSH_API_KEY", false, true, true);
		}

	}
	public String readFile(String tempFile) {

		String out = "";

		try {
			FileInputStream fIn;
			fIn = context.openFileInput(tempFile);
			int length = fIn.available();

			byte[] buffer = new byte[length];
			while (fIn.read(buffer) > 0) {

			}

			out = new String(buffer).trim();
			Log.v("Test", "Data from file2  =  " + out.trim());

		} catch (Exception e) {
			e.printStackTrace();
			out = "NoInfo";
		}

		return out;
	}
}
