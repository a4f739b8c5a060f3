/*
 * Keeps the last selected main category id as text in the private file category.txt, and
 * MainCategory writes it on each button click. The constructor seeds the file with "0" when it is
 * absent, so getMainCategory returns a value before any choice is made. I/O errors are swallowed,
 * leaving false or null as the only signal.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainCategoryFile {
	
	private static String MAIN_CAT_FILE_NAME = "category.txt";
	
	ContextWrapper wrapper = null;
	 
	public MainCategoryFile(Context _ctx) {
		
		wrapper = new ContextWrapper(_ctx);
		
		File  cateFile=wrapper.getFileStreamPath(MAIN_CAT_FILE_NAME);
	       if(!cateFile.exists())
	           createFile();
	}
	
	/**
	 * The write replaces the previous content. true means the bytes were written, whatever flush
	 * or close then does.
	 */
	public boolean setMainCategory(String catId) {
		
		FileOutputStream writer = null;
		boolean written = false;
		try {
			
			writer = wrapper.openFileOutput(MAIN_CAT_FILE_NAME,
					wrapper.MODE_PRIVATE);
			writer.write(catId.getBytes());
			written = true;
			
		} catch (IOException e) {
			
		} finally {
			
			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException e) {
				}
			}
		}

		return written;
	}
   
	/**
	 * Returns null if the file can't be opened. The whole file is read into one buffer sized by
	 * available().
	 */
	public String getMainCategory() {
		
		FileInputStream reader = null;
		String category_id = null;

		try {
			
			reader = wrapper.openFileInput(MAIN_CAT_FILE_NAME);
			byte[] bytes = new byte[reader.available()];
			while (reader.read(bytes) > 0) {
			}
			category_id = new String(bytes);
			
		} catch (IOException e) {
			
		} finally {
			
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
			
		}

		return category_id;
	}
	   
   public void createFile() {
	   
       try {
    	   
           FileOutputStream fos = wrapper.openFileOutput(MAIN_CAT_FILE_NAME, wrapper.MODE_PRIVATE);
           fos.write("0".getBytes());
           fos.close();
           
       } catch (Exception ex) {
           
       }
           
       // Printed even when opening or writing failed.
       System.out.println("file has been created");
   }
}
