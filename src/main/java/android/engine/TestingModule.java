/*
 * Test screen with two buttons: one opens AppConstants.primaryConfigTestingLink through an
 * ACTION_VIEW intent, and the other shows an alert naming AppConstants.AdsHostIP.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import sollabex.hot.puzzle_lite.R;

public class TestingModule extends Activity
{
	Button configTesting,adsTesting;
	private String testing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.engine_test1);
		
        configTesting = (Button) findViewById(R.id.Button_config);
        adsTesting = (Button) findViewById(R.id.Button_ads);
        
        configTesting.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v)
			{
				// ACTION_VIEW lets the system choose which app handles the URI; startActivity
				// throws ActivityNotFoundException if no installed app can handle it.
				Intent intent2 = new Intent(Intent.ACTION_VIEW,Uri.parse(AppConstants.primaryConfigTestingLink));
	            startActivity(intent2);
			}
		});        
        
        adsTesting.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v)
			{
				showPrompt("Ads fetching from "+AppConstants.AdsHostIP+" IP");
			}
		});
        
        
	}
	/**
	 * Alert with a fixed "Ads IP:" title whose OK button only dismisses it; the activity stays
	 * open.
	 */
	public void showPrompt(String msg)
	{
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Ads IP:");
		prompt.setMessage(msg);
		prompt.setButton("Ok",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		prompt.show();
	}

}
