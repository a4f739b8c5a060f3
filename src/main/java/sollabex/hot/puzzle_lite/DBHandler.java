/*
 * Keeps video names in one SQLite table of a private app database, each row getting an
 * autoincrement id. The constructor opens the database and tries to create the table; insert,
 * delete and fetch then share that db handle until close.
 */
package sollabex.hot.puzzle_lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBHandler {
	
	  public class VideoDetail {
			  public long _Id;
			  public String video_name;
		      
	  }
	private static final String DATABASE_NAME = "VideoDatabase";
	/**
	 * The column has integer affinity, so SQLite stores numeric-looking text such as "12" as an
	 * integer and keeps other text as text. getString reads either back as text.
	 */
	private static final String CREATE_TABLE = "create table VideoDetailTable(_id integer primary key autoincrement, "
		    + "video_name integer );";
	    
	
	 private static final String DATABASE_TABLE = "VideoDetailTable";
	 private static final int DATABASE_VERSION = 1;
	 String _Id_key = "_id";
	 String video_name_key = "video_name";
	 private SQLiteDatabase db = null;
	 
	 Context ctx;
	
	 public DBHandler(Context ctx) {
		 this.ctx = ctx;
		 // On every run after the first, the table already exists, so execSQL throws and the
		 // exception is printed. db was assigned first, so it stays open.
		 try {
			 db  = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			 db.execSQL(CREATE_TABLE);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	 }
	 
	 /**
	  * Reassigns the shared db handle. Because openOrCreateDatabase creates a missing file, this
	  * returns false only when opening throws.
	  */
	 public boolean dbExists() {
	       boolean db_exists=false;
	    	try
		       {
		           db  = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		    	    if(db!=null)db_exists=true;
		       }
			       catch(Exception ex)
			       {
			    	   ex.printStackTrace();
			    	   
			       }
		
			return db_exists;
	    }
	 
	 public void close() {
		    db.close();
	 }
	 
	 public long insertVideoDetail(String Video_name) {

		    ContentValues initialValues = new ContentValues();
		    initialValues.put(video_name_key, Video_name);
		   
		    // Returns the new row's _id, or -1 if the insert failed.
		    long id=db.insert(DATABASE_TABLE, null, initialValues);
		    System.out.println("in insert all detail method of dbhandler class1111");
		    return id;
		  }
	 
	 public void deleteDetail(long rowId)
	 {
		 System.out.println("delete detail method called in data base for rowid  "+rowId);
		 db.delete(DATABASE_TABLE, _Id_key + "="+rowId, null);
		 
	 }
	
	 public void deleteAllDetails()
	 {
		 db.execSQL("delete from VideoDetailTable");
	 }
	 public List<VideoDetail> fetchAllSavedVideoDetails() {

		    ArrayList<VideoDetail> ret_locations = new ArrayList<VideoDetail>();
		    
		    System.out.println("dfvdjxkvxk");
		    Cursor c = db.query(DATABASE_TABLE, new String[] {_Id_key, video_name_key},
		        null, null, null, null, null);
		    int numRows = c.getCount();
		    c.moveToFirst();
		    // Rows are walked by count after moveToFirst, so an empty table gives an empty list.
		    // Columns 0 and 1 follow the projection order, _id then video_name.
		    for (int i = 0; i < numRows; ++i) {
		      VideoDetail info = new VideoDetail();
		      
		        info._Id =  c.getLong(0);
		      info.video_name = c.getString(1);
		     
		      ret_locations.add(info);
		      c.moveToNext();
		    }
		    c.close();
		    
		    return ret_locations;
		  }
	 
	 
	 
	
}
