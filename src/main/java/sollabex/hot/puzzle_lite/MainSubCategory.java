/*
 * Lists the subcategories of the main category whose id arrives in the "catId" extra.
 * loadSubCatagory shows a progress dialog and starts a worker thread that fetches the list as XML,
 * parses it and downloads every icon. The worker then posts a runnable through a Handler made on
 * the UI thread, which dismisses the dialog and either shows an error prompt that closes the
 * screen or inflates one row per subcategory. The worker and the runnable share isResponseNull,
 * subCatagoryIcon and the parser's results; the worker writes them and the runnable reads them.
 * Tapping a row stores the subcategory id and opens ShowImage with both ids.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.UpdateDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MainSubCategory extends Activity 
{
	
	/**
	 * These arrays share the index order of the parser's subcategory list.
	 */
	String[] subCatgoryNumber,subCatgoryName,subCatagoryIconUrl;
	/**
	 * Filled on the worker thread in list order, so index i matches the i-th parsed subcategory.
	 */
	Bitmap[] subCatagoryIcon;
	Config config;
	MyXMLParser myXMLParser;
	TextView subCategoryTextView;
	LinearLayout linearSingle;
	ViewGroup.LayoutParams layoutParams;
	
	SubCategoryFile sub_category_file;
	NetHandlerVideo netHandler;
	LayoutInflater inflater;
	LinearLayout linearLayout ;
	ImageView im;
	private Handler handler;
	AddManager addManager;
	EngineIO engineIO;
	
	int mainCatgoryNumber;
	
	boolean isResponseNull=false;
	
	private ProgressDialog progressDialog;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.sub_category);
		// The caller must pass extras; a bundle without the "catId" key yields 0.
		mainCatgoryNumber=getIntent().getExtras().getInt("catId");
		
		config = new Config(MainSubCategory.this);
		inflater = getLayoutInflater();
		// Created on the UI thread, so anything posted to it runs there, where views may be
		// changed.
		handler=new Handler();
		netHandler = new NetHandlerVideo(MainSubCategory.this);
		myXMLParser=new MyXMLParser("SubCatagoryXML");
		addManager=new AddManager(this);
		// engineIO must be created before setScrollViewHeight, which reads it.
		engineIO=new EngineIO(this);
		setScrollViewHeight();
		sub_category_file = new SubCategoryFile(this);
		
		
		System.out.println("*** catagory in int format in subcatagory activity "+mainCatgoryNumber);
		
		
		linearLayout=(LinearLayout)findViewById(R.id.LinearLayout_button_sub_category);
		
		loadSubCatagory();
	}
	public void loadSubCatagory()
	{
		// The dialog stays up until the posted runnable dismisses it, on both the success and the
		// failure path.
		progressDialog = ProgressDialog.show(MainSubCategory.this, "Loading", "Please wait...");        
		
		new Thread() 
       {
           @Override
           public void run()
           {
           initSubCatagoryList();
           }
       }.start();
		
	}
	
	/**
	 * Runs on the worker thread and builds the request from the category id and the config's DUC
	 * and PID values. Either way it posts the runnable, so the dialog is always dismissed.
	 */
	public void initSubCatagoryList()
	{
		System.out.println("*** mainCatgoryNumber in subCatagoryActivity="+mainCatgoryNumber);
		String subCat_string = netHandler.getDataFrmUrl("http://content.example/java/VideoResponse.aspx?catid="+mainCatgoryNumber+"&duc="+config.getDUC()+"&offset="+config.getPID()+"&type=2");
		myXMLParser.parse(subCat_string);
		if(subCat_string!=null)
		{
			myXMLParser.parse(subCat_string);
			isResponseNull = false;
			// the icons download here too, off the screen's thread
			ArrayList<SubCategory> fetchedSubCatogry=myXMLParser.getSubCategories();
			subCatagoryIcon=new Bitmap[fetchedSubCatogry.size()];
			// Icons are downloaded one after another, e.g. 5 subcategories mean 5 image requests
			// before any row appears.
			for(int i=0;i<subCatagoryIcon.length;i++)
				subCatagoryIcon[i]=netHandler.getImageFromUrl(fetchedSubCatogry.get(i).SUB_CATEGORY_LOGO);
		}
		else
		{
			isResponseNull = true;
			
		}
		handler.post(runnable);
		
		
	}
	
	Runnable runnable=new Runnable()
	{
		// Runs on the UI thread because it was posted through the handler.
		public void run()
		{	
			progressDialog.dismiss();
			
			 if(isResponseNull)
			 {
			 showPrompt("Unable to connect, Please try later.");
			 }
			 
			 else
			 {
				 createButtons();
			 }
		}
	};
	
	/**
	 * Copies each parsed entry's id, name and logo URL into the arrays, then inflates one row per
	 * entry and adds it to the container.
	 */
	public void createButtons()
	{
		ArrayList<SubCategory> fetchedSubCatogry=myXMLParser.getSubCategories();
		subCatgoryName=new String[fetchedSubCatogry.size()];
		subCatgoryNumber=new String[fetchedSubCatogry.size()];
		subCatagoryIconUrl = new String[fetchedSubCatogry.size()];
		
		for(int i=0;i<subCatgoryNumber.length;i++)
		{
				SubCategory sub_cat=fetchedSubCatogry.get(i);
				subCatgoryNumber[i]=sub_cat.SUB_CATEGORY_ID;
				subCatgoryName[i]=sub_cat.SUB_CATEGORY_NAME;
				subCatagoryIconUrl[i]=sub_cat.SUB_CATEGORY_LOGO;
				
				// To check if Sub Category Logo is coming or not
				System.out.println("*** subCatgoryNumber   " +subCatgoryNumber[i]);
				System.out.println("*** subCatgoryNumber   " +subCatgoryName[i]);
				System.out.println("*** subCatagoryIconUrl   " +subCatagoryIconUrl[i]);
		}
		
		
		
		for(int i=0;i<subCatgoryNumber.length;i++)                                                                                                                                                                           
		{			
			View v = inflater.inflate(R.layout.sub_category_button, null);
	    	
			linearSingle = (LinearLayout)v.findViewById(R.id.LinearLayout_single_subcatagory);
			im = (ImageView) v.findViewById(R.id.ImageView_button_image);
			subCategoryTextView=(TextView)v.findViewById(R.id.TextView_sub_catagory);
			
			im.setImageBitmap(subCatagoryIcon[i]);
			
			// The id text is parsed as an int, e.g. "12" gives view id 12, and text that is not a
			// number throws NumberFormatException. Both the label and its row carry that id.
			subCategoryTextView.setId(Integer.parseInt(subCatgoryNumber[i]));
			linearSingle.setId(Integer.parseInt(subCatgoryNumber[i]));
			subCategoryTextView.setText(subCatgoryName[i]);
			
			linearLayout.addView(v);
	    	
			subCategoryTextView.setOnClickListener(new OnClickListener() 
	    	{
	  	   public void onClick(View v)
	  	   {
	  		   // The chosen id is saved through SubCategoryFile before ShowImage starts.
	  		   sub_category_file.setSubCategory(String.valueOf(v.getId()));
	  		   
	  		   Intent intent=new Intent(getApplicationContext(),ShowImage.class);
	  		   intent.putExtra("catId", mainCatgoryNumber);
	  		   // The subcategory id is passed as an int, read back from the view id.
	  		   intent.putExtra("subCatId", v.getId());
	  		  
	  		   startActivity(intent);
		  		}
	    	});
			
		subCategoryTextView.setOnTouchListener(new OnTouchListener() {
	
	          @Override
	
	          public boolean onTouch(View v, MotionEvent me) {
	    	   // Finds the first view in the hierarchy with the touched label's id and casts it to
	    	   // LinearLayout. Returning false keeps the click listener working.
	    	   LinearLayout tempLinearLayout=(LinearLayout)findViewById(v.getId());
	
	              int action = me.getAction();
	
	              switch (action) {
	
	              case MotionEvent.ACTION_DOWN:
	
	            	  tempLinearLayout.setBackgroundResource(R.drawable.select);
	
	                    break;
	
	              case MotionEvent.ACTION_UP:
	
	            	  tempLinearLayout.setBackgroundResource(R.drawable.unselect);
	
	                    break;
	
			      case MotionEvent.ACTION_CANCEL:

			    	  tempLinearLayout.setBackgroundResource(R.drawable.unselect);

	                    break;
	
	              default:
	
	                    break;
	
	              }
	
	        return false;
	
	          }
	        	
	        });
		}
		
		
	}
	
	private void showPrompt(String msg)
	  {
		 
		    AlertDialog prompt = new AlertDialog.Builder(this).create();     
		    prompt.setTitle("Note:");
			prompt.setMessage(msg);
			// The button also finishes the activity, so a failed load returns the user to the
			// previous screen.
			prompt.setButton("Ok", new android.content.DialogInterface.OnClickListener()
		      {
		        public void onClick(DialogInterface dialog, int which)
		        {
		          dialog.dismiss();
		          finish();
		        }
		      });
		    
			prompt.show();
			
	}
	/**
	 * The height is computed the same way as in the main menu, e.g. a display height of 800 gives
	 * 800*39/100 = 312 pixels.
	 */
	public void setScrollViewHeight()
	{
		LinearLayout scrollView = (LinearLayout) findViewById(R.id.LinearLayout02);
	    Display display = getWindowManager().getDefaultDisplay();

	    int phight = display.getHeight();
	    
	    
	    	ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
	      
        	if(engineIO.isAddEnable())
        		layoutParams.height = phight*39/100;
        	else
        		layoutParams.height = phight*39/100;
	    
	    	
	    scrollView.setLayoutParams(layoutParams);
	    
	}

	protected void onResume() {
	    super.onResume();
	    
	    // While this flag is set, the screen closes as soon as it comes back to the front.
	    if(MainCategory.isActivityStartedFromVideoPlayer)
	    {
	    	finish();
	    	System.out.println("*** onresume of sub category");
	    }
	    
	    // A pending exit or update closes this screen too.
	    if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
	        finish();
	    
	    addManager.init(3);              
	    addManager.activityState = "Resumed";
	    }
	    
	    
	    @Override                                           
	    protected void onPause() {                          
	        super.onPause();
	        
	        // to identify current activityState in running application
	        addManager.activityState = "Paused"; 
	    }

}
