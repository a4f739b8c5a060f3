/*
 * Collects card holder, card number, expiry, CVV, email and phone, validates them on the UI
 * thread, then posts them through NetHandler on a background thread while a progress dialog is
 * shown. The worker passes the server reply to handler, whose handleMessage dismisses the dialog
 * and sends the reply to handleBillingResponce. A reply of "1", or of "Key:" followed by a key
 * equal to one generated from config.getIMEI() and config.getPID(), marks the app as purchased.
 * That path updates Config and EngineIO settings, sets AppConstants.appPurchased, writes "3" to
 * Config.tempConfig, and sets isRagister so that dismissing the success prompt finishes the
 * activity. Entered values are held in public static fields shared by every instance.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sollabex.hot.puzzle_lite.MainMenu;
import sollabex.hot.puzzle_lite.R;

public class PurchasingActivity extends Activity{
	Button submit,cancel;
	ImageView  app_icon,bangoTitle,lock,visa;
	TextView price_text_view;
	/**
	 * Last submitted values. submitDetails overwrites all but ExpiryDate, which only isDateValid
	 * sets, as four characters in the form MMYY.
	 */
	public static String CardHolderName = "";
	public static String CardNumber = "";
	public static String ExpiryDate = "";
	public static String iExpiryDateMonth = "";
	public static String iExpiryDateYear = "";
	public static String CvvNumber = "";
	public static String UserEmail = "";
	public static String PhoneNumber = "1234567890";
	public static String bangoUserid = "";
	public static String bangoUserPassword = "";
	public static boolean isSubmitCreditCard = false;
	MainMenu ma;
	NetHandler netHandler;
	private String tag;
	private Thread t;
	String response;
	Config config;
	private ProgressDialog myProgressDialog;
	/**
	 * Set only on a successful registration. showPrompt's OK handler reads it to close the
	 * activity after the success message.
	 */
	private boolean isRagister = false;
	EditText name,number,expiryMonth,expiryYear,cvv,email,phone;
	/**
	 * Message shown when the worker thread delivered no reply.
	 */
	String prompt = "Unable to connect.";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	 super.onCreate(savedInstanceState);
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);	
	 setContentView(R.layout.engine_bango2);
	 ma = new MainMenu();
		netHandler = new NetHandler(this);
		config = new Config(this);
	 // setData reads config.getCountryCode(), so config must be created first.
	 setData();
     submit=(Button)findViewById(R.id.Button_submit);		 
	 submit.setOnClickListener(new View.OnClickListener()
		{
	    public void onClick(View v)
		{
	    	submitDetails();
		}
		});
	 cancel=(Button)findViewById(R.id.Button_cancel);
	 cancel.setOnClickListener(new View.OnClickListener()
		{
	    public void onClick(View v)
		{
	    	finish();
		}
		});	    
		}
	public void setData()
	{
		// The starting Intent has to carry extras; getExtras() returns null otherwise and the next
		// line would throw.
		Bundle extras = getIntent().getExtras();
		String app_price = extras.getString("android.engine.app_price");
		
		price_text_view=(TextView)findViewById(R.id.TextView_price);
		price_text_view.setText(" "+app_price+" (inclusive of all taxes)");
		
		app_icon=(ImageView)findViewById(R.id.ImageView_app_icon);
		
		bangoTitle=(ImageView)findViewById(R.id.ImageView01_bango_title);
		
		// Only country codes "310" through "316" swap in the alternate title image; any other code
		// keeps the layout's default.
		if(config.getCountryCode().equals("310") || config.getCountryCode().equals("311") || config.getCountryCode().equals("312")
				 || config.getCountryCode().equals("313") || config.getCountryCode().equals("314") 
				 || config.getCountryCode().equals("315") || config.getCountryCode().equals("316"))
	  {
	      bangoTitle.setImageResource(R.drawable.engine_bango);
	  }
		
		
		lock=(ImageView)findViewById(R.id.ImageView_lock);
		lock.setImageResource(R.drawable.engine_lock);
		
		visa=(ImageView)findViewById(R.id.ImageView_visa_cards);
	}
	
	public void submitDetails()
	{
		// The views are looked up again on every submit. Their text is copied into the static
		// fields before validation, except the expiry fields, which isDateValid reads itself.
		name = (EditText)findViewById(R.id.EditText_card_name);
		number = (EditText)findViewById(R.id.EditText_card_no);
		expiryMonth = (EditText)findViewById(R.id.EditText_exp_month);
		expiryYear = (EditText)findViewById(R.id.EditText_exp_year);
		cvv = (EditText)findViewById(R.id.EditText_cvv_code);
		email = (EditText)findViewById(R.id.EditText_email);
		phone = (EditText)findViewById(R.id.EditText_phone);
		
		CardHolderName = name.getText().toString();
		CardNumber = number.getText().toString();
		CvvNumber = cvv.getText().toString();
		UserEmail = email.getText().toString();
		PhoneNumber = phone.getText().toString();
		
		if(validate2())
		{
			showProgressDialog();
		}
	}
	
	/**
	 * Runs the checks in order and shows only the first failing message; it returns true only when
	 * every check passes. The rules are: card number 13 to 20 characters, a valid expiry, CVV
	 * exactly 3 characters, an email that passes validateEmailID, and a phone number of at least
	 * 12 characters. For example, a 10-character phone number fails with "Phone number is not
	 * valid."
	 */
	public boolean validate2()
	{
		boolean valid = false;
		if(name == null&&number == null&&expiryMonth == null&&
		expiryYear == null&&cvv == null&&email == null&&phone == null&&		
		CardHolderName == null&&CardNumber == null&&CvvNumber == null&&UserEmail == null&&PhoneNumber == null)
		{
			showPrompt("Please enter all the details.");
		}
		else if(name.length() == 0&&number.length() == 0&&expiryMonth.length() == 0&&
				expiryYear.length() == 0&&cvv.length() == 0&&email.length() == 0&&phone.length() == 0&&		
				CardHolderName.length() == 0&&CardNumber.length() == 0&&CvvNumber.length() == 0&&UserEmail.length() == 0&&PhoneNumber.length() == 0  )
		{
			showPrompt("Please enter all the details.");
		}
		else if(CardHolderName.length()<1)
		{
			showPrompt("Please enter name.");
		}
		else if(CardNumber.length()<1)
		{
			showPrompt("Please enter card number.");
		}
		else if(CardNumber.length()<13 || CardNumber.length()>20)
		{
			showPrompt("Card number is not valid.");
		}
		else if(!isDateValid())
		{
			// isDateValid shows its own prompt
		}
		else if(CvvNumber.length()<1)
		{
			showPrompt("Please enter CVV number.");
		}
		else if(CvvNumber.length()!=3)
		{
			showPrompt("CVV number is not valid.");
		}
		else if(UserEmail.length()<1)
		{
			showPrompt("Please enter Email Id.");
		}
		else if(UserEmail.length()<3)
		{
			showPrompt("Email Id is not valid.");
		}
		else if(UserEmail.length()>=3 && !validateEmailID(UserEmail))
		{
			showPrompt("Email Id is not valid.");
		}
		else if(PhoneNumber.length()<1)
		{
			showPrompt("Please enter phone number.");
		}
		else if(PhoneNumber.length()<12)
		{
			showPrompt("Phone number is not valid.");
		}
		else
		{
			valid = true;
		}
		
		return valid;
	}
	
	/**
	 * Compares the entered expiry with the current month and two-digit year, taken from
	 * SimpleDateFormat "MM-yy". The month must be 1 to 12, and the year must not be earlier than
	 * the current one. In the current year, the month must be later than the current month. For
	 * example, with current month 5, month 5 of the current year is rejected and month 6 is
	 * accepted. Empty or non-numeric input makes parseInt throw, which ends in "Please enter
	 * expiration date."
	 */
	public boolean isDateValid()
	{
		boolean valid = false;
		
		Date d = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("MM-yy");
		String s = sdf.format(d);
		String[] tokens = s.split("-");
		
		String mm,yy;
		int month,year;
		int currentMonth,currentYear;
		
		try
		{
			currentMonth = Integer.parseInt(tokens[0]);
			currentYear = Integer.parseInt(tokens[1]);
			
			mm = expiryMonth.getText().toString();
			yy = expiryYear.getText().toString();
		
			if(mm == null)
			{
				showPrompt("Please enter expiry month.");
			}
			else if(yy == null)
			{
				showPrompt("Please enter expiry year.");
			}
			else
			{
				// Padding keeps ExpiryDate at four characters when each field has one or two
				// digits. For example, month "3" with year "30" gives "0330".
				if(mm.length() == 1)
				{
					mm = "0"+mm;
				}
				if(yy.length() == 1)
				{
					yy = "0"+yy;
				}
				
				month = Integer.parseInt(mm);
				year = Integer.parseInt(yy);
				
				if((month >=1 && month <=12))
				{
					// An earlier month in a later year passes, because for other years only the
					// year comparison below applies.
					if(month <=currentMonth && year == currentYear)
					{
						showPrompt("Expiry month is not valid.");
					}
					else
					{
						if(year < currentYear)
						{
							showPrompt("Expiry year is not valid.");
						}
						else
						{
							ExpiryDate = mm+yy;
							valid = true;
						}
					}
					
				}
				else
				{
					showPrompt("Expiry month is not valid.");
				}
			}
		}
		catch(Exception e)
		{
			showPrompt("Please enter expiration date.");
		}
		return valid;
	}
	
	private boolean validateEmailID(String email) 
	{
			boolean valid = false;
			int atCount = 0;
			int atPos=-1,lastDotPos = -1;
			boolean dotExits=false;
			if(email.length() >= 6)
			{
				for(int i =0;i<email.length();i++)
				{
					if(
							email.charAt(i) == ' '||
							email.charAt(i) == '#'||
							email.charAt(i) == '%'||
							email.charAt(i) == '^'||
							email.charAt(i) == '&'||
							email.charAt(i) == '*'||
							email.charAt(i) == '('||
							email.charAt(i) == ')'||
							email.charAt(i) == '+'||
							email.charAt(i) == '='||
							email.charAt(i) == ']'||
							email.charAt(i) == '['||
							email.charAt(i) == '}'||
							email.charAt(i) == '{'||
							email.charAt(i) == '>'||
							email.charAt(i) == '<'||
							email.charAt(i) == '/'||
							email.charAt(i) == '|'
							)
					{
						return valid;
					}
					else
					{
						//check for @
						if(email.charAt(i) == '@')
						{
							atCount = atCount+1;
							atPos = i;
						}
						
						//check for .
						if(email.charAt(i) == '.')
						{
							dotExits=true;
							lastDotPos = i;
						}
						
						// Checked on every character, so a dot read right after an '@' rejects at
						// once, as in "x@.com". A leading dot is also rejected, since -1 + 1
						// equals 0.
						if(lastDotPos == atPos+1)
						{
							return valid;
						}
					}
				}
				
				System.out.println("@ positon"+atPos);
				System.out.println("Dot positon"+lastDotPos);
				
				if(atCount==1 && lastDotPos >= atPos && lastDotPos <= email.length()-2 && dotExits)
				{
					//valid email
					valid = true;
				}
			}
			else
			{
				return valid;
			}
			return valid;
	}
	public void showProgressDialog()
	{
		// The dialog stays up until handleMessage dismisses it.
		myProgressDialog = ProgressDialog.show(PurchasingActivity.this,"Processing!", "Please wait..", true);
		// The network call runs off the UI thread; its result reaches the UI only through handler.
		new Thread()
		{
			public void run()
			{
				try
				{
					String response;
					response =netHandler.postBangoData(config.removeWhiteSpace(CardHolderName),CardNumber,ExpiryDate,CvvNumber,UserEmail,PhoneNumber);
					
					// A null reply also writes "BillingDone" to BillingInfo.txt. The null is still
					// sent on, and handleMessage turns it into the failure prompt.
					if(response == null)
					{
				        writeFile("BillingInfo.txt", "BillingDone");
					}	
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("bango", response);
					msg.setData(bundle);
					handler.sendMessage(msg);				
				}
				catch(Exception e)
				{
					e.printStackTrace();				
				}			
			}
		}.start();
		Log.v(tag, "progress thread started");	
	}
	/**
	 * Returns as soon as the dialog is shown. The OK handler resets isRagister before finishing,
	 * so the activity closes once per registration.
	 */
	public void showPrompt(String msg)
	{
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		prompt.setButton("Ok",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				if(isRagister)
				{
					isRagister = false;
					finish();
				}
			}
		});
		prompt.show();
	}
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch dialogs.
	 */
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			myProgressDialog.dismiss();
			String bangoRes = msg.getData().getString("bango"); 
			// A missing reply becomes "purchasing failed", which handleBillingResponce maps to the
			// generic prompt text.
			if(bangoRes == null)
			{
				bangoRes = "purchasing failed";
			}
			handleBillingResponce(bangoRes);
		}
	};
	/**
	 * Dispatches on the reply text. "-1" means invalid parameters. A reply starting with "Error:"
	 * shows the text after those 6 characters; for example, "Error:Card declined" shows "Card
	 * declined". Replies starting with "Key:" and replies equal to "1" register the app.
	 * "purchasing failed" shows the connection prompt, and anything else is reported as unknown.
	 */
	private void handleBillingResponce(String billingResponce)
	{
		String key = null;
		if(billingResponce.equals("-1"))
		{
			showPrompt("Invalid parameters");
		}
		else if(billingResponce.startsWith("Error:"))
		{
			showPrompt(""+billingResponce.substring(6));
		}
		else if(billingResponce.startsWith("Key:"))
		{			
			try
			{
				KeyGenerator kg = new KeyGenerator();
				// If the PID is not a number or key generation throws, key stays null, so the
				// comparison below fails and "Invalid ..." is shown.
				int offset = Integer.parseInt(config.getPID());
				key = kg.genereateKeyL(config.getIMEI(), offset);
				System.out.println("key = "+key);
		    }
			catch(Exception e)
			{
				e.printStackTrace();
				System.out.println("Exception occoured key = "+key);
			}
			System.out.println("App key = "+key);
			// substring(4) strips the "Key:" prefix before comparing with the locally generated
			// key.
			if(billingResponce.substring(4).equals(key))
			{
				// isRagister is set before the prompt so that tapping OK closes the activity. The
				// settings written below and AppConstants.appPurchased make Master_Adds.onResume
				// reload ad positions and close.
				isRagister = true;
				EngineIO engineIO = new EngineIO(PurchasingActivity.this);
				config.setFTYPE("3");
				engineIO.setInstallationTime(System.currentTimeMillis());
				engineIO.setIsAddEnable("0");
				engineIO.setAddPosions("3");
				engineIO.setBuyAppEnableStatus("0");
				engineIO.setAuthorizationStatus("1");
				AppConstants.appPurchased = true;
				writeFile(Config.tempConfig, "3");
				showPrompt("You are registered successfully.Thanks for buying Brightleaf application.");				
			}
			else
			{
				showPrompt("Invalid "+billingResponce);
			}			
		}
		else if(billingResponce.equals("1"))
		{
			// Repeats the registration steps of the key branch for a plain "1" reply, which
			// carries no key to check.
			isRagister = true;
			EngineIO engineIO = new EngineIO(PurchasingActivity.this);
			config.setFTYPE("3");
			engineIO.setInstallationTime(System.currentTimeMillis());
			engineIO.setIsAddEnable("0");
			engineIO.setAddPosions("3");
			engineIO.setBuyAppEnableStatus("0");
			engineIO.setAuthorizationStatus("1");
			AppConstants.appPurchased = true;
			writeFile(Config.tempConfig, "3");
			showPrompt("You are registered successfully.Thanks for buying Brightleaf application.");	
		}			
		else if(billingResponce.equals("purchasing failed"))
		{
			showPrompt(prompt);
		}
		else
		{
			showPrompt("Unknown responce "+billingResponce);
		}
	}
	/**
	 * Sizes the buffer from available() and returns the trimmed text. It returns "NoInfo" when
	 * opening or reading throws, for example when the file does not exist.
	 */
	public String readFile(String filename)
	{
		  String content = "";
		  try 
	      {
		  	FileInputStream fIn = openFileInput(filename);		  	
		  	byte[] buffer = new byte[fIn.available()];
		  	while (fIn.read(buffer) >= 0)  //ignored the read value
		  	{}
		  	
		  	content = new String(buffer);
		  	Log.v("Test","Data from file2  =  "+content.trim());
		  }
		  catch(Exception ex) 
		  {
			ex.printStackTrace();
			content = "NoInfo";
		  }
		  return content.trim();
	}
	/**
	 * MODE_PRIVATE replaces any earlier contents of the file. An IOException is only logged.
	 */
	public void writeFile(String filename,String value)
	{
		try 
		{
			Log.v(value, "write file called with = "+value);
			FileOutputStream fOut = openFileOutput(filename, Activity.MODE_PRIVATE);
			fOut.write(value.getBytes());
			fOut.flush();
			fOut.close();	
		}
		catch (IOException ioe) 
		{
			ioe.printStackTrace();
		}	
	}	
}
