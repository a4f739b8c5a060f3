package sollabex.hot.puzzle_lite;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

	private static List<String> names(DBHandler db) {
		List<String> names = new ArrayList<String>();
		for (DBHandler.VideoDetail detail : db.fetchAllSavedVideoDetails())
			names.add(detail.video_name);
		return names;
	}

	@Test
	public void keepsListsAndDeletesSavedVideoNames() {
		DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
		db.insertVideoDetail("sunset.3gp");
		long birds = db.insertVideoDetail("birds.3gp");
		db.insertVideoDetail("cats.3gp");
		db.close();

		db = new DBHandler(RuntimeEnvironment.getApplication());
		assertEquals(List.of("sunset.3gp", "birds.3gp", "cats.3gp"), names(db));
		db.deleteDetail(birds);
		assertEquals(List.of("sunset.3gp", "cats.3gp"), names(db));
		db.deleteAllDetails();
		assertEquals(List.of(), names(db));
	}
}
