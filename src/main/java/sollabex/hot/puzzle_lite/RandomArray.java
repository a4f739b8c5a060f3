/*
 * Keeps one string in an app-private file and offers a whole-content write and read. The
 * constructor creates the file with the content "0" when it does not yet exist.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RandomArray
{
	private static String RANDOM_ARRAY_FILE_NAME="randomArray.txt";
	ContextWrapper wrapper=null;
	
	public RandomArray(Context ctx)
	{
		wrapper=new ContextWrapper(ctx);
		if(!(wrapper.getFileStreamPath(RANDOM_ARRAY_FILE_NAME).exists()))
			createFile();
	}//constructor
	
	/**
	 * Writes the given string to the file.
	 * @param data
	 * @return true if the data was written
	 */
	public boolean setArrayData(String data)
	{
		FileOutputStream outputStream=null;
		boolean flag=false;
		try{
			// MODE_PRIVATE replaces any earlier content; IOExceptions are swallowed, so false is
			// the only sign of a failed write.
			outputStream=wrapper.openFileOutput(RANDOM_ARRAY_FILE_NAME,Context.MODE_PRIVATE);
			outputStream.write(data.getBytes());
			flag=true;
		}catch (IOException e) {
			
		}
		finally
		{
			if(outputStream!=null)
			{
				try{
					outputStream.flush();
					outputStream.close();
				}catch (IOException e) {
					
				}
			}
		}
		return flag;
	}
	
    public String getArrayData()
    {
    	String string=null;
    	FileInputStream inputStream=null;
    	
		try
		{
			inputStream=wrapper.openFileInput(RANDOM_ARRAY_FILE_NAME);
			// The buffer is sized from available(), which for a local file gives its remaining
			// length; an empty file yields an empty string, and a read failure returns null.
			byte[] buffer=new byte[inputStream.available()];
			while (inputStream.read(buffer)> 0) {}
		    string=new String(buffer);
		}catch (IOException e) {
			
		}finally
		{
			if(inputStream!=null)
			{
				try{
					inputStream.close();
				}catch (IOException e) {

				}
			}
		}
		
		return string;
    }
    public void createFile()
    {
    	try
    	{
    		FileOutputStream out=wrapper.openFileOutput(RANDOM_ARRAY_FILE_NAME,Context.MODE_PRIVATE);
    		// Seeds the file so a later getArrayData finds it; failures here are ignored.
    		out.write("0".getBytes());
    		out.close();
    	}catch (Exception e) {}
    	System.out.println("volume file has been created");
    }//createFile
    
}//class end
