/*
 * Screen where the player picks 9, 16 or 25 pieces. Each click stores the count through
 * NumberOfPieces, then reads the saved game level from GameLevelOptions and opens the Easy, Medium
 * or Expert puzzle screen for level "1", "2" or "3"; any other level text opens nothing. Touch
 * listeners only swap button backgrounds to show the press, and the scroll area is sized to a
 * share of the display height. On resume the screen closes itself when the shared MainCategory or
 * UpdateDialog flags are set.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.EngineIO;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

public class NumberOfPiecesActivity extends Activity {
	Button sixteen_pieces, twentyFive_pieces, nine_pieces;
	NumberOfPieces pieces;
	GameLevelOptions level;
	String game_level_type;
	AddManager addManager;
	EngineIO engineIO;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature( Window.FEATURE_NO_TITLE);		
		this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		setContentView(R.layout.number_of_pieces);
		
		level= new GameLevelOptions(this);
		pieces= new NumberOfPieces(this);
		
		addManager=new AddManager(this);
		engineIO=new EngineIO(this);

		// Must stay after engineIO is created, since setScrollViewHeight calls
		// engineIO.isAddEnable().
		setScrollViewHeight();
		
		nine_pieces = (Button) this.findViewById(R.id.Button_9pieces);
		sixteen_pieces = (Button) this.findViewById(R.id.Button_16pieces);
		twentyFive_pieces = (Button) this
				.findViewById(R.id.Button_25pieces);

		nine_pieces.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The count is saved before the puzzle screen starts, so that screen's onCreate
				// reads the new value from the file.
				pieces.setNumberOfPieces("9");

				// getGameLevel is read again for each check; "1" and "2" are matched by this
				// else-if chain, and "3" by the separate if below.
				if(level.getGameLevel().equalsIgnoreCase("1"))
				{

					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Easy.class);

					startActivity(intent);

				}
				else if(level.getGameLevel().equalsIgnoreCase("2"))
				{

					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Medium.class);

					startActivity(intent);

				}
				// Independent of the chain above, but a level string can equal only one of "1",
				// "2" or "3", so at most one screen starts per click.
				if(level.getGameLevel().equalsIgnoreCase("3"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Expert.class);

					startActivity(intent);

				}
			}
		});

		sixteen_pieces.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				pieces.setNumberOfPieces("16");

				if(level.getGameLevel().equalsIgnoreCase("1"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Easy.class);
					startActivity(intent);

				}
				else if(level.getGameLevel().equalsIgnoreCase("2"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Medium.class);
					startActivity(intent);

				}
				if(level.getGameLevel().equalsIgnoreCase("3"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Expert.class);
					startActivity(intent);

				}

				
			}
		});

		twentyFive_pieces.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				pieces.setNumberOfPieces("25");

				if(level.getGameLevel().equalsIgnoreCase("1"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Easy.class);
					startActivity(intent);

				}
				else if(level.getGameLevel().equalsIgnoreCase("2"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Medium.class);
					startActivity(intent);

				}
				if(level.getGameLevel().equalsIgnoreCase("3"))
				{
					Intent intent = new Intent(
							getApplicationContext(),
							PuzzleMainActivity_Expert.class);
					startActivity(intent);

				}
				
			}
		});

		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// highlight.
		nine_pieces.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View arg0, MotionEvent me) {
				int touch_padX = 0;
				// Only ACTION_DOWN and ACTION_UP change the background; other actions such as
				// ACTION_CANCEL leave it as it is.
				touch_padX = (int) me.getAction();
				switch (touch_padX) {
				case MotionEvent.ACTION_DOWN:
					setButtonBackGround(1);
					break;
				case MotionEvent.ACTION_UP:
					refreshButtons();
					break;
				}
				return false;
			}
		});

		sixteen_pieces.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View arg0, MotionEvent me) {
				int touch_padX = 0;
				touch_padX = (int) me.getAction();
				switch (touch_padX) {
				case MotionEvent.ACTION_DOWN:
					setButtonBackGround(2);
					break;
				case MotionEvent.ACTION_UP:
					refreshButtons();
					break;
				}
				return false;
			}
		});

		twentyFive_pieces.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View arg0, MotionEvent me) {
				int touch_padX = 0;
				touch_padX = (int) me.getAction();
				switch (touch_padX) {
				case MotionEvent.ACTION_DOWN:
					setButtonBackGround(3);
					break;
				case MotionEvent.ACTION_UP:
					refreshButtons();
					break;
				}
				return false;
			}
		});

	}

	public void setButtonBackGround(int button) {
		// Clearing all three first means only one button shows the select drawable at a time.
		refreshButtons();
		if (button == 1) {
			nine_pieces.setBackgroundResource(R.drawable.select);
		} else if (button == 2) {
			sixteen_pieces.setBackgroundResource(R.drawable.select);
		} else if (button == 3) {
			twentyFive_pieces.setBackgroundResource(R.drawable.select);
		}
	}

	public void refreshButtons() {
		nine_pieces.setBackgroundResource(R.drawable.unselect);
		sixteen_pieces.setBackgroundResource(R.drawable.unselect);
		twentyFive_pieces.setBackgroundResource(R.drawable.unselect);
	}
	
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {

		boolean result = false;
		
		// Back finishes the screen and returns false, so the key is not reported as handled; other
		// keys go to the default handling.
		if( pKeyCode == KeyEvent.KEYCODE_BACK )
		{	
			finish();		
		}
		else
		{
			result = super.onKeyDown( pKeyCode, pEvent  );
		}
			
		return result;

	}// End OnKeyDown
	
	public void setScrollViewHeight()
	{
		
		ScrollView adLayout =(ScrollView)this.findViewById(R.id.ScrollView01);
		
		
		Display d = getWindowManager().getDefaultDisplay(); 

		
		// Both branches set the height to 31% of the display height; for an 800-pixel display that
		// is 800*31/100 = 248.
		int phight=d.getHeight();
		ViewGroup.LayoutParams params=adLayout.getLayoutParams();
		
		if(engineIO.isAddEnable()){ 
			params.height =  (phight*31)/100;
		}else{
			params.height =  (phight*31)/100;
		}
		
		
		
		adLayout.setLayoutParams(params);


	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// When this shared flag is set, the screen closes as soon as it comes back to the front.
		if (MainCategory.isActivityStartedFromVideoPlayer) {
			finish();
			System.out.println("*** onresume of numberof pieces");
		}
		
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		// init runs on every resume, before the state string becomes "Resumed"; onPause sets it
		// back to "Paused".
		addManager.init(9);
		addManager.activityState="Resumed";
		
	 
	}
	@Override
	protected void onPause() {
		super.onPause();
		addManager.activityState="Paused";
	}

}
