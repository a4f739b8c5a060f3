package sollabex.hot.puzzle_lite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's saved choices and the content server's answers, as the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

	@Test
	public void anEmptySavedChoiceReadsAsEmpty() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SubCategoryFile subCategory = new SubCategoryFile(context);
		subCategory.setSubCategory("");
		RandomArray randomArray = new RandomArray(context);
		randomArray.setArrayData("");
		MainCategoryFile mainCategory = new MainCategoryFile(context);
		mainCategory.setMainCategory("");
		GameLevelOptions level = new GameLevelOptions(context);
		level.setGameLevel("");
		NumberOfPieces pieces = new NumberOfPieces(context);
		pieces.setNumberOfPieces("");
		ExecutorService reader = Executors.newCachedThreadPool();
		for (Callable<String> read : List.<Callable<String>>of(subCategory::getSubCategory, randomArray::getArrayData,
				mainCategory::getMainCategory, level::getGameLevel, pieces::getNumberOfPieces))
			assertEquals("", reader.submit(read).get(10, TimeUnit.SECONDS));
	}

	@Test
	public void indentedCategoriesParseToTheirValues() {
		MyXMLParser parser = new MyXMLParser("CatagoryXML");
		parser.parse("<Root>\n  <Record>\n    <CatId>1</CatId>\n    <CatName>Landscapes</CatName>\n  </Record>\n</Root>");
		assertEquals("1", parser.getCategories().get(0).CATEGORY_ID);
		assertEquals("Landscapes", parser.getCategories().get(0).CATEGORY_NAME);
	}
}
