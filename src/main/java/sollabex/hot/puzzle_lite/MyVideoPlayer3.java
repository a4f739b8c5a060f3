/*
 * Full-screen activity that gets a video address from an XML reply, downloads that video into a
 * hidden folder on external storage, plays it on a SurfaceView, and deletes the copy when leaving.
 * Surface creation drives the work: the first time, loadVideo runs initVideo on a worker thread,
 * which posts runnable back to the main thread. Runnable either shows an error prompt or starts a
 * second worker that downloads through getInputStream and placeActualFile, then posts startVideo.
 * Playback starts only once both the prepared and video-size callbacks have set their flags, which
 * doCleanUp resets. The Handler made in onCreate carries each hop back to the main thread.
 */
package sollabex.hot.puzzle_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyVideoPlayer3 extends Activity implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

	/**
	 * Video dimensions reported by onVideoSizeChanged and used by startVideoPlayback to size the
	 * surface; doCleanUp sets both back to 0.
	 */
	private int mVideoWidth;
	private int mVideoHeight;
	/**
	 * Created fresh by each playVideo call and set to null by releaseMediaPlayer, so it is null
	 * before the first play and after the surface is destroyed.
	 */
	private MediaPlayer mMediaPlayer;
	private SurfaceView mPreview;
	private SurfaceHolder holder;
	private ProgressDialog progressDialog;
	/**
	 * Remote video address read from the XML reply in initVideo; null means the reply gave no
	 * VideoPath.
	 */
	private String path_video;
	/**
	 * Local copy's path, set by pathFromInternalStorage before the download and handed to
	 * MediaPlayer.setDataSource.
	 */
	private String file_path;
	Button play, exit;
	TextView txtview;
	AddManager addManager;
	MainCategoryFile cat_file;
	SubCategoryFile sub_file;
	MyXMLParser myXMLParser;
	NetHandlerVideo netHandler;
	/**
	 * Category ids parsed from the stored strings in onCreate and sent as catid and scatid in the
	 * video request.
	 */
	int mainCatagory;
	int subCatagory;

	private Handler handler;
	/**
	 * Two readiness flags: startVideoPlayback runs only when both are true, so whichever of
	 * onVideoSizeChanged or onPrepared comes second triggers it.
	 */
	private boolean mIsVideoSizeKnown = false;
	private boolean mIsVideoReadyToBePlayed = false;
	private static final String TAG = "MediaPlayerDemo";
	/**
	 * Set on a worker thread and read by runnable on the main thread; true makes runnable show the
	 * failure prompt instead of starting the download.
	 */
	boolean isResponseNull = false;

	/**
	 * Set on the main thread once the download has been written; surfaceCreated then replays the
	 * local file instead of downloading again, for example when the surface is recreated.
	 */
	boolean isFileCreated = false;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.mediaplayer_2);
		addManager = new AddManager(this);
		myXMLParser = new MyXMLParser("VideoPathXML");
		// Bound to the main thread's looper because onCreate runs there; worker threads post UI
		// work through it.
		handler = new Handler();
		netHandler = new NetHandlerVideo(this);

		cat_file = new MainCategoryFile(this);
		sub_file = new SubCategoryFile(this);
		// Integer.parseInt throws NumberFormatException if a stored value is null or not a number,
		// which would abort onCreate.
		mainCatagory = Integer.parseInt(cat_file.getMainCategory());
		subCatagory = Integer.parseInt(sub_file.getSubCategory());

		System.out.println("*** mainCatagory =" + mainCatagory);
		System.out.println("*** subCatagory =" + subCatagory);
		
		// Makes sure the .music_files folder exists; mkdir just returns false if it is already
		// there.
		createInternalFile();
		play = (Button) findViewById(R.id.Button_play_again_video);
		exit = (Button) findViewById(R.id.Button_exit_video_play);
		mPreview = (SurfaceView) findViewById(R.id.SurfaceView01);
		txtview = (TextView) findViewById(R.id.TextView01);
		System.out.println("*** 1");

		holder = mPreview.getHolder();
		System.out.println("*** 11111");
		// Surface callbacks, not onCreate, start the loading, because the player needs a ready
		// surface to draw on.
		holder.addCallback(this);
		System.out.println("*** 12222");
		// Push-buffer type is needed for MediaPlayer output on older Android versions; newer
		// versions set it automatically and ignore this call.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		System.out.println("*** 13333");

		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Replays the downloaded file; playVideo then releases this player and builds a
				// new one.
				mMediaPlayer.reset();
				mIsVideoSizeKnown = true;
				startVideo();
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Deletes the downloaded copy first and its folder second, because File.delete
				// removes a directory only when it is empty.
				File ff1 = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/.music_files/"
						+ "myvideo1.3gp");
				System.out.println("*** file before delete ff1= " + ff1);
				boolean isdeleted = ff1.delete();
				System.out.println("*** delet file in onkeydown isdeleted ="
						+ isdeleted);

				File ff2 = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/.music_files");
				System.out.println("*** file before delete ff1= " + ff1);
				boolean isdeleted2 = ff2.delete();
				System.out.println("*** delet file in ondestroy isdeleted ="
						+ isdeleted2);

				// Sets the MainCategory flag before finish(), the same as the back-key path in
				// onKeyDown.
				MainCategory.isActivityStartedFromVideoPlayer = true;
				finish();
			}
		});

		System.out.println("*** 2");
		

	}

	public void loadVideo() {

		// Runnable dismisses this dialog once initVideo finishes, whether or not a path was found.
		progressDialog = ProgressDialog.show(this, "Loading", "Please wait...");

		// Network work runs on a plain thread because Android does not allow network calls on the
		// main thread.
		new Thread() {
			public void run() {
				System.out.println("*** in load vodeo method");
				initVideo();

			}
		}.start();
	}

	/**
	 * Runs on the worker thread from loadVideo. For mainCatagory 3 and subCatagory 7 the request
	 * carries catid=3&scatid=7. A failed fetch yields null XML, parse catches the resulting error,
	 * and path_video stays null.
	 */
	public void initVideo() {
		myXMLParser
				.parse(netHandler
						.getDataFrmUrl("http://content.example/java/VideoResponse.aspx?catid="
								+ mainCatagory + "&scatid=" + subCatagory
								+ "&videosize=480*800&duc=a265&offset=1077&type=2"));

		path_video = myXMLParser.getVideoPath();
		System.out.println("*** path of playing video path= " + path_video);
		if(path_video!=null)
		{							
			isResponseNull = false;
		}
		else
		{			
			isResponseNull = true;
		}
		// Hands the result back to the main thread, where runnable can touch the dialogs.
		handler.post(runnable);
	}

	/**
	 * Main-thread step after a fetch or a failed download: closes the progress dialog, then either
	 * prompts and ends the activity or starts the download on another worker thread.
	 * pathFromInternalStorage also posts it after a failed write, with isResponseNull set.
	 */
	Runnable runnable = new Runnable() {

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

	public void startVideo() {
		System.out.println("*** in start video method");
		playVideo();
	}
	
	/**
	 * Modal note whose Ok button closes the dialog and finishes the activity.
	 */
	private void showPrompt(String msg) {
		
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		prompt.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int arg1) {
				dia.dismiss();
				MyVideoPlayer3.this.finish();
			}
		});
		prompt.show();
		
	}

	/**
	 * Drops any earlier player and its readiness flags, then builds a new MediaPlayer on the local
	 * file and binds it to the surface. prepare() runs synchronously here, so a missing or
	 * unreadable file fails at setDataSource or prepare and is only logged, before the text view
	 * is hidden.
	 */
	private void playVideo() {

		doCleanUp();
		releaseMediaPlayer();
		try {

			if(file_path=="")
			{
				System.out.println("*** path is null");
				Toast.makeText(
						this,
						"Please edit MediaPlayerDemo_Video Activity, "
								+ "and set the path variable to your media file URL.",
						Toast.LENGTH_LONG).show();
			}
			System.out.println("*** in play video method");

			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setDataSource(file_path);
			System.out.println("*** in play video method  1");
			mMediaPlayer.setDisplay(holder);
			System.out.println("*** in play video method 2");
			
			mMediaPlayer.prepare();
			System.out.println("*** in play video method 3");
			mMediaPlayer.setOnBufferingUpdateListener(this);
			System.out.println("*** in play video method 4");
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			System.out.println("*** in play video method 5");
			mMediaPlayer.setOnVideoSizeChangedListener(this);
			System.out.println("*** in play video method 6");
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			// Reached only when every setup call succeeded; onCompletion and surfaceChanged make
			// the text view visible again.
			txtview.setVisibility(View.INVISIBLE);

		} catch (Exception e) {
			Log.e(TAG, "error: " + e.getMessage(), e);
			System.out.println("*** exception e= "+e);
		}
	}

	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		Log.d(TAG, "onBufferingUpdate percent:" + percent);
		System.out.println("*** 3onBufferingUpdate");

	}

	public void onCompletion(MediaPlayer arg0) {
		Log.d(TAG, "onCompletion called");
		System.out.println("*** 4 onCompletion");
		txtview.setVisibility(View.VISIBLE);
	}

	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.v(TAG, "onVideoSizeChanged called");
		System.out.println("*** 5 onVideoSizeChanged");
		// A zero dimension means the size is not known yet; the flag stays false, so playback
		// waits for a later callback with real values.
		if (width == 0 || height == 0) {
			Log.e(TAG, "invalid video width(" + width + ") or height(" + height
					+ ")");
			return;
		}

		mIsVideoSizeKnown = true;
		mVideoWidth = width;
		mVideoHeight = height;
		// Example: if onPrepared already set mIsVideoReadyToBePlayed, a 480 by 800 report here
		// starts playback at that size; otherwise onPrepared starts it later.
		if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
			System.out.println("*** startVideoPlayback 5");
			startVideoPlayback();
		}
	}

	public void onPrepared(MediaPlayer mediaplayer) {
		Log.d(TAG, "onPrepared called");
		System.out.println("*** 6 onPrepared ");
		mIsVideoReadyToBePlayed = true;

		if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
			System.out.println("*** startVideoPlayback 6");
			startVideoPlayback();
		}
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
		Log.d(TAG, "surfaceChanged called");
		System.out.println("*** 7 surfaceChanged");
		txtview.setVisibility(View.VISIBLE);
	}

	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		Log.d(TAG, "surfaceDestroyed called");
		System.out.println("*** 8 surfaceDestroyed");
		// The player cannot outlive the surface it draws on, so it is released and the flags reset
		// here; the next surfaceCreated starts over.
		releaseMediaPlayer();
		doCleanUp();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated called");
		System.out.println("*** 9 in surfaceCreated isFileCreated="+isFileCreated);
		// After one successful download, a recreated surface replays the local file; otherwise the
		// full fetch and download runs.
		if(isFileCreated)
			startVideo();
		else
			loadVideo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Static flags on UpdateDialog; finish() only schedules the close, so the lines below
		// still run.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
			finish();
		addManager.init(13);
		AddManager.activityState = "Resumed";
		System.out.println("*** onresume called");
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		AddManager.activityState = "Paused";
		System.out.println("*** onPause called");
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player in case surfaceDestroyed has not; releaseMediaPlayer does nothing
		// when it already ran.
		releaseMediaPlayer();
		doCleanUp();

		// Same delete sequence as the exit button and back key; any exception here is swallowed.
		try {
			File ff1 = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/.music_files/"
					+ "myvideo1.3gp");
			System.out.println("*** file before delete ff1= " + ff1);
			boolean isdeleted = ff1.delete();
			System.out.println("*** delet file in onkeydown isdeleted ="
					+ isdeleted);

			File ff2 = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.music_files");
			System.out.println("*** file before delete ff1= " + ff1);
			boolean isdeleted2 = ff2.delete();
			System.out.println("*** delet file in ondestroy isdeleted ="
					+ isdeleted2);
		} catch (Exception e) {

		}

	}

	/**
	 * Nulling the field makes repeated calls harmless and marks that no player exists.
	 */
	private void releaseMediaPlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * Resets size and readiness so a new player must report both again before startVideoPlayback
	 * runs.
	 */
	private void doCleanUp() {
		mVideoWidth = 0;
		mVideoHeight = 0;
		mIsVideoReadyToBePlayed = false;
		mIsVideoSizeKnown = false;
	}

	private void startVideoPlayback() {
		Log.v(TAG, "startVideoPlayback");
		System.out.println("*** 10 in startVideoPlayback method");
		// Fixes the surface buffer to the reported size, for example 480 by 800, before starting
		// playback.
		holder.setFixedSize(mVideoWidth, mVideoHeight);
		mMediaPlayer.start();

	}

	/** Downloads the video to external storage, off the screen's thread, and starts playing it. */
	public void pathFromInternalStorage() {

		// The folder may have been removed by an exit path, and FileOutputStream needs it to
		// exist.
		createInternalFile();
		file_path = (Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/.music_files" + "/" + "myvideo1.3gp");

		File videoFile = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/.music_files"
				+ "/"
				+ "myvideo1.3gp");

		// Opens the HTTP stream to the address from the XML; on any error this is null and the
		// copy below returns false.
		InputStream instream = getInputStream(path_video);
		System.out.println("*** after inputstream");

		try {

			// FileOutputStream creates or truncates the file, so a repeat download overwrites the
			// previous copy.
			OutputStream myOutputStream = new FileOutputStream(videoFile);
			boolean iswritted = placeActualFile(instream, myOutputStream);
			System.out.println("*** after placeActualFile response is= "
					+ iswritted);

			// Success returns to the main thread to mark the file ready and start playback;
			// failure reuses runnable with isResponseNull set, which shows the error prompt.
			if (iswritted) {
				handler.post(new Runnable() {
					public void run() {
						isFileCreated = true;
						startVideo();
					}
				});
			} else {
				isResponseNull = true;
				handler.post(runnable);
			}

		} catch (Exception e) {
			// An exception here, such as the file not being creatable, is only logged: no prompt
			// appears, and the progress dialog was already dismissed.
			System.out.println("*** Exception in pathFromInternalStorage e="
					+ e);
			e.printStackTrace();
		}

	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, then flushes and closes both streams. Any
	 * exception, including one from a null input stream, returns false, and neither stream is
	 * closed here in that case.
	 */
	public boolean placeActualFile(InputStream in, OutputStream out) {
		boolean b = false;
		try {
			byte buf[] = new byte[1024];
			System.out.println("*** in placeActualFile");
			int len;
			while ((len = in.read(buf)) >= 0) {
				out.write(buf, 0, len);
			}

			System.out.println("*** buffer reversed");

			out.flush();
			out.close();
			in.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("*** Exception in pathFromInternalStorage e="
					+ e);
		}
		return b;
	}

	/**
	 * Opens a plain connection without the User-Agent header that NetHandlerVideo sends; returns
	 * null on any error, and the caller owns the stream and must close it.
	 */
	public InputStream getInputStream(String url) {
		InputStream inputStream;
		URL updateURL;
		System.out.println("*** url given to server = " + url);
		try {
			updateURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) updateURL
					.openConnection();
			conn.setDoInput(true);
			
			conn.connect();

			inputStream = conn.getInputStream();
		} catch (Exception e) {
			System.out.println("*** Exception in getting input stream = ");
			e.printStackTrace();
			inputStream = null;
		}

		return inputStream;
	}

	/**
	 * mkdir creates only the last folder and its result is ignored; the external storage root must
	 * already exist.
	 */
	public void createInternalFile() {
		File f1 = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/.music_files");
		f1.mkdir();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isSuccess;
		// Back key runs the same cleanup as the exit button; returning false still ends the screen
		// because finish() was called, while other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			File ff1 = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/.music_files/"
					+ "myvideo1.3gp");
			System.out.println("*** file before delete ff1= " + ff1);
			boolean isdeleted = ff1.delete();
			System.out.println("*** delet file in onkeydown isdeleted ="
					+ isdeleted);

			File ff2 = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.music_files");
			System.out.println("*** file before delete ff1= " + ff1);
			boolean isdeleted2 = ff2.delete();
			System.out.println("*** delet file in ondestroy isdeleted ="
					+ isdeleted2);

			MainCategory.isActivityStartedFromVideoPlayer = true;
			finish();
			return isSuccess = false;
		} else {
			return isSuccess = super.onKeyDown(keyCode, event);
		}

	}
	
}
