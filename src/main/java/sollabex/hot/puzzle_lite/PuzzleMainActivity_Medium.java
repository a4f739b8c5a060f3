/*
 * Runs a timed puzzle screen. A java.util.Timer fires a task every 100 ms on a background thread.
 * The task counts elapsed seconds, redraws the board view and watches it for a solved state.
 * Because the task runs off the UI thread, it reports through two Handlers: one updates the time
 * label, and the other cancels the timer and asks whether to play a video. onPause cancels the
 * timer and onResume schedules a new one, except while the full-image screen is open, when the
 * timer keeps running.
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

public class PuzzleMainActivity_Medium extends Activity {

	mainView_Medium mv;
	GameLevelOptions game_level_obj;
	NumberOfPieces no_of_pieces;
	int game_level;
	String pieces;
	int pieces_of_mage;
	TextView tv_score;
	/**
	 * Guards the solved check so REFRESH is sent at most once per activity instance; it is set
	 * true and never reset here.
	 */
	boolean call_handler = false;
	boolean onPauseCalled = false;
	/**
	 * Becomes true only when a task first runs, not when it is scheduled; startTimer reads it to
	 * tell a first start from a resume.
	 */
	boolean isTimerScheduled = false;
	boolean ispromptShowing = false;
	boolean isSaveDialogShowing = false;
	boolean isFullImageCalled = false;
	Timer timer;
	MyTimerTask mtt;
	/**
	 * Counts 100 ms ticks within a second. Starting at 1, the first second completes after 9 ticks
	 * (at 800 ms, since the first tick runs at once), and later ones every 10 ticks.
	 */
	int score = 1;
	int seconds_passed = 1;
	Button button_full_image;
	
	/**
	 * REFRESH and SCOREBOARD share the value 0, which works because each is sent to its own
	 * Handler.
	 */
	protected static final int REFRESH=0;
	protected static final int SCOREBOARD=0;
	AddManager addManager;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.view_medium);
		System.out.println("seconds_passed in oncreate " + seconds_passed);
		mv = (mainView_Medium) findViewById(R.id.View01);
		addManager=new AddManager(PuzzleMainActivity_Medium.this);
		
		game_level_obj = new GameLevelOptions(
				PuzzleMainActivity_Medium.this);
		no_of_pieces = new NumberOfPieces(
				PuzzleMainActivity_Medium.this);
		pieces = no_of_pieces.getNumberOfPieces();
		pieces_of_mage = Integer.parseInt(pieces);
		game_level = Integer.parseInt(game_level_obj
				.getGameLevel());
		mtt = new MyTimerTask();
		timer = new Timer();

		// startTimer builds its own Timer and task, replacing the two made just above.
		startTimer();
		button_full_image = (Button) findViewById(R.id.Button_full_image);
		tv_score = (TextView) findViewById(R.id.TextView_timer);
		tv_score.setText("Time  " + String.valueOf(seconds_passed));
		button_full_image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				isFullImageCalled = true;
				Intent i = new Intent(PuzzleMainActivity_Medium.this,
						FullImageActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Runs on the main thread, because the timer task cannot touch the TextView directly.
	 */
	Handler handScore = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case SCOREBOARD:
				tv_score.setText("Time  " + String.valueOf(seconds_passed));

				break;
			}
		}
	};

	public void startTimer() {
		System.out.println("seconds_passed  " + seconds_passed
				+ "  and isTimerScheduled " + isTimerScheduled);
		// A cancelled Timer or an already scheduled TimerTask cannot be scheduled again, so each
		// branch creates both afresh; if neither branch applies, nothing is scheduled.
		if (!isTimerScheduled) {
			mtt = new MyTimerTask();
			timer = new Timer();
			System.out.println("in start timer method for first time");
			timer.schedule(mtt, 0, 100);
		} else if (onPauseCalled) {
			onPauseCalled = false;
			System.out.println("in start timer method for resume ");
			mtt = new MyTimerTask();
			timer = new Timer();
			timer.schedule(mtt, 0, 100);
		}
	}

	// Runs every 100 ms: advances the time counter, checks for a solved puzzle and redraws the board.
	class MyTimerTask extends TimerTask {

	        public void run() {

	        	isTimerScheduled = true;
	            score++;
	            if (score == 10) {
	            	score = 0;
	            	seconds_passed++;
	                handScore.sendEmptyMessage(SCOREBOARD);
	            }
	           
	            if (mv.ismatached && !call_handler) {
	            	call_handler = true;
	            	hRefresh.sendEmptyMessage(REFRESH);
	            }
	            // A null shared bitmap means there is no puzzle image, so the task stops itself
	            // and opens the subcategory screen. Otherwise postInvalidate is used because it
	            // may be called off the UI thread.
	            if(ShowImage.mainImage==null){
	            	cancel();
	            	Intent i = new Intent(PuzzleMainActivity_Medium.this,
							MainSubCategory.class);
					startActivity(i);
	            }else{
	            	mv.postInvalidate();
	            }
	        }
	}
	
	Handler hRefresh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {	
			case REFRESH:
				// Stops ticking so the elapsed time stays fixed while the dialog is up.
				timer.cancel();
				isTimerScheduled = false;
				ispromptShowing = true;
				showPlayVideoDialod("Play video.");
				break;
	            	
			}
		}
		
	};
	public void showPlayVideoDialod(String msg) {
		ispromptShowing = true;
		AlertDialog alrt = new AlertDialog.Builder(
				PuzzleMainActivity_Medium.this).setTitle("Note:")
				.setIcon(android.R.drawable.ic_dialog_info).setMessage(msg)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
								finish();
								Intent itnt = new Intent(PuzzleMainActivity_Medium.this, MyVideoPlayer3.class);
								startActivity(itnt);
								
							}
						})

				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();

							}
						}).create();

		alrt.show();
		// The dialog cannot be dismissed with Back, so the screen ends only through Yes, which
		// opens the video player, or No.
		alrt.setCancelable(false);

	}

	protected void onResume() {
		super.onResume();
		isFullImageCalled = false;
		// Restarts only after a pause that cancelled the timer and while no dialog is shown;
		// ispromptShowing stays true once the solved dialog has appeared.
		if (onPauseCalled && !isSaveDialogShowing && !ispromptShowing) {
			timer = new Timer();
			mtt = new MyTimerTask();
			startTimer();
			onPauseCalled = false;
		}

		if(UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(11);
		AddManager.activityState="Resumed";
		
	} // onResume end

	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";
		// The full-image button sets this flag, so the timer keeps running while that screen is
		// shown; onResume clears the flag.
		if (!isFullImageCalled) {
			onPauseCalled = true;
			timer.cancel();
		}
	}
}
