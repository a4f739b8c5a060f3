/*
 * Stand-in for the Airpush ad SDK, which can't be had here (see README, "Stand-ins").
 * It only records in the log that the SDK was started.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {

	public Airpush(Context context, String appId, String apiKey, boolean testMode,
			boolean enableSdk, boolean enableIcon) {
		Log.i("Airpush", "started for " + context.getPackageName() + " app " + appId);
	}
}
