package android.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import sollabex.hot.puzzle_lite.NetHandlerVideo;

/**
 * The engine's network calls: those of NetHandlerVideo and the billing post.
 */
public class NetHandler extends NetHandlerVideo {

	public NetHandler(Context context) {
		super(context);
	}

	/**
	 * Posts the card details to the billing link.
	 *
	 * @return the billing server's answer, null when it can't be reached.
	 */
	public String postBangoData(String name, String cardNumber, String expiry,
			String cvv, String email, String phone) {
		try {
			DefaultHttpClient hc = new DefaultHttpClient(new AdsWebService().getTimouts());
			ResponseHandler<String> res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.primaryBangoBillingLink);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("name", name));
			nameValuePairs.add(new BasicNameValuePair("cardno", cardNumber));
			nameValuePairs.add(new BasicNameValuePair("expiry", expiry));
			nameValuePairs.add(new BasicNameValuePair("cvv", cvv));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("phone", phone));
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			String response = hc.execute(postMethod, res);
			hc.getConnectionManager().shutdown();
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
