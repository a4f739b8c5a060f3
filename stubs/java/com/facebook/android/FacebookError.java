/* Stand-in for the Facebook Android SDK's error (see README, "Stand-ins"). */
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
