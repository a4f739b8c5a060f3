/*
 * Shows the game's fullscreen main menu, picking one of two layouts from the config's FTYPE value
 * and sending each button to another screen or to EngineIO. onCreate runs in a fixed order: it
 * sets the layout, then finds the buttons, then doEngineWork creates EngineIO, which the click
 * listeners, the back key and setScrollViewHeight all use. onResume handles update exits, swaps to
 * the plain layout once after a purchase, and launches Master_Adds at most once per creation of
 * this activity, tracked in a static flag. AddManager is told whether the screen is resumed or
 * paused, and onDestroy releases EngineIO and pauses the ads.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.engine.Master_Adds;
import android.engine.NetHandler;
import android.engine.UpdateDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

import java.io.File;

public class MainMenu extends Activity {
	
	Config config;
	Button start ; 
	Button more_apps ; 
	Button buy_app;
	Button help;
	Button about_us;
	String game_level_type ;
	FacebookHandler fb;
	/**
	 * Set to true on every resume and never cleared in this class.
	 */
	public static boolean mainMenuStarted = false;
	/**
	 * Static, so it outlives this instance; onCreate resets it and onResume sets it before
	 * launching Master_Adds.
	 */
	static boolean masterAdsPageShown=false;
	AddManager addManager;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        config = new Config(MainMenu.this);
        config.initialize2(this);
        new AppConstants().initURLs(this);
        // The value "3" in any letter case selects main_page, and any other value selects
        // main_page_adds.
        if(!config.getFTYPE().toString().equalsIgnoreCase("3"))
        {
        	setContentView(R.layout.main_page_adds);
        	System.out.println("addssssss");
        }
        else                                          
        {                                             
        	setContentView(R.layout.main_page);
        	System.out.println("fulllllllll");
        }
      
        // Clearing this lets the first onResume of this new instance launch the Master_Adds screen
        // again.
        masterAdsPageShown = false;
        addManager = new AddManager(this);
   
        fb = new FacebookHandler(this);
        
        addManager.displayAdds();
        // The file is removed before its directory because File.delete only removes a directory
        // when it is empty; any exception is swallowed so menu setup continues.
        try{
        	File ff1=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files/myvideo1.3gp");
    		if(ff1.exists())
    			ff1.delete();
    		File ff2=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files");
    		if(ff2.exists())
    			ff2.delete();
        	}
        	catch (Exception e) {
			}
        
        // The order matters: the buttons must be found before doEngineWork changes their
        // visibility, and engineIO must exist before setScrollViewHeight reads it.
        initilizeAllButtons();
        
        doEngineWork();
        
        setScrollViewHeight();
	}   
    
    
    
    
    
    /**
     * Stays null until doEngineWork runs, so nothing that touches it may run before that.
     */
    EngineIO engineIO;
    private NetHandler netHandler;
    /**
     * Looks the five buttons up in whatever layout is current, so it must run again after any
     * setContentView. Each id must exist in that layout, or setting its listener fails on a null
     * reference.
     */
    public void initilizeAllButtons()
    {
    	buy_app = (Button)findViewById(R.id.Button_buy_app);
    	start = (Button)findViewById(R.id.Button_video_puzzle);
    	more_apps=(Button)findViewById(R.id.Button_more_apps);
    	about_us=(Button)findViewById(R.id.Button_about_us);
    	help=(Button)findViewById(R.id.Button_help);
    	
    	buy_app.setOnClickListener(new OnClickListener() {
			
			@Override
 	   public void onClick(View arg0) {
				// engineIO is read when the click happens, so it only has to exist by the time the
				// user taps.
				engineIO.handleBuyApp(MainMenu.this);		                 		 			    	
			}
		});
    	
        
        start.setOnClickListener(new OnClickListener() {
			
			@Override
 	   public void onClick(View arg0) {
				Intent intent=new Intent(MainMenu.this,MainCategory.class);
				               	 			    	
 		    	MainMenu.this.startActivity(intent);
			}
		});
        
        
       
        more_apps.setOnClickListener(new OnClickListener() {
			
			@Override
 	   public void onClick(View arg0) {
				Intent intent=new Intent(Intent.ACTION_VIEW , Uri.parse(AppConstants.free_apps_url));
				               	 			    	
 		    	MainMenu.this.startActivity(intent);
 						
			}
		});
        
        
        help.setOnClickListener(new OnClickListener() {
			
			@Override
 	   public void onClick(View arg0) {
				Intent intent=new Intent(MainMenu.this , Help.class);
				               	 			    	
 		    	MainMenu.this.startActivity(intent);
			}
		});
        
        
        
        about_us.setOnClickListener(new OnClickListener() {
			
			@Override
 	   public void onClick(View arg0) {
				Intent intent=new Intent(MainMenu.this , AboutUsMenu.class);
				               	 			    	
 		    	MainMenu.this.startActivity(intent);
			}
		});
        
        
        // Returning false leaves the event unconsumed, so the click listener on the same button
        // still fires. Press highlights the button, and release or cancel restores its normal
        // look.
        more_apps.setOnTouchListener(new OnTouchListener() {

            @Override

          public boolean onTouch(View v, MotionEvent me) {

              int action = me.getAction();

              switch (action) {

              case MotionEvent.ACTION_DOWN:
            	  setButtonBackGround(3);
                  break;

              case MotionEvent.ACTION_UP:

            	  refreshButtons();

                  break;

              case MotionEvent.ACTION_CANCEL:

            	  refreshButtons();

                  break;

              default:

                  break;

              }

              return false;

          }
        	
        });
    }
    
    /**
     * Every call first resets the button's look; only the value 3 then applies the highlight.
     */
    public void setButtonBackGround(int buttonId)
	  {

		  refreshButtons();

	     if(buttonId==3)
	      {

		       more_apps.setBackgroundResource(R.drawable.select);
		      more_apps.setTextColor(Color.WHITE);

	       }

		  }

	  

	  /**
	   * The image fetched in doEngineWork wins when present, otherwise the bundled more_apps
	   * drawable is used; the text is red in both cases.
	   */
	  public void refreshButtons()

	  {
	         if(freeAppButtonImg!=null)
		     {
	         	more_apps.setBackgroundDrawable(freeAppButtonImg);
	         	more_apps.setTextColor(Color.RED);
		     }
		     else
		     {
	        	more_apps.setBackgroundResource(R.drawable.more_apps);
	        	more_apps.setTextColor(Color.RED);
		     }

	}
    

    
    
    /**
     * Null when the engine supplies no image for the free-apps button.
     */
    private Drawable freeAppButtonImg;

    @Override
    protected void onResume() {
        super.onResume();
        mainMenuStarted = true; 
        if(UpdateDialog.exitApp)
       	 finish();
       else if(UpdateDialog.installUpdate)
       {
    	   // The update is installed, and the menu closes.
    	   UpdateDialog.installUpdatedFile(this);
    	   finish();
       }
        
        // The flag is cleared first so the layout swap happens only once. After main_page is set,
        // the buttons are found again because the old references belong to the replaced views, and
        // the buy button is then hidden.
        if(AppConstants.appPurchased==true)
        {
        	AppConstants.appPurchased = false;
        	
    	    setContentView(R.layout.main_page);  


    	   
    	    initilizeAllButtons();
        	buy_app.setVisibility(View.GONE);

        	System.out.println("purchasedddddddddddddddddddd");
        }  
        
        addManager.init(1);              
        addManager.activityState = "Resumed";

        // Runs only when the ads page has not yet been shown for this instance and EngineIO
        // reports ads as enabled.
        if(!masterAdsPageShown && engineIO.isAddEnable())
        {
        	masterAdsPageShown = true;
        	startActivity(new Intent(MainMenu.this, Master_Adds.class));
        }

    }
    
    
    /**
     * Creates EngineIO and NetHandler, caches the free-app image for refreshButtons, and shows or
     * hides the buy and free-apps buttons from the engine's settings. A visible free-apps button
     * gets the engine's text and the fetched image, or the bundled drawable when no image was
     * fetched.
     */
    public void doEngineWork()
    {
         engineIO = new EngineIO(MainMenu.this);
         netHandler=new NetHandler(MainMenu.this);
    	 freeAppButtonImg= engineIO.getFreeAppButtonImage();
    	 
         
    	 if(engineIO.getBuyAppEnableStatus())
    	 {
    		 buy_app.setVisibility(View.VISIBLE);
    	 }
    	 else
    	 {
    		 buy_app.setVisibility(View.GONE);
    	 }
    	 
    	 buy_app.setOnClickListener(new OnClickListener() {
    		 
    		 @Override
    		 public void onClick(View v)
    		 {
    			 engineIO.handleBuyApp(MainMenu.this);
    		 }
    		 });
    	
    	 
    	 if(engineIO.getFreeAppEnableStatus())
    	 {
    		 more_apps.setVisibility(View.VISIBLE);
    		 more_apps.setText( engineIO.getFreeAppButtonText());
    		 if(freeAppButtonImg!=null)
    			 more_apps.setBackgroundDrawable(freeAppButtonImg);
    		 else
    			  more_apps.setBackgroundResource(R.drawable.more_apps);
    	 }
    	 else
    	 {
    		 more_apps.setVisibility(View.GONE);
    	 }
    	 
    	 engineIO.showUpgradedAppList(MainMenu.this);
    	 
    	 
    }
     

    
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
 
        // For the back key, super.onKeyDown is skipped and EngineIO's dialog is shown instead;
        // every other key goes to the default handling.
        boolean implemented = true;
  
        if (keyCode == KeyEvent.KEYCODE_BACK)  
        {

       engineIO.showBackPressedDialog(this);

         implemented = false;

        }

          

         else  

         {

        implemented = super.onKeyDown(keyCode, event);

       }

        return implemented;

    }
    
    
    
    
    /**
     * The height is computed as multiplication before integer division, e.g. a display height of
     * 800 gives 800*41/100 = 328 pixels.
     */
    public void setScrollViewHeight()
	{
		ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView01);
	    Display display = getWindowManager().getDefaultDisplay();
	    int phight = display.getHeight();
 	    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
 	  
       	if(engineIO.isAddEnable())
       		layoutParams.height = phight*41/100;
       	else
       		layoutParams.height = phight*41/100;
	    
    
	    scrollView.setLayoutParams(layoutParams);
	    
	}
    
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Config.isAppRunning is cleared and ads are paused as the menu goes away.
        engineIO.close();
        Config.isAppRunning = false;
        addManager.pauseAdds();
    }
 
     
    @Override
    protected void onPause() {
        super.onPause();
        
        // to identify current activityState in running application
        addManager.activityState = "Paused"; 
    }
    
   
}
