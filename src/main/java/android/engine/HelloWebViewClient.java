package android.engine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens the links of an upgraded app's page in the same WebView. */
public class HelloWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
