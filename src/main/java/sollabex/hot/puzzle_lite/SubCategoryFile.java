/*
 * Stores one string in an app-private file, working the same way as the random-array store but on
 * its own file, and creates it holding "0" when absent.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SubCategoryFile
{
	private static String SUB_CAT_FILE_NAME="sub_category.txt";
	ContextWrapper wrapper=null;
	
	public SubCategoryFile(Context ctx)
	{
		wrapper=new ContextWrapper(ctx);
		if(!(wrapper.getFileStreamPath(SUB_CAT_FILE_NAME).exists()))
		createFile();
		
	}//constructor
	
	/**
	 * Writes the given string to the file.
	 * @param data
	 * @return true if the data was written
	 */
	public boolean setSubCategory(String data)
	{
		FileOutputStream outputStream=null;
		boolean flag=false;
		try{
			// Overwrites earlier content; any IOException is swallowed, so a false return is the
			// only failure signal.
			outputStream=wrapper.openFileOutput(SUB_CAT_FILE_NAME,Context.MODE_PRIVATE);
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
	
    public String getSubCategory()
    {
    	String string=null;
    	FileInputStream inputStream=null;
    	
		try
		{
			inputStream=wrapper.openFileInput(SUB_CAT_FILE_NAME);
			// Reads the whole file into one buffer sized by available(); a read error gives null
			// and an empty file an empty string.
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
    		FileOutputStream out=wrapper.openFileOutput(SUB_CAT_FILE_NAME,Context.MODE_PRIVATE);
    		// Creation errors are ignored, so a later read may return null if this write did not
    		// succeed.
    		out.write("0".getBytes());
    		out.close();
    	}catch (Exception e) {}
    	System.out.println("file has been created");
    }//createFile
    
}//class end
