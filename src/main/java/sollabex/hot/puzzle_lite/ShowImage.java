/*
 * Shows the picture for a chosen category and subcategory before a puzzle starts. onCreate reads
 * both ids from the Intent extras and calls loadImage, which shows a progress dialog and runs
 * initImage on a new thread. That thread fetches and parses an XML reply, then downloads the
 * bitmap named in it. The result goes into the static mainImage, which the puzzle screen reads.
 * The worker then posts a Runnable through the main-thread Handler to dismiss the dialog and show
 * either the image or an error prompt, and Play opens the level chooser and closes this screen.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.Config;
import android.engine.UpdateDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class ShowImage extends Activity {

	ImageView iv;
	int mainCatagory;
	int subCatagory;
	Button play;
	Button cancel;
	MyXMLParser myXMLParser;
	NetHandlerVideo netHandler;
	String imageUrl;
	Config config;
	AddManager addManager;
	private ProgressDialog progressDialog;
	boolean isResponseNull = false;
	private Handler handler;

	public static Bitmap mainImage;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.show_image);

		Bundle b = this.getIntent().getExtras();
		mainCatagory = b.getInt("catId");
		subCatagory = b.getInt("subCatId");
		config=new Config(ShowImage.this);
		// Must exist before loadImage, because the worker thread posts its result through it; it
		// is bound to the main thread, where onCreate runs.
		handler = new Handler();
		addManager= new AddManager(ShowImage.this);
		netHandler = new NetHandlerVideo(ShowImage.this);
		myXMLParser = new MyXMLParser("ImagePathXML");
		iv = (ImageView) findViewById(R.id.ImageView_show_image);
		play = (Button) findViewById(R.id.Button_play_puzzle);
		cancel = (Button) findViewById(R.id.Button_cancel_play_puzzle);

		loadImage();

		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(
						getApplicationContext(), GameLevelActivity.class);
				startActivity(intent);
				ShowImage.this.finish();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

	}

	public void loadImage() {

		progressDialog = ProgressDialog.show(this, "Loading",
				"Please wait...");

		Thread thread = new Thread() {
			public void run() {
				initImage();
			}
		};
		thread.start();
	}

	Runnable runnable = new Runnable() {
		public void run() {
			progressDialog.dismiss();
			// isResponseNull covers a missing image path; a path whose download gives no bitmap is
			// caught instead by drawImage.
			if (isResponseNull) {
				showPrompt("Unable to connect, Please try later.");
			} else {
				drawImage();
			}
		}
	};

	public void initImage() {

		myXMLParser.parse(netHandler.getDataFrmUrl("http://cms.example/java/VideoResponse.aspx?catid="
				+ mainCatagory + "&scatid=" + subCatagory + "&imgsize=480*800&duc=" + config.getDUC() + "&offset="
				+ config.getPID() + "&type=2"));
		imageUrl = myXMLParser.getImagePath();
		System.out.println("*** imageUrl in showImage class= " + imageUrl);
		// When no path is parsed, mainImage keeps whatever bitmap it held before, but the flag
		// makes the runnable show the error instead of drawing.
		if (imageUrl != null) {
			mainImage = netHandler.getImageFromUrl(imageUrl);
			isResponseNull = false;
			System.out.println("*** bitmap mainImage = ");
		} else {
			isResponseNull = true;
		}
		handler.post(runnable);
	}

	public void drawImage() {
		if (mainImage != null) {
			iv.setImageBitmap(mainImage);
		} else {
			showPrompt("Unable to get image, Please try later.");
		}
	}

	private void showPrompt(String msg) {

		AlertDialog prompt = new AlertDialog.Builder(ShowImage.this)
				.create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		// Ok both dismisses the prompt and closes this screen, so a failed load returns to the
		// previous one.
		prompt.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ShowImage.this.finish();

			}
		});
		prompt.show();

	}

	/**
	 * Yes opens the level chooser without closing this screen; No only dismisses the dialog.
	 */
	public void showPlayDialod(String msg) {
		AlertDialog alrt = new AlertDialog.Builder(ShowImage.this)
				.setTitle("Note:").setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(msg).setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										getApplicationContext(),
										GameLevelActivity.class);
								startActivity(intent);

							}
						})

				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();

		alrt.show();

	}
	
	protected void onResume() {
		super.onResume();
		// Closes at once when the shared update flags ask the app to exit or install an update.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(16);
		AddManager.activityState="Resumed";
		
	}
	
	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";
	}
}
