package android.engine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.net.URLEncoder;

import sollabex.hot.puzzle_lite.R;

/**
 * This class is one of the Engine classes and sends the user's feedback to the engine server.
 */
public class FeedBackForm extends Activity {
	EditText feedbackText;
	Button send, cancel;
	EngineIO engineIO;
	NetHandler netHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_feedback);
		engineIO = new EngineIO(this);
		netHandler = new NetHandler(this);
		feedbackText = (EditText) findViewById(R.id.EditText_feedback);
		send = (Button) findViewById(R.id.Button_send_feedback);
		cancel = (Button) findViewById(R.id.Button_cancel_feedback);

		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String feedback = feedbackText.getText().toString().trim();
				if (feedback.length() == 0)
					engineIO.showPrompt(FeedBackForm.this, "Please enter feedback.");
				else
					sendFeedback(feedback);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void sendFeedback(final String feedback) {
		new Thread() {
			public void run() {
				String response = null;
				try {
					response = netHandler.getDataFrmUrl(AppConstants.primaryFeedBackLink
							+ "&feedback=" + URLEncoder.encode(feedback, "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String msg = response != null ? "Thank you for your feedback."
						: "Unable to connect, Please try later.";
				runOnUiThread(new Runnable() {
					public void run() {
						engineIO.showPrompt(FeedBackForm.this, msg);
					}
				});
			}
		}.start();
	}
}
