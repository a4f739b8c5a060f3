/*
 * HTTP helpers that fetch a whole reply as a string, open a raw stream, or decode an image,
 * sending a User-Agent taken from Config on each request. Each method returns null on any
 * exception instead of throwing.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.engine.Config;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetHandlerVideo 
{
	/**
	 * Holds the last decoded image; a failed call returns null but leaves the previous bitmap
	 * here.
	 */
	Bitmap myBitmap;		
	Config config;
	
	public NetHandlerVideo(Context context)
	{
		config = new Config(context);
	}
	
	/**
	 * Reads the whole body into memory and decodes it with the platform default charset; returns
	 * null on any error, including error status codes, where getInputStream throws.
	 */
	public String getDataFrmUrl(String url) {
		
		long startTime ;
		
		startTime = System.currentTimeMillis();		
		
		try {
			
			System.out.println("mUrl to get data = "+url);
			URL mUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();		
			conn.addRequestProperty("User-Agent", config.getUserAgent());

			conn.addRequestProperty("TempUA", config.getUserAgent());			
			
			conn.setDoInput(true);

			// 60000 ms, so a connection attempt gives up after 60 seconds.
			conn.setConnectTimeout(60000);
			
			conn.connect();

			InputStream is = conn.getInputStream();
			// Buffer is at least 1024 bytes: available() of 0 gives 1024, and 4096 gives 4096.
			byte[] buffer = new byte[Math.max(is.available(), 1024)];
			ByteArrayOutputStream sb = new ByteArrayOutputStream();

			while (true) {
				int n = is.read(buffer);
				if (n == -1) {
					break;
				}
				sb.write(buffer, 0, n);
			}
			is.close();
			conn.disconnect();
			String s = sb.toString();
			
		// Whole seconds by integer division, so 2500 ms prints 2.
		System.out.println("1 Processing complete in "
						+ (System.currentTimeMillis() - startTime) / 1000
						+ " sec Response = " + s);
			return s;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	}

	/**
	 * The connection stays open; the caller must close the returned stream.
	 */
	public InputStream getInputStream(String url)
	{
		InputStream inputStream;
		URL updateURL;
		
		System.out.println("url given to server = "+url);
		try {
			updateURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) updateURL.openConnection(); 
			conn.setRequestProperty("User-Agent", config.getUserAgent());
			
			conn.setDoInput(true); 		
			conn.connect(); 						

			inputStream = conn.getInputStream();						
		} 
		catch (Exception e) {	
			System.out.println("Exception in getting input stream = ");
			e.printStackTrace();
			inputStream = null;
		}
		
		return inputStream;
	}
	
	public Bitmap getImageFromUrl(String imageURL)
	{	
		try
		{		
			URL myImageURL = new URL(imageURL);
			HttpURLConnection connection=(HttpURLConnection)myImageURL.openConnection();
			connection.setRequestProperty("User-Agent", config.getUserAgent());
			connection.setDoInput(true);
			connection.connect();						
			InputStream is=connection.getInputStream();
			// decodeStream returns null when the data is not a decodable image.
			myBitmap = BitmapFactory.decodeStream(is);	
			is.close();
			connection.disconnect();
			
			System.out.println("Bitmap recieved from url = "+myBitmap);
		}
		catch (Exception e) 
		{
			e.printStackTrace(); 
			return null;

		} 		 
		return myBitmap;
	}
	
}
