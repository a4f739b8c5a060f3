/*
 * Shows the difficulty screen with three buttons. Pressing a button stores the level "1", "2" or
 * "3" through GameLevelOptions, which saves it to a private file, and then opens
 * NumberOfPiecesActivity. Touch listeners run alongside the click listeners and switch button
 * backgrounds between the select and unselect drawables while a finger is down. On resume the
 * screen closes itself if MainCategory's video-player flag or either UpdateDialog flag is set.
 * Each resume and pause records the state in AddManager's static activityState.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.EngineIO;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

public class GameLevelActivity extends Activity {

	String game_level_type;
	Button easy,medium,expert;
	EngineIO engineIO;
	AddManager  addManager;
	GameLevelOptions level;
	public static boolean mainMenuStarted =false;
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_level);

		// engineIO must be built before setScrollViewHeight runs below, because that method
		// queries it.
		addManager = new AddManager(this);
		engineIO = new EngineIO(this);
		level=new GameLevelOptions(this);

		easy=(Button)findViewById(R.id.Button_easy);
		medium=(Button)findViewById(R.id.Button_medium);
		expert=(Button)findViewById(R.id.Button_expert);


		setScrollViewHeight();

		easy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The level is written to disk before the next activity starts, so a later
				// getGameLevel call sees the new value. The boolean from setGameLevel is dropped
				// here.
				level.setGameLevel("1");
				Intent intent = new Intent(getApplicationContext(), NumberOfPiecesActivity.class);
				startActivity(intent);
			}
		});

		medium.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				level.setGameLevel("2");
				Intent intent = new Intent(getApplicationContext(), NumberOfPiecesActivity.class);
				startActivity(intent);
			}
		});

		expert.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				level.setGameLevel("3");
				Intent intent = new Intent(getApplicationContext(), NumberOfPiecesActivity.class);
				startActivity(intent);
			}
		});

		// Returning false leaves the event unconsumed, so the button's own handling and the click
		// listener above still run after ACTION_UP. Only ACTION_DOWN and ACTION_UP change the
		// background, and other actions fall through untouched.
		easy.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

			  switch(event.getAction())
			    {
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
		
		medium.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

			  switch(event.getAction())
			    {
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
		
		expert.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

			  switch(event.getAction())
			    {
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

	
	/**
	 * Clears all three buttons first, so at most one shows the select drawable. An id outside 1 to
	 * 3 leaves all three unselected.
	 */
	public void setButtonBackGround(int buttonId){
		
		refreshButtons();
		
		if (buttonId == 1) {
			
			easy.setBackgroundResource(R.drawable.select);
			
		} else if (buttonId == 2) {

			medium.setBackgroundResource(R.drawable.select);
			
		} else if (buttonId == 3) {

			expert.setBackgroundResource(R.drawable.select);
			
		}
		
	}
	
	public void refreshButtons(){
		
		easy.setBackgroundResource(R.drawable.unselect);
		medium.setBackgroundResource(R.drawable.unselect);
		expert.setBackgroundResource(R.drawable.unselect);
		
	}

	/**
	 * Sizes the scroll view to 31 percent of the display height, multiplying before dividing so
	 * integer division keeps precision. For example, an 800 pixel display gives 800 * 31 / 100 =
	 * 248.
	 */
	public void setScrollViewHeight() {

		ScrollView scrollViewVideoCategory = (ScrollView) findViewById(R.id.ScrollView01);

		Display phone_display = getWindowManager().getDefaultDisplay();
		int phight = phone_display.getHeight();

		ViewGroup.LayoutParams lp = scrollViewVideoCategory.getLayoutParams();

		if (engineIO.isAddEnable())
			lp.height = (phight * 31) / 100;
		else
			lp.height = (phight * 31) / 100;

		scrollViewVideoCategory.setLayoutParams(lp);
	}
	
	 @Override 
	protected void onResume() {
		super.onResume();
		 // finish() does not return, so the calls below still run on a closing activity.
		 if (MainCategory.isActivityStartedFromVideoPlayer) {
			 finish();
			 System.out.println("*** onresume of game level");
		}
		 if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
		 {
		 	finish();
		 }
		// Each screen passes its own number to init: 4 here, 2 in MainCategory and 5 in Help.
		addManager.init(4);
		AddManager.activityState="Resumed";
	}
	
	 @Override  
	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";

	}
}
