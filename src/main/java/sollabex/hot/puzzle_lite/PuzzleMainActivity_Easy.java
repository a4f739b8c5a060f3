/*
 * Runs the easy puzzle screen: it reads the saved piece count and game level, then starts a 100 ms
 * Timer that counts elapsed seconds and redraws the puzzle view until the view reports a match.
 * Timer ticks run off the UI thread, so they post to two Handlers, one to update the time label
 * and one to cancel the timer and show the closing dialog. onPause cancels the timer unless the
 * full-image screen was opened. onResume schedules a fresh Timer and task, since a cancelled Timer
 * cannot be rescheduled.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class PuzzleMainActivity_Easy extends Activity {

	protected static final int REFRESH = 0;
	mainView_Easy mv;
	Timer timer;
	int game_level, inter_level, save_option;
	GameLevelOptions game_level_obj;
	NumberOfPieces no_of_pieces;
	String pieces;
	int pieces_of_mage;
	Button button_full_image;
	protected static final int SCOREBOARD = 0;
	TextView tv_score;
	boolean call_handler = false;
	MyTimerTask mtt;
	boolean onPauseCalled = false;
	boolean isTimerScheduled = false;
	boolean ispromptShowing = false;
	boolean isSaveDialogShowing = false;
	boolean isFullImageCalled = false;
	RandomArray randomArray;
	AddManager addManager;

	int score = 1, seconds_passed = 1;

	/**
	 * Created on the main thread during construction, so handleMessage runs there and may touch
	 * tv_score.
	 */
	Handler handScore = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SCOREBOARD:
				tv_score.setText("Time  " + String.valueOf(seconds_passed));
				break;
			}
		};
	};

	Handler hRefresh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH:

				// Stops ticks before the dialog appears; clearing isTimerScheduled and setting
				// ispromptShowing keeps onResume from restarting the clock behind the dialog.
				timer.cancel();
				isTimerScheduled = false;
				ispromptShowing = true;
				showPlayVideoDialod("Play video.");

				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.view_easy);

		mv = (mainView_Easy) findViewById(R.id.View01);
		addManager = new AddManager(this);

		randomArray = new RandomArray(this);
		game_level_obj = new GameLevelOptions(this);

		no_of_pieces = new NumberOfPieces(this);
		pieces = no_of_pieces.getNumberOfPieces();
		// parseInt expects the plain digits stored by the selection screen or the default "9".
		pieces_of_mage = Integer.parseInt(pieces);

		game_level = Integer.parseInt(game_level_obj.getGameLevel());

		mtt = new MyTimerTask();
		timer = new Timer();

		startTimer();

		button_full_image = (Button) findViewById(R.id.Button_full_image);

		tv_score = (TextView) findViewById(R.id.TextView_timer);

		tv_score.setText("Time  " + String.valueOf(seconds_passed));

		button_full_image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				isFullImageCalled = true;
				Intent i = new Intent(PuzzleMainActivity_Easy.this,
						FullImageActivity.class);
				startActivity(i);
			}

		});

	}

	public void startTimer() {
		System.out.println("seconds_passed  " + seconds_passed
				+ "  and isTimerScheduled " + isTimerScheduled);

		// Each tick sets isTimerScheduled, so before the first tick any call schedules; after that
		// a new Timer is scheduled only when onPause has cancelled the old one.
		if (isTimerScheduled == false) {
			mtt = new MyTimerTask();
			timer = new Timer();
			System.out.println("in start timer method for first time");
			// Zero delay makes the first tick run immediately.
			timer.schedule(mtt, 0, 100);
		} else {

			if (onPauseCalled) {
				onPauseCalled = false;
				System.out.println("in start timer method for resume ");

				mtt = new MyTimerTask();
				timer = new Timer();
				timer.schedule(mtt, 0, 100);

			}
		}
	}

	// Runs every 100 ms; the displayed seconds advance once every ten ticks.
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			isTimerScheduled = true;
			score++;

			// score starts at 1, so the first second is added on the ninth tick, about 800 ms
			// after scheduling; later seconds take ten ticks each.
			if (score == 10) {
				score = 0;
				seconds_passed++;
				handScore.sendEmptyMessage(SCOREBOARD);
			}
			;

			// call_handler is never reset, so the match is posted only once per screen.
			if (mv.ismatached && call_handler == false) {
				call_handler = true;
				hRefresh.sendEmptyMessage(REFRESH);
			}
			;

			if (ShowImage.mainImage == null) {
				// Only this task is cancelled; when ShowImage.mainImage has been cleared the
				// screen opens MainSubCategory instead of redrawing.
				cancel();
				Intent i = new Intent(PuzzleMainActivity_Easy.this,
						MainSubCategory.class);
				startActivity(i);

			} else
				mv.postInvalidate();
		}
	}

	public void showPlayVideoDialod(String msg) {

		ispromptShowing = true;
		AlertDialog alrt = new AlertDialog.Builder(
				PuzzleMainActivity_Easy.this)
				.setTitle("Note:")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(msg)
				.setPositiveButton("Yes",
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface arg0, int arg1) {
								finish();
								Intent itnt = new Intent(
										PuzzleMainActivity_Easy.this,
										MyVideoPlayer3.class);
								startActivity(itnt);

							}
						})
				.setNegativeButton("No",
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface d, int arg1) {
								finish();

							}
						}).create();
		alrt.show();
		// Not cancelable, so the back key cannot dismiss it; either button finishes this screen.
		alrt.setCancelable(false);

	}

	@Override
	protected void onResume() {
		super.onResume();

		System.out.println("seconds passed in onResume  " + seconds_passed);

		isFullImageCalled = false;
		System.out.println("*****");
		// Restarts only after a pause and only while neither dialog flag is set, so a shown video
		// prompt keeps the clock stopped.
		if (onPauseCalled && !isSaveDialogShowing && !ispromptShowing) {

			ispromptShowing = false;
			isSaveDialogShowing = false;
			timer = new Timer();
			mtt = new MyTimerTask();
			startTimer();
			onPauseCalled = false;
		}

		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(10);
		addManager.activityState="Resumed";
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		addManager.activityState="Paused";
		// Opening the full image sets isFullImageCalled, so the clock keeps running while that
		// screen is shown; onResume clears the flag.
		if (!isFullImageCalled) {
			onPauseCalled = true;

			System.out.println("seconds passed in onPause  " + seconds_passed);

			timer.cancel();
		}
	}

}
