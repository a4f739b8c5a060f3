/*
 * Shows a full-screen ad page with three buttons: continue closes the activity, the free-apps
 * button opens AppConstants.free_apps_url through an ACTION_VIEW intent, and remove-ads hands off
 * to EngineIO.handleBuyApp. Each resume writes "Resumed" into the static AddManager.activityState,
 * and each pause writes "Paused". On resume the page closes if an UpdateDialog exit or install
 * flag is set. After a purchase (AppConstants.appPurchased, set by PurchasingActivity) it clears
 * that flag, reloads AddManager.addPosions from EngineIO and closes. Otherwise it calls
 * addManager.init.
 */
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import sollabex.hot.puzzle_lite.R;

public class Master_Adds extends Activity 
{
    Button more_apps,remove_adds,_continue;
    AddManager addManager;
    EngineIO engineIO ;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // window feature is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);	
        setContentView(R.layout.engine_master_adds);
        // Both helpers are built here with this activity as context, so onResume, which always
        // runs after onCreate, can use them.
        addManager = new AddManager(Master_Adds.this);
        engineIO = new EngineIO(Master_Adds.this);
        _continue = (Button) findViewById(R.id.master_adds_continue);
        more_apps = (Button) findViewById(R.id.master_adds_free_apps);
        remove_adds = (Button) findViewById(R.id.master_adds_remove_adds);
        more_apps.setText(engineIO.getFreeAppButtonText());
        _continue.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
        more_apps.setOnTouchListener(new View.OnTouchListener() 
        {
    		@Override
        	public boolean onTouch(View v, MotionEvent event) 
        	{
            int action = event.getAction();

            	switch (action) 
            	{            	
                case MotionEvent.ACTION_DOWN:
                	more_apps.setBackgroundResource(R.drawable.select);
                    break;
                case MotionEvent.ACTION_UP:  
                	 more_apps.setBackgroundResource(R.drawable.more_apps);
                	 Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(AppConstants.free_apps_url));
                	 startActivity(i);
            	 break;            
                case MotionEvent.ACTION_CANCEL:
              
                 break;
            	}
        		return false;
        	}
        });
        // Handles press feedback for the free-apps button. Down shows the select background with
        // white text. Up restores the normal background and red text, then opens the link. Cancel
        // restores the look without opening anything. Returning false lets the Button's own touch
        // handling run too.
        more_apps.setOnTouchListener(new View.OnTouchListener()
        {
	       public boolean onTouch(View v, MotionEvent event)
	       {
	          int action = event.getAction();
		      switch (action) 
		      {
		         case MotionEvent.ACTION_DOWN:
		       	
		          more_apps.setBackgroundResource(R.drawable.select);
                  more_apps.setTextColor(Color.WHITE);
		          break;
		         case MotionEvent.ACTION_UP:
		          
		        	more_apps.setBackgroundResource(R.drawable.more_apps);
		        	more_apps.setTextColor(Color.RED);
		          	Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(AppConstants.free_apps_url));
		          	startActivity(i);
		          break;
		         case MotionEvent.ACTION_CANCEL:
		          more_apps.setBackgroundResource(R.drawable.more_apps);
		          more_apps.setTextColor(Color.RED);
		          break;
		      }
		   return false;
	       }
	   });
        remove_adds.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v)
			{
				// The purchase flow is started from here; when it succeeds,
				// AppConstants.appPurchased is set and onResume below closes this page.
				engineIO.handleBuyApp(Master_Adds.this);
			}
		});
    }
    protected void onResume() 
    {
		super.onResume();
		AddManager.activityState = "Resumed";
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
		{
			finish();
		}	
		// The flag is cleared before closing so the purchase is handled only once. Ad positions
		// are re-read because the purchase stored new values through EngineIO.
		if(AppConstants.appPurchased)
		{
			AppConstants.appPurchased = false;
			AddManager.addPosions = engineIO.getAddPosions();
			finish();
		}
		addManager.init(21);
	}
	protected void onPause() 
	{
		super.onPause();
		AddManager.activityState = "Paused";
	}
}
