/*
 * Shows a help screen whose text is built in code. onCreate puts the about and usage strings,
 * written as literals, into five TextViews of the help_adds layout. The lifecycle methods handle
 * the update flags and AddManager state the same way the other screens do.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Help extends Activity {

	TextView tv1, tv2, tv3, tv4, tv5;
	String about, use1, use2, use3, use4;
	AddManager  addManager;
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help_adds);

		addManager = new AddManager(this);
		
		tv1 = (TextView) findViewById(R.id.TextView_help1);
		// tv2 is bound to TextView_help3, not to a help2 id. tv2 through tv5 receive use1 through
		// use4 in that order.
		tv2 = (TextView) findViewById(R.id.TextView_help3);
		tv3 = (TextView) findViewById(R.id.TextView03);
		tv4 = (TextView) findViewById(R.id.TextView04);
		tv5 = (TextView) findViewById(R.id.TextView05);

		about = "Here's some real fun coming down on your way! So all you out there get set to party with these hot babes.\n"
				+ "All you have to do is to re-arrange the puzzled frames to uncover the sizzling divas. And upon completion you get to watch the video.\n";
		
		tv1.setText(about);

		use1 = "* A babe is cut into random pieces. Rearrange the pieces to get back the perfect babe this way:Follow the simple rule. Swap the tiles to restore the babe.\n* There are three modes and each contains the option of having 9, 16 or 25 pieces puzzle.\n* In the Beginner mode move the frame in any direction freely.";
		
		use2 = "* In the Intermediate mode frames are numbered. You can move the frame one step at a time in the adjacent blocks and diagonally.\n* In the Expert mode frames are not numbered. You can move the frame one step at a time in the adjacent blocks and diagonally.";
		
		use3 = "* Find different babe at each level.";
		
		use4 = "* A video is played as you clear the level.";

		tv2.setText(use1);
		tv3.setText(use2);
		tv4.setText(use3);
		tv5.setText(use4);

	}

	 @Override  
		protected void onResume() {
			super.onResume();
			 // The screen finishes when UpdateDialog signals exit or a pending install. finish()
			 // does not return, so init(5) and the "Resumed" state are still set.
			 if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
			 {
			 	finish();
			 }
			addManager.init(5);
			AddManager.activityState="Resumed";
		}
	    @Override  
		protected void onPause() {
			// Every activity shown here writes the same static field, so activityState reflects
			// whichever screen last resumed or paused.
			super.onPause();
			AddManager.activityState="Paused";

		}
}
