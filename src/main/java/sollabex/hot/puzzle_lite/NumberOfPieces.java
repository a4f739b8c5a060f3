/*
 * Keeps the selected piece count as text in an app-private file and reads it back. Constructing an
 * instance writes "9" when the file is absent, so later reads find a value. setNumberOfPieces
 * replaces the whole file and returns true once the write succeeds, while getNumberOfPieces
 * returns the file text, or null if the file cannot be opened or read.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class NumberOfPieces {	
	
	private static String PIECES_FILE_NAME = "no_of_pieces.txt";
	
	ContextWrapper w = null;
	
	public NumberOfPieces(Context ctx)
	{
		w = new ContextWrapper(ctx);
		if(w.getFileStreamPath(PIECES_FILE_NAME).exists()==false)
			{
			  createFile();
			}

	}
	
	public boolean setNumberOfPieces(String pieces)
	{
		boolean flag = false;		
		FileOutputStream fos = null;
		
		try {
			// MODE_PRIVATE truncates any earlier content, so storing "16" and then "9" leaves just
			// "9".
			fos = w.openFileOutput(PIECES_FILE_NAME, Context.MODE_PRIVATE);
			fos.write(pieces.getBytes());
			flag = true;
		}
		catch(IOException ioe)
		{
			
		}
		finally
		{
			if (fos != null)
		        try {
		        	fos.flush();
		        	fos.close();
		        } catch (IOException ioe) {		        	
		        	
		        }
		}
		
		return flag;
	}
	
	public String getNumberOfPieces()
	{
		String pieces = null;
		FileInputStream fis = null;
		
		try
		{
			fis = w.openFileInput(PIECES_FILE_NAME);
			
			byte[] buffer = new byte[fis.available()];
			
			while(fis.read(buffer) > 0)
			{}
			pieces = new String(buffer);
			
		}
		catch(IOException ioe)
		{
			
		}
		finally
		{			
			if (fis != null)
		        try {
		        	fis.close();
		        } catch (IOException ioe) {		        	
		        	
		        }

		}		
		return pieces;
	}

	public void createFile()
	{

	        try
	        { 
	                FileOutputStream fos = w.openFileOutput(PIECES_FILE_NAME, Context.MODE_PRIVATE);
			// Default count used until the selection screen stores another.
			String value = "9";
			fos.write(value.getBytes());
	                fos.close(); 
	               
	        }
	        catch (Exception e)
	        { 

	        }
	        System.out.println("file has been created");
	}

}
