/*
 * Stores the chosen difficulty level as plain text in the private app file game_level.txt. The
 * constructor seeds the file with "1" when it is missing, so getGameLevel returns that default
 * until setGameLevel replaces the whole content. Every I/O error is swallowed and shows only
 * through the return values.
 */
package sollabex.hot.puzzle_lite;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameLevelOptions {

	private static String GAME_LEVEL_FILE_NAME = "game_level.txt";

	ContextWrapper wrapper = null;

	public GameLevelOptions(Context _ctx) {
		
		wrapper = new ContextWrapper(_ctx);
		File  levelFile=wrapper.getFileStreamPath(GAME_LEVEL_FILE_NAME);
	       if(!levelFile.exists())
	           createFile();
	}

	/**
	 * Returns true once the bytes are written, even if the later flush or close fails.
	 */
	public boolean setGameLevel(String gameLevel) {
		
		FileOutputStream writer = null;
		boolean iswritten = false;
		try {
			writer = wrapper.openFileOutput(GAME_LEVEL_FILE_NAME,
					wrapper.MODE_PRIVATE);
			writer.write(gameLevel.getBytes());
			iswritten = true;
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
		return iswritten;
	}

	/**
	 * Returns null when the file can't be opened. The buffer is sized from available(), so an
	 * empty file yields an empty string, and the loop stops once read reports no more bytes.
	 */
	public String getGameLevel() {
		
		FileInputStream reader = null;
		String gameLevel = null;

		try {
			reader = wrapper.openFileInput(GAME_LEVEL_FILE_NAME);
			byte[] bytes = new byte[reader.available()];
			while (reader.read(bytes) > 0) {
			}
			gameLevel = new String(bytes);
		} catch (IOException e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					
				}
			}
		}

		return gameLevel;
	}
	
    public void createFile() {
    	
        try {
        	
            FileOutputStream fos = wrapper.openFileOutput(GAME_LEVEL_FILE_NAME, wrapper.MODE_PRIVATE);
            fos.write("1".getBytes());
            fos.close();
            
        } catch (Exception ex) {
            
        }
            
        // Printed even when opening or writing failed.
        System.out.println("file has been created");
    }
}
