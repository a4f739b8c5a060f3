package android.engine;

import android.content.Context;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

import sollabex.hot.puzzle_lite.NetHandlerVideo;

/**
 * The engine's network calls: those of NetHandlerVideo and the billing post.
 */
public class NetHandler extends NetHandlerVideo {

	public NetHandler(Context context) {
		super(context);
	}

	/**
	 * Posts the card details to the billing link, appended to its query as the caller prepares
	 * them (the name with its spaces already written as %20).
	 *
	 * @return the billing server's answer, null when it can't be reached.
	 */
	public String postBangoData(String name, String cardNumber, String expiry,
			String cvv, String email, String phone) {
		try {
			DefaultHttpClient hc = new DefaultHttpClient(new AdsWebService().getTimouts());
			ResponseHandler<String> res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.primaryBangoBillingLink + "&name=" + name
					+ "&cardno=" + cardNumber + "&expiry=" + expiry + "&cvv=" + cvv + "&email=" + email
					+ "&phone=" + phone);
			String response = hc.execute(postMethod, res);
			hc.getConnectionManager().shutdown();
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
