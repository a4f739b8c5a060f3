/*
 * Full-screen menu that opens the company, product and feedback screens and drives updating the
 * app. The update and upgrade buttons may first refresh the saved master response on a background
 * thread, then ask EngineIO to handle the update or open UpgradedApps. An install prompt, raised
 * through the handler, launches the package installer on the downloaded file and reports its
 * outcome in onActivityResult. Resuming closes the screen if an UpdateDialog flag is set, and
 * always runs AddManager.init(6).
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import sollabex.hot.puzzle_lite.R;

/**
 * 
 * This class is one of the Engine classes and provides the information about product and access of About Company.
 * 
 *
 */

public class AboutUsMenu extends Activity{
	Button comp;
	Button prod;
	Button updateAppButton;
	AddManager addManager;
	private Dialog dialog;

	Button upgradeAppButton;
	EngineIO engineIO;
	Button feedbackButton;
	NetHandler netHandler;
	
	ProgressDialog myProgressDialog;
	private ProgressDialog progressDialog;
	/**
	 * Request code passed to startActivityForResult for the installer; onActivityResult reacts
	 * only to results carrying this value.
	 */
	private int installationCode = 1;
	/**
	 * Any message sent to this handler, whatever its contents, shows the install prompt; the
	 * handler is built with the activity on the main thread, so the dialog is shown there.
	 */
	public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	showInstallDialog("Download Complete ,Install Now ?");
        }
	
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_about);	
		// EngineIO, NetHandler and AddManager are created before any listener is attached, because
		// the click handlers and onResume use them.
		engineIO = new EngineIO(this);	
		netHandler =  new NetHandler(this);
		addManager = new AddManager(this);
		comp = (Button)findViewById(R.id.comp);		
		prod = (Button)findViewById(R.id.prod);	
		updateAppButton=(Button)findViewById(R.id.update_app);
		upgradeAppButton=(Button)findViewById(R.id.upgrade_app);
		feedbackButton = (Button)findViewById(R.id.feedback);
		
		comp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {		
				
					Intent i = new Intent(getApplicationContext(),AboutCompany.class);		 
					startActivity(i);		
				
				
			}
		});
		
		prod.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {	
			
					Intent i = new Intent(getApplicationContext(), AboutProduct.class);						 
					startActivity(i);			
				
				
			}
		});
				
		updateAppButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// When forced update is not enabled, the saved master response is refreshed on a
				// background thread first; hitMasterLink returns at once, so handleUpdateButton
				// below may still see the previously saved data.
				if(!engineIO.getForceUpdateEnableStatus()){
					hitMasterLink();
				}
				engineIO.handleUpdateButton(AboutUsMenu.this);
			}
		});
		
		upgradeAppButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Same pattern for upgrades: refresh in the background only when no upgraded
				// version is flagged, then showUpgradedApps checks the flags as they stand right
				// now, before that refresh ends.
				if (!engineIO.getUpgradedVirsionAvlStatus()){
					hitMasterLink();
				}
				showUpgradedApps();		
			}
		});
		
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(AboutUsMenu.this,FeedBackForm.class);
				startActivity(intent);
			}
		});		
	}
	
	/**
	  * Method used to show the information of upgraded applications of Market.
	  *
	  * @param void
	  *
	  * @return void
	  *
	  *
	*/
	
	public void showUpgradedApps(){
	  // Opens UpgradedApps with AppState "Entry" only when an upgraded version is flagged and the
	  // count is above zero; a count of 0 or less shows the prompt even if the flag is set.
	  if(engineIO.getUpgradedVirsionAvlStatus() &&   engineIO.getUpgradedAppCount() > 0){
			Intent intent = new Intent(this, UpgradedApps.class);
			intent.putExtra("AppState","Entry");
			startActivity(intent);
	  }else{
		  engineIO.showPrompt(this,"No upgraded version available now, please try later.");
	  }
			
	}

	/**
	 * Method used to show the information of dialog of installation.
	 *
	 * @param msg Message to be displayed on dialog.
	 *
	 * @return void
	 *
	 *
	*/
	 
	private void showInstallDialog(String msg){
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);

		// Yes dismisses the prompt before launching the installer; No adds nothing beyond the
		// dialog's own dismissal.
		prompt.setButton("Yes", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dia, int arg1)
			{
				dia.dismiss();
				installUpdatedFile();
			}
		});

		prompt.setButton2("No", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0, int arg1)
			{
		}
		});
		prompt.show();
	}

	/**
	 * Method used to install the updated file.
	 *
	 * @param void
	 *
	 * @return void
	 *
	 *
	*/
	
	public void installUpdatedFile() {		
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		// Points the view intent at the downloaded package by its path under /sdcard, with the
		// package-archive MIME type so the system installer handles it.
		intent.setDataAndType(Uri.parse("file:///sdcard/" + AppConstants.updatedFileName),"application/vnd.android.package-archive");
		startActivityForResult(intent, installationCode);

	}

	/**
	 * Overrides the method of activity.
	 *
	 * @param requestCode Unique identification code for request.
	 * @param resultCode Value of the result code equals to -1 (on success) and 0 (on failure).
	 * @param data
	 *
	 * @return void
	 *
	 *
	*/
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the installer's result is handled: RESULT_OK (-1) reports success, RESULT_CANCELED
		// (0) tells the user to uninstall and install from the SD card file, and any other code
		// shows nothing.
		if(requestCode == installationCode){
			if(resultCode == RESULT_OK){
				engineIO.showPrompt(this, "Application Sucessfully installed");
			}else if(resultCode == RESULT_CANCELED){
				engineIO.showPrompt(this, "Please uninstall current version to install " +
						"updated version and install updated version from SD Card/" + AppConstants.updatedFileName);
			}
		}
	}

	/**
	 * Triggers when the start of the activity before it does before making it visible.
	 *
	 * @param void
	 *
	 * @return void
	 *
	 *
	*/
	
	protected void onResume() {
		super.onResume();
		// Leaves this screen once either UpdateDialog flag is set; finish only schedules the
		// close, so init(6) below still runs.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate ){	
				finish();		
		}
		addManager.init(6);		
	}
	
	/**
	 * synchronized covers only creating and starting the thread, so repeated clicks each start
	 * their own fetch, and these can run at the same time.
	 */
	public synchronized void hitMasterLink(){
		new Thread(){
			private String masterResponse;
			@Override
			public void run() {
				super.run();
				try {
					masterResponse  = netHandler.getDataFrmUrl(
							AppConstants.primaryMasterLink);
					// A response counts as valid only if it is non-null and contains '#'; the
					// first valid one from the primary, secondary and third links, tried in that
					// order, is saved and later links are skipped.
					if(masterResponse != null && masterResponse.indexOf("#") != -1){
						engineIO.saveMasterResponse(masterResponse);
					}else{
						System.out.println("fails first time and masterResponse = " + masterResponse);
						masterResponse  =  netHandler.getDataFrmUrl(AppConstants.secondaryMasterLink);
						if(masterResponse != null && masterResponse.indexOf("#") != -1){
							engineIO.saveMasterResponse(masterResponse);
						}else{
							System.out.println("fails second time time and masterResponse = " + masterResponse);
							masterResponse  =  netHandler.getDataFrmUrl(
									AppConstants.thirdMasterLink);
							if(masterResponse != null && masterResponse.indexOf("#") != -1){
								engineIO.saveMasterResponse(masterResponse);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
