/*
 * Shows a full-screen, title-less company information screen from the engine_abt_comp layout and
 * passes its lifecycle to AddManager: pausing marks the shared AddManager.activityState as
 * "Paused" and resuming runs init(7).
 */
package android.engine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import sollabex.hot.puzzle_lite.R;

/**
 * 
 * This class is one of the Engine classes and provides the information about company.
 * 
 *
 */

public class AboutCompany extends Activity {
	AddManager addManager;
	EngineIO engineIO;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_abt_comp);
		addManager = new AddManager(this);
		
	}
	
	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
		
	}
	
	protected void onResume() {
		super.onResume();
		// Closes this screen once either UpdateDialog flag is set; finish only schedules the
		// close, so init(7) below still runs.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate ){
    		finish();
    	}
		addManager.init(7);	
	}
}
