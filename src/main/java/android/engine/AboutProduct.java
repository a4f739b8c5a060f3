package android.engine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import sollabex.hot.puzzle_lite.R;

/**
 * This class is one of the Engine classes and provides the information about product.
 */
public class AboutProduct extends Activity {
	AddManager addManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_abt_prod);
		addManager = new AddManager(this);
		Config config = new Config(this);
		((TextView) findViewById(R.id.TextView_product_name)).setText(config.getAppName());
		((TextView) findViewById(R.id.TextView_product_version)).setText("Version " + config.getVersion());
		config.close();
	}

	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
	}

	protected void onResume() {
		super.onResume();
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(8);
	}
}
