/*
 * Downloads one video for the stored main and sub category, saves it as a file in a hidden folder
 * on external storage, and plays it full screen in a VideoView. onCreate starts loadVideo. Its
 * worker thread runs initVideo, which parses the server's XML response for the video address and
 * posts runnable to the UI thread. runnable then either shows an error prompt or starts another
 * worker that copies the stream to disk and posts startVideo. isResponseNull, path_video and
 * file_path are written on worker threads and read on the UI thread. The file and folder are
 * deleted by Exit, Back and onDestroy.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyVideoPlayer2 extends Activity implements MediaPlayer.OnCompletionListener{
	private Handler handler;
	private ProgressDialog progressDialog;
	NetHandlerVideo netHandler;
	MyXMLParser myXMLParser;
	private VideoView video;
	private String path_video;
	Runnable runnable;
	private static String path;
	/**
	 * Set by initVideo and placeActualFile on worker threads, and read by runnable on the UI
	 * thread to choose between the error prompt and the download.
	 */
	boolean isResponseNull=false;
	int mWidth;
	int mHeight;
	int wVideo;
	int hVideo;
	Button play;
	Button exit;
	Uri uri;
	AddManager addManager;
	/**
	 * Becomes true only after the whole file has been written, so onResume restarts playback only
	 * once a complete file exists.
	 */
	boolean isFileCreated=false;
	MainCategoryFile cat_file;
	SubCategoryFile sub_file;
	int mainCatagory;
	int subCatagory;
	private String file_path;
	TextView txtview;
	boolean isVideoPlaying = true;
	boolean isVideoPaused = false;
	boolean isVideoStoped = false;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videoview);
		video = (VideoView) findViewById(R.id.VideoView01);
		video.setOnCompletionListener(this);

		play = (Button)findViewById(R.id.Button_play_again_video);
		exit = (Button)findViewById(R.id.Button_exit_video_play);

		addManager = new AddManager(this);
		
		myXMLParser = new MyXMLParser("VideoPathXML");
		handler = new Handler();
		netHandler = new NetHandlerVideo(this);
		// Runs on the UI thread because it is posted through handler. The copy still needs its own
		// thread, since Android forbids network I/O on the main thread.
		runnable=new Runnable() {
			public void run() {
				progressDialog.dismiss();
				if(isResponseNull)
				{
					showPrompt("Unable to connect, Please try later.");
				}
				else
				{
					System.out.println("*** in else part of runnable class ");
					new Thread() {
						public void run() {
							pathFromInternalStorage();
						}
					}.start();
				}
			}
		};
		cat_file= new MainCategoryFile(this);
		sub_file= new SubCategoryFile(this);
		// parseInt throws NumberFormatException if the stored value is not an integer, which would
		// end onCreate before any view is wired.
		mainCatagory = Integer.parseInt(cat_file.getMainCategory());
		subCatagory = Integer.parseInt(sub_file.getSubCategory());
		System.out.println("*** mainCatagory ="+ mainCatagory);
		System.out.println("*** subCatagory ="+ subCatagory);
		createInternalFile();	
		loadVideo();

		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The button toggles between pause and resume. When the video is not paused (after
				// completion, or before the first manual play), the path is set again, so playback
				// starts from the beginning instead of resuming.
				getHeightAndWidth();
				if(video.isPlaying())
				{
					video.pause();
					play.setText("Play");
					isVideoPaused= true;
					isVideoPlaying = false;
					isVideoStoped = false;
				}
				else
				{
					// a paused video resumes where it stopped
					if(!isVideoPaused)
						video.setVideoPath(file_path);
					isVideoPaused= false;
					isVideoPlaying = true;
					isVideoStoped = false;
					play.setText("Pause");
					System.out.println("*** in play video method 1 mHeight=" + mHeight);
					System.out.println("*** in play video method 2 mWidth="+ mWidth);
					video.setMinimumHeight(mHeight);
					video.setMinimumWidth(mWidth);
					video.setKeepScreenOn(true);
					video.start();
				}
				System.out.println("sdjhdg");
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The first tap while a video plays only stops it. A tap while nothing plays
				// deletes the file, then the folder, and finishes. The folder delete succeeds only
				// when the folder is already empty.
				if(video.isPlaying())
					video.stopPlayback();
				else
				{
					File ff1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files"+"/myvideo1.3gp");
					System.out.println("*** file before delete ff1= "+ ff1);
					boolean isdeleted = ff1.delete();
					System.out.println("*** delet file in onkeydown isdeleted ="+isdeleted);

					File ff2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files");
					System.out.println("*** file before delete ff1= "+ ff1);
					boolean isdeleted2 = ff2.delete();
					System.out.println("*** delet file in ondestroy isdeleted ="+isdeleted2);
					finish();
				}
			}
		});
	}
	
	public void loadVideo()
	{
		// The dialog is shown on the UI thread before the worker starts, and runnable dismisses it
		// when the worker is done.
		progressDialog = ProgressDialog.show(this, "Loading", "Please wait...");
		new Thread() 
		{
			public void run() 
			{
				System.out.println("*** in load vodeo method");
				initVideo();
			}
		}.start();
	}
	
	public void initVideo()
	{
		// This network call blocks, which is why it runs on loadVideo's thread. The query carries
		// the category numbers read in onCreate, and a response without a path marks the request
		// as failed.
		myXMLParser.parse(netHandler.getDataFrmUrl("http://content.example/java/VideoResponse.aspx?catid="+mainCatagory+"&scatid="+subCatagory+"&videosize=480*800&duc=a265&offset=1077&type=2"));
		path_video = myXMLParser.getVideoPath();
		System.out.println("*** path of playing video path= "+ path_video);
		if(path_video!=null)
		{
			isResponseNull = false;
		}
		else
		{
			isResponseNull=true;
		}
		// Hands control back to the UI thread, because the dialog and the prompt may only be
		// touched there.
		handler.post(runnable);
	}
	
	public void startVideo()
	{

		System.out.println("*** in start video method");
		playVideo();
	}
	
	private void playVideo() 
	{
		// Always sets the path again, so each call starts from the beginning of the file.
		getHeightAndWidth();
		video.setVideoPath(file_path); 
		System.out.println("*** in play video method 1 mHeight=" + mHeight);
		System.out.println("*** in play video method 2 mWidth="+ mWidth);
		video.setMinimumHeight(mHeight);
		video.setMinimumWidth(mWidth);
		video.setKeepScreenOn(true);
		video.start();
		System.out.println("sdjhdg");
	}
	
	public void getHeightAndWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) this).getWindowManager().getDefaultDisplay().getMetrics(dm);
		mWidth = dm.widthPixels;
		mHeight = dm.heightPixels;
	}
	
	private void showPrompt(String msg) 
	{
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		prompt.setButton("Ok", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// Pressing OK also closes the activity, so any load error ends this screen.
				dialog.dismiss();
				finish();
			}
		});
		prompt.show();
	}
	
	public void pathFromInternalStorage() {
		
		createInternalFile();

		// This fixed path is shared with the cleanup code in the exit button, onKeyDown and
		// onDestroy. Each download overwrites the same file.
		file_path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files"+"/myvideo1.3gp";
		
		//	 Create a new output file
		File videoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+"/.music_files"+"/myvideo1.3gp");

		// A null stream here makes in.read throw inside placeActualFile. That exception is caught
		// there and leads to the error prompt.
		InputStream instream =  getInputStream(path_video);
		System.out.println("*** after inputstream");
		
		OutputStream myOutputStream;
		try {
			myOutputStream = new FileOutputStream(videoFile);
			boolean iswritted = placeActualFile(instream, myOutputStream);
			System.out.println("*** after placeActualFile response is= "+ iswritted);
			if(iswritted)
			{
				// Posted so that the VideoView is started from the main thread.
				handler.post(new Runnable() {
					public void run() {
						isFileCreated = true;
						startVideo();
					}
				});
			}
		} catch (Exception e) {
			System.out.println("*** Exception in pathFromInternalStorage e="+ e);
			e.printStackTrace();
		}
		
	}
	
	public boolean placeActualFile(InputStream in, OutputStream out)
	{
		boolean result = false;
		try
		{
			byte[] buffer = new byte[1024];
			int read;

			System.out.println("*** in placeActualFile");

			// read returns -1 at end of stream. For example, 2500 bytes arrive as reads of 1024,
			// 1024 and 452, then -1 stops the loop.
			while((read = in.read(buffer)) >= 0)
			{
				out.write(buffer, 0, read);
			}
			System.out.println("*** buffer reversed");
			out.flush();
			out.close();
			in.close();
			// true is returned only when copying, flushing and closing all succeed.
			result = true;
		}
		catch (Exception e)
		{
			// Any failure reuses runnable with isResponseNull set, which shows the prompt and then
			// finishes the activity. The false result keeps the caller from starting playback.
			isResponseNull = true;
			handler.post(runnable);
			e.printStackTrace();
			System.out.println("*** Exception in pathFromInternalStorage e="+ e);
		}
		return result;
	}
	
	public InputStream getInputStream(String url)
	{
		InputStream inputStream;
		System.out.println("*** url given to server = "+ url);
		try 
		{
			// A failure in URL parsing, connecting or opening the stream is logged and returns
			// null instead of throwing.
			URL updateURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) updateURL.openConnection();
			conn.setDoInput(true);
			conn.connect();
			inputStream = conn.getInputStream();
		}
		catch (Exception e)
		{
			System.out.println("*** Exception in getting input stream = ");
			e.printStackTrace();
			inputStream = null;
		}	
		return inputStream;
	}
	
	public void createInternalFile()
	{
		//creating folder in sd card
		File f1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files");
		// mkdir returns false when the folder already exists, and the result is ignored, so the
		// repeated call from pathFromInternalStorage is harmless.
		f1.mkdir();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back removes the file before the folder, because File.delete removes only an empty
		// directory.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			//delete the file before finishing
			File ff1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files"+"/myvideo1.3gp");
			System.out.println("*** file before delete ff1= "+ ff1);

			boolean isdeleted = ff1.delete();

			System.out.println("*** delet file in onkeydown isdeleted ="+isdeleted);

			File ff2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files");
			System.out.println("*** file before delete ff1= "+ ff1);

			boolean isdeleted2 = ff2.delete();

			System.out.println("*** delet file in ondestroy isdeleted ="+isdeleted2);

			
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() 
	{
		
		super.onResume();
		// finish() does not end this method, so the code below still runs even when the activity
		// is closing.
		if(UpdateDialog.exitApp||UpdateDialog.installUpdate)
		{
			finish();
		}
		addManager.init(13);
		AddManager.activityState="Resumed";
		System.out.println("*** onresume called");
		
		// After a completed download, returning to the activity restarts the video from the start
		// and sets the buttons to their playing labels.
		if(isFileCreated)
		{
			play.setText("Pause");
			exit.setText("Stop");
			playVideo();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";
		System.out.println("*** onPause called");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try
		{
			// Repeats the cleanup in case Back or Exit did not run. If they did, delete just
			// returns false, and any exception is swallowed.
			File ff1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files"+"/myvideo1.3gp");
			System.out.println("*** file before delete ff1= "+ ff1);

			boolean isdeleted = ff1.delete();

			System.out.println("*** delet file in onkeydown isdeleted ="+isdeleted);

			File ff2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.music_files");
			System.out.println("*** file before delete ff1= "+ ff1);

			boolean isdeleted2 = ff2.delete();

			System.out.println("*** delet file in ondestroy isdeleted ="+isdeleted2);
		}
		catch(Exception E){}
	}

	public void onCompletion(MediaPlayer mp) {
		// isVideoPaused stays false here, so the next Play tap sets the path again and replays
		// from the start.
		isVideoStoped =  true;
		play.setText("Play again");
		exit.setText("Next");
	}
}
