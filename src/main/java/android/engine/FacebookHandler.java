/*
 * Runs a first-run registration flow for the device. On construction it fetches a Facebook app id
 * from a server, restores any saved Facebook token, and starts a background check of whether this
 * device is recorded as registered in the private file IMEIRegistration.txt. If it is not, a
 * Handler message opens a dialog offering either the app's own email and password sign-up, or a
 * Facebook sign-in behind an email entry with a terms checkbox. Both paths post the email and the
 * device and product identifiers to a login service on a worker thread, and a reply of "1" marks
 * the device registered. The dialogs share the alertDialog and prompt fields and reopen one
 * another through the showMigDialogAgain and showFBDialogAgain flags and the dilaog string.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import sollabex.hot.puzzle_lite.MainMenu;
import sollabex.hot.puzzle_lite.R;

import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class FacebookHandler {

	/**
	 * Last values typed into the login dialogs, kept so a dialog reopened after a validation
	 * prompt shows them again.
	 */
	String FB_UID, FB_PASS,MIG_UID,MIG_PASS,FB_CONF_PASS,MIG_CONF_PASS;
		String fbLoginURL = "http://services.zentrio.example/appservices/facebook/fblogin.aspx";

		String fBInfoURL ;
		/**
		 * Holds "on" or "off". When the OK button of showBlankPrompt is pressed, "on" reopens the
		 * email entry dialog.
		 */
		public String dilaog="on";
		NetHandler netHandler;
		Config config;

		String checkLoginURL = "http://services.zentrio.example/appservices/login/CheckLogin.aspx?imei=&pid=";
		String appUsesURL = "http://services.zentrio.example/appservices/AppUses/AppUses.aspx?imei=&pid=";

		/**
		 * Permissions requested from Facebook when showFaceBookDialog calls authorize.
		 */
		private static final String[] PERMISSIONS = new String[] { "publish_stream",
			"email"};

		private static final String APP_ID = ""; // put Facebook APP_ID here
		/**
		 * Key names inside the shared preferences file named by KEY, used by both
		 * restoreCredentials and saveCredentials.
		 */
		private static final String TOKEN = "access_token";
		private static final String EXPIRES = "expires_in";
		private static final String KEY = "facebook-credentials";

		private Facebook facebook;

		Bundle bundle;
		/*
		constants for login
		 */
		String  no_details="Please enter login details." ;
		String no_username="Please enter email-id.";
		String invalid_email_id="Please enter valid email-id.";
		String no_password="Please enter password.";
		String no_confirm_password="Please enter confirm password.";
		String password_not_match="Passwords do not match.";
		
		String  registred="Registered Successfully!" ;
		String not_registered="Registration Failed!";
		String alrady_registered="You have already registered.";
		
		/**
		 * Set by the new-user dialog buttons. The handler's case 1 reads it to choose between a
		 * toast and a prompt.
		 */
		String loginMode;
		/**
		 * Must run on a thread with a Looper, normally the UI thread. The handler field is built
		 * with the no-argument Handler constructor during field initialization, before this body
		 * runs. The app id fetch blocks the calling thread, while the registration check runs on a
		 * thread started by rUNewUser.
		 */
		public FacebookHandler(Context context) {
			this.context = context;

			netHandler = new NetHandler(context);
			config = new Config(context);
			config.getPID();
			config.getFTYPE();
			boolean isRegistered = isIMEIRegistered();
			System.out.println("@@FB Get info response="+isRegistered);
			
			String appIDURL = "http://services.zentrio.example/android/facebookid.aspx?pid=app_pid&ftype=app_f_type";
			
			String appIDResponse = netHandler.getDataFrmUrl(appIDURL);
			
			// fall back to the bundled app id when the server reply doesn't look like one
			if (appIDResponse == null || appIDResponse.length() < 6
					|| appIDResponse.length() > 30)
				appIDResponse = "YOUR_FACEBOOK_APP_ID";
			
			// A reply of 5 characters, such as a short error word, is under the 6-character
			// minimum, so it is replaced by the bundled id.
			facebook = new Facebook(appIDResponse);
			restoreCredentials(facebook);
			// Creates the file holding "No" so later reads find a value. isIMEIRegistered treats
			// anything other than "yes" as not registered.
			if (context.getFileStreamPath("IMEIRegistration.txt").exists() == false)
				setIMEIRegistered("No");

			layoutInflater = LayoutInflater.from(context);
			// The URLs are rebuilt with the IMEI and PID from config. This must happen before
			// rUNewUser, whose thread reads these fields.
			checkLoginURL = "http://services.zentrio.example/appservices/login/CheckLogin.aspx?imei="+config.getIMEI()+"&pid="+config.getPID();
			appUsesURL = "http://services.zentrio.example/appservices/AppUses/AppUses.aspx?imei="+config.getIMEI()+"&pid="+config.getPID();
			rUNewUser();

		}

		/**
		 * Asks the server whether this device is registered, but only while the local file does
		 * not say "yes". A "yes" reply is stored locally. Any other outcome, while
		 * AddManager.currentActivityCode is 1, sends message 0 so the handler can show the
		 * new-user dialog on its own thread.
		 */
		public void rUNewUser(){
			new Thread(){
				@Override
				public void run() {
					try {
						if (isIMEIRegistered() == false) {
							String response = netHandler
									.getDataFrmUrl(checkLoginURL);
							// A null reply and a reply other than "yes" both lead to the dialog
							// when the code is 1. Otherwise nothing is shown.
							if (response == null
									&& AddManager.currentActivityCode == 1) {
								handler.sendEmptyMessage(0);
							} else if (response != null && response.equalsIgnoreCase("yes")) {
								setIMEIRegistered("yes");
							} else if (AddManager.currentActivityCode == 1) {
								handler.sendEmptyMessage(0);
							}
						} 
						// The usage request is sent whether or not the device is registered.
						// Exceptions from either request are swallowed.
						netHandler
								.getDataFrmUrl(appUsesURL);
					} catch (Exception e) {

					}
				}
			}.start();
		}

		/**
		 * The dialog cannot be cancelled, so one of its three buttons must be chosen. Each button
		 * first dismisses the dialog held in alertDialog, then the first two open the next dialog,
		 * which replaces that field.
		 */
		public void showNewUserDialog() {
			View v = layoutInflater.inflate(R.layout.engine_new_login_dlg, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.app_icon);
			builder.setTitle(config.getAppName());
			builder.setView(v);

			Button mig_login = (Button) v.findViewById(R.id.Button01);
			mig_login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					alertDialog.dismiss();
					showMigDialog();
					loginMode="sollabex";
				}
			});
			Button face_book_signin = (Button) v.findViewById(R.id.Button02);
			face_book_signin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					alertDialog.dismiss();
					showEMailEntery();
					loginMode="facebook";
				}
			});

			Button no_thanks = (Button) v.findViewById(R.id.Button03);
			no_thanks.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					alertDialog.dismiss();
				}
			});

			alertDialog = builder.create();
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
		boolean showMigDialogAgain,showFBDialogAgain;
		/**
		 * Shows the email, password and confirm-password dialog for the app's own account.
		 * Pressing Sign In validates the input and either shows a prompt that reopens this dialog
		 * or calls sendInfo.
		 */
		public void showMigDialog() {
			View v = layoutInflater.inflate(R.layout.engine_mig_login_dlg, null);
			final EditText userNameEditText = (EditText) v
					.findViewById(R.id.user_name);
			final EditText passwordEditText = (EditText) v
					.findViewById(R.id.password);
			final EditText confirmPasswordEditText = (EditText) v
					.findViewById(R.id.confirm_password);
			
			// Prefills the fields from the values saved at the last Sign In, so corrections keep
			// the earlier input.
			if (MIG_UID != null)
			userNameEditText.setText(MIG_UID);
			if(MIG_PASS != null)
			passwordEditText.setText(MIG_PASS);
			if(MIG_CONF_PASS != null)
				confirmPasswordEditText.setText(MIG_CONF_PASS);

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.engine_mig_logo);
			builder.setTitle("Zentrio Login");
			builder.setView(v);

			builder.setPositiveButton("Sign In",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {					
					// The reopen flag is set before validation. Any prompt shown below then brings
					// this dialog back when its OK is pressed.
					showMigDialogAgain=true;showFBDialogAgain=false;
					MIG_UID = userNameEditText.getText().toString();
					MIG_PASS = passwordEditText.getText().toString();
					MIG_CONF_PASS = confirmPasswordEditText.getText().toString();

					if(validateText(MIG_UID)==false && validateText(MIG_PASS)==false && validateText(MIG_CONF_PASS)==false)
						showPrompt(context, no_details);
					else if(validateText(MIG_UID)==false)
						showPrompt(context, no_username);
					else if(validateEmailID(MIG_UID)==false)
						showPrompt(context, invalid_email_id);
					else if(validateText(MIG_PASS)==false)
						showPrompt(context, no_password);
					else if(validateText(MIG_CONF_PASS)==false)
						showPrompt(context, no_confirm_password);
					else if(MIG_PASS.equals(MIG_CONF_PASS)==false)
						showPrompt(context, password_not_match);
					else{
						// Both flags are cleared before sending, so no later prompt reopens a
						// dialog.
						showMigDialogAgain=false;showFBDialogAgain=false;
						sendInfo("sollabex",MIG_UID);
					}

				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					showMigDialogAgain=false;showFBDialogAgain=false;
				}
			});
			alertDialog = builder.create();
			alertDialog.setCancelable(false);
			alertDialog.show();

		}
		
		/**
		 * Returns false for null or zero-length text. Whitespace-only text counts as present.
		 */
		public boolean validateText(String text){
			if(text==null || text=="" || text.length()<=0)
				return false;
			else
				return true;

		}
		private boolean validateEmailID(String username) {
			int at_last_index = -1;
			int dot_last_index = -1;
			int count = 0;
			boolean isDot = false;

			boolean isValid = false;
			if (username.length() >= 6) {
				for (int k = 0; k < username.length(); k++) {
					char a = username.charAt(k);
					// Any of these characters rejects the whole string at once, even if the rest
					// looks valid.
					if (a == ' ' || a == '#' || a == '%' || a == '^' || a == '&'
							|| a == '*' || a == '(' || a == ')' || a == '+'
								|| a == '=' || a == ']' || a == '[' || a == '}'
									|| a == '{' || a == '>' || a == '<' || a == '/'
										|| a == '|') {
						return false;
					}
					if (a == '@') {
						count++;
						at_last_index = k;
					}
					if (a == '.') {
						dot_last_index = k;
						isDot = true;
					}
					// Checked after every character. "a@.com" fails when the '.' at index 2
					// follows the '@' at index 1. With no '@' seen yet, a '.' at index 0 also
					// matches, because -1 + 1 = 0.
					if (dot_last_index == at_last_index + 1) {
						return false;
					}
				}

				if ((count == 1) && (dot_last_index >= at_last_index)
						&& (dot_last_index <= username.length() - 2) && (isDot == true)) {
					isValid = true;
				}
			}
			return isValid;
		}

		/**
		 * Shows a note. Its OK button reopens the app's login dialog or the Facebook dialog
		 * according to the flags, then clears both flags so the reopen happens once.
		 */
		public void showPrompt(Context context, String title) {
			new AlertDialog.Builder(context)
			.setTitle("Note")
			.setMessage(title)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if(showMigDialogAgain)
					showMigDialog();
					else if(showFBDialogAgain)
						showFaceBookDialog();
					showMigDialogAgain=false;showFBDialogAgain=false;
				}
			})
			.show();
		}

		/**
		 * Runs the blocking POST on a new thread and posts the result back through handler, so the
		 * dialog work below runs on the handler's thread.
		 */
		public void sendInfo(final String loginMode, final String userName) {
			System.out.println("@@ Send info ");
			
			new Thread(){
				@Override
				public void run() {
					final String resp = sendLoginInfo(userName, config.getDUC(),config.getPID(),config.getIMEI(), loginMode);
					handler.post(new Runnable() {
						public void run() {
							try{
								// A null reply from a failed request throws here. The catch then
								// shows the same message as a non-"1" reply.
								if(resp.equals("1"))
									setIMEIRegistered("yes");
								else{
									// Setting "off" stops the prompt's OK button from reopening
									// the email entry dialog.
									dilaog="off";
									showBlankPrompt("Unable to connect with server.","OK");
								}
							}catch (Exception e) {
								dilaog="off";
								showBlankPrompt("Unable to connect with server.","OK");
							}
							System.out.println("@@FB Send info response="+resp);
						}
					});
				}
			}.start();
		}
		
		
		
		/**
		 * Posts the five values as a URL-encoded form, with 60-second connect and read timeouts,
		 * and returns the response body. Any failure, including a non-success status that
		 * BasicResponseHandler turns into an exception, returns null.
		 */
		public String sendLoginInfo(String email_id, String duc,String pid ,String IMEI,String login_mode) {

			String resp;

			try {
				HttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 60000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 60000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				DefaultHttpClient hc 				= 	new DefaultHttpClient(httpParameters);
				ResponseHandler<String> res			=	new BasicResponseHandler();
				HttpPost postMethod 				= 	new HttpPost(fbLoginURL);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				System.out.println("@@ Pid="+pid);
				System.out.println("@@ Login="+login_mode);

				nameValuePairs.add(new BasicNameValuePair("Email", email_id));
				nameValuePairs.add(new BasicNameValuePair("Duc", duc));
				nameValuePairs.add(new BasicNameValuePair("Pid", pid));
				nameValuePairs.add(new BasicNameValuePair("Imei", IMEI));
				nameValuePairs.add(new BasicNameValuePair("Login", login_mode));
				postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				resp = (String) hc.execute(postMethod, res);
				System.out.println("pindi response = "+resp);

			} catch (Exception e) {
				e.printStackTrace();
				resp = null;
			}
			return resp;
		}

		/**
		 * Reads the whole registration file and compares it with "yes" ignoring case. A missing or
		 * unreadable file yields false.
		 */
		public boolean isIMEIRegistered() {
			boolean isRegistered = false;
			try {
				FileInputStream fis = context
						.openFileInput("IMEIRegistration.txt");
				// The buffer is sized by available(), which for a local file covers its contents.
				// The loop reads until read stops returning bytes.
				byte[] bytes = new byte[fis.available()];
				while (fis.read(bytes) > 0);
				fis.close();
				String imeiRegisteredValue = new String(bytes);
				if (imeiRegisteredValue.equalsIgnoreCase("yes"))
					isRegistered = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isRegistered;
		}

		/**
		 * MODE_PRIVATE replaces the file's contents. A failed write is only printed, so the device
		 * stays unregistered on the next check.
		 */
		public void setIMEIRegistered(String value) {
			try {
				FileOutputStream fileOutputStream = context
						.openFileOutput("IMEIRegistration.txt",
								Context.MODE_PRIVATE);

				fileOutputStream.write(value.getBytes());
				fileOutputStream.flush();
				fileOutputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The context must be an Activity, or the cast throws. The result arrives in
		 * LoginDialogListener.
		 */
		public void showFaceBookDialog() {
			facebook.authorize((Activity) context, PERMISSIONS,
					new LoginDialogListener());
		}

		/**
		 * Loads the token and expiry into the Facebook object. The defaults are null and 0 when
		 * nothing was saved. Returns whether the library considers the session valid.
		 */
		public boolean restoreCredentials(Facebook facebook) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					KEY, Context.MODE_PRIVATE);
			facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
			facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
			return facebook.isSessionValid();
		}

		/**
		 * Returns the result of commit, which is false if the preferences could not be written.
		 */
		public boolean saveCredentials(Facebook facebook) {
			SharedPreferences.Editor editor = context.getSharedPreferences(KEY,
					Context.MODE_PRIVATE).edit();
			editor.putString(TOKEN, facebook.getAccessToken());
			editor.putLong(EXPIRES, facebook.getAccessExpires());
			System.out.println("FaceBook Tocken saved = " + (facebook.getAccessToken() != null));
			System.out.println("FaceBook Expire = " + facebook.getAccessExpires());
			return editor.commit();
		}

		public String handleEmail(String str){
			char[] ch=str.toCharArray();
			for(int i=0;i<ch.length;i++){
				System.out.println("ch["+i+"]="+ch[i]);
				char myChar = '@';
				if(ch[i] == myChar){
					System.out.println("chang done at "+i);
					ch[i]='@';
				}			
			}
			String spl=new String(ch);
			System.out.println("result-------"+spl);
			return spl;
		}

		/**
		 * Blocks on a Graph request for the "me" email field. The address is taken from index 10,
		 * the length of the {"email":" prefix, up to the first "," sequence. If the delimiter is
		 * missing, the substring throws and null is returned.
		 */
		public String getFBEmailID() {
			String emailID = null;
			try {
				String Graphpath = "me";		
				bundle = new Bundle();
				bundle.putString("fields", "email");

				String FacebookData = facebook.request(Graphpath, bundle);
				System.out.println("FacebookData = "+FacebookData);

				emailID = FacebookData.substring(10, FacebookData.indexOf("\",\""));
				System.out.println("2 your emailId = "+emailID);


			} catch (Exception e) {          
				e.printStackTrace();
				emailID = null;
			}		
			return emailID;
		}


		/**
		 * Same approach as getFBEmailID, but with the 9-character {"name":" prefix, then trimmed.
		 * Any failure returns null.
		 */
		public String getFBUserName() {
			String userName = null;
			try {
				String Graphpath = "me";		
				bundle = new Bundle();
				bundle.putString("fields", "name");

				String FacebookData = facebook.request(Graphpath, bundle);

				userName = FacebookData.substring(9, FacebookData.indexOf("\",\""));
				userName = userName.trim();
				System.out.println("1 your userName = "+userName);

			} catch (Exception e) {          
				e.printStackTrace();
				userName = null;
			}		
			return userName;
		}

		public void test(){
			String userName = "player@mail.example";   
			System.out.println("1 your emailId = "+userName);
			userName = userName.replace("@", "@");
			System.out.println("2 your emailId = "+userName);
		}
		/**
		 * Makes the same email request but shows the raw reply in a toast instead of parsing it.
		 */
		public void getUserName() {
			try {
				System.out.println("MyFacebookActivity.getUserName()");
				String Graphpath = "me";		
				System.out.println("graphpath = "+Graphpath);

				bundle = new Bundle();
				bundle.putString("fields", "email");

				String FacebookData = facebook.request(Graphpath, bundle);
				System.out.println("FacebookData = "+FacebookData);
				showToast("FacebookData = "+FacebookData);

			} catch (Exception e) {          
				e.printStackTrace();
			}       
		}

		private void showToast(String message) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}

		Context context;
		private AlertDialog alertDialog;
		AlertDialog prompt;
		LayoutInflater layoutInflater;


		/**
		 * Receives messages from rUNewUser and runs their cases on the thread this object was
		 * built on.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				// The new-user dialog appears only once MainMenu.mainMenuStarted is set and a
				// context exists. Otherwise the message is dropped.
				case 0: {
					if (context != null
							&& MainMenu.mainMenuStarted)
						showNewUserDialog();
				}
				break;

				// Records the registration, dismisses any progress dialog, then gives Facebook
				// users a toast and others a prompt.
				case 1: {
					setIMEIRegistered("yes");
					if(progressDialog!=null)
						progressDialog.dismiss();
					if(loginMode.equals("facebook"))
						showToast(registred);
					else
						showPrompt(context, registred);
				}break;

				// Reports the failure with showPrompt. That prompt reopens a login dialog only if
				// a reopen flag is still set.
				case 2:{
					if(progressDialog!=null)
						progressDialog.dismiss();
					showPrompt(context, not_registered);
				}break;
				}
			}
		};
		ProgressDialog progressDialog;

		/**
		 * Handles the result of the Facebook authorize dialog. Errors are ignored and a cancel
		 * shows a toast.
		 */
		class LoginDialogListener implements Facebook.DialogListener {

			@Override
			public void onComplete(Bundle values) {
				System.out.println("login complete");
				saveCredentials(facebook);
				AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(facebook);
				// The token is saved first, and then an asynchronous logout is started at once.
				// Its outcome goes to LogoutRequestListener.
				asyncRunner.logout(context, new LogoutRequestListener());
			}

			@Override
			public void onFacebookError(FacebookError e) {
			}

			@Override
			public void onError(DialogError e) {
			}

			@Override
			public void onCancel() {
				showToast("Authentication with Facebook cancelled!");
			}

			public void onFacebookError1(FacebookError e) {
				showToast("Authentication with Facebook failed!");
			}

			public void onError1(DialogError e) {
				showToast("Authentication with Facebook failed!");
			}
		}

		/**
		 * Only logs a successful logout. Failure callbacks do nothing.
		 */
		class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {
			@Override
			public void onComplete(String response) {
				Log.d(AppConstants.tag, "Logout Successfully.");

			}

			@Override
			public void onIOException(IOException e) {

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {

			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {

			}

			@Override
			public void onFacebookError(FacebookError e) {

			}

		}

		/**
		 * Asks for an email and acceptance of the terms before the Facebook sign-in. Unlike the
		 * other dialogs, it keeps the default cancelable setting and has only a Continue button.
		 */
		public void showEMailEntery() {

			

			View v = layoutInflater.inflate(R.layout.engine_user_mailid,
					null);
			final EditText user_mail_id = (EditText) v
					.findViewById(R.id.user_mail_id);
			
			
			final CheckBox checkBox=(CheckBox) v.findViewById(R.id.user_check);
			TextView view=(TextView) v.findViewById(R.id.user_check_text);
							
			TextView terms_text=(TextView) v.findViewById(R.id.terms_text);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			terms_text.setText("This Privacy Statement pertains to your personal information. All information that you provide to Zentrio Apps Pvt Ltd, through online registration or Email ID requests for further information, will be dealt with as provided for in this statement. Zentrio will save the Email ID that you provide. It may or may not be the same as that you use for Facebook. Zentrio is committed to ensuring that your privacy is protected. We may change this policy from time to time by updating this page. Zentrio collects and maintains your identification information for the purpose of providing you with better service, and in particular for the following reasons: Internal record keeping. We may periodically send promotional Emails about new products, special offers or other information which we think you may find interesting using the Email address which you have provided. Zentrio Apps Pvt. Ltd. does not sell, rent, distribute or lease your personal information to third parties unless we have your permission or are required by law to do so. In order to prevent unauthorised disclosure, we have put in place suitable physical, electronic and managerial procedures to safeguard the information we collect online.");
				
			builder.setIcon(R.drawable.engine_mig_logo);
			builder.setTitle("Login");
			builder.setView(v);
			
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				}
			});

			builder.setPositiveButton("Continue",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					System.out.println("CheckBox  is check="+checkBox.isChecked());

				
					// An invalid email is reported before the checkbox is looked at. Both failure
					// prompts set dilaog to "on", so their OK button reopens this dialog.
					if (validateEmailID(user_mail_id.getText().toString())==true) {
						if(checkBox.isChecked()){
							// The Facebook dialog and the server POST start together. sendInfo
							// does not wait for the Facebook result and sends the typed address,
							// not the Facebook one.
							showFaceBookDialog();
							sendInfo("facebook",user_mail_id.getText().toString());
						}else{
							dilaog="on";
							showBlankPrompt("Please accept Terms & Conditions","OK");
						}
					}else{
						dilaog="on";
						showBlankPrompt("Invalid Email Id.","OK");
					}									
				}
			});

			alertDialog = builder.create();
			alertDialog.show();

		}
		/**
		 * Stores the dialog in the shared prompt field. The OK listener cancels it and reopens the
		 * email entry when dilaog is "on".
		 */
		public void showBlankPrompt(String title,String button_title) {
			prompt = new AlertDialog.Builder(context).create();
			prompt.setTitle("Note");
			prompt.setMessage(title);
			prompt.setButton(button_title,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prompt.cancel();
					if(dilaog.equals("on"))
						showEMailEntery();
				}
			});
			prompt.show();
		}
		/**
		 * Like showBlankPrompt but with an empty title and a custom button that only closes the
		 * dialog.
		 */
		public void showPrompt2(Context context, String title,String button_title) {
			prompt = new AlertDialog.Builder(context).create();
			prompt.setTitle("");
			prompt.setMessage(title);
			prompt.setButton(button_title,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prompt.cancel();
				}
			});
			prompt.show();
		}
	}
