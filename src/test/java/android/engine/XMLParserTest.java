package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XMLParserTest {

	@Test
	public void readsEachTagOfTheConfig() {
		XMLParser parser = new XMLParser();
		parser.parseXML("<Config><ApplicationName>Puzzle</ApplicationName><Offset>7</Offset><DUC>d1</DUC>"
				+ "<AppVersionNo>2</AppVersionNo><AppBuildNo>3</AppBuildNo><FileType>1</FileType>"
				+ "<AdsID>4</AdsID><EngVerNo>5</EngVerNo><FreeAppStatus>1</FreeAppStatus>"
				+ "<BuyAppStatus>0</BuyAppStatus><AdsStatus>1</AdsStatus><CPButtonStatus>0</CPButtonStatus></Config>");
		assertEquals("Puzzle", parser.getApplicationName());
		assertEquals("7", parser.getOffset());
		assertEquals("d1", parser.getDUC());
		assertEquals("2", parser.getAppVersionNo());
		assertEquals("3", parser.getAppBuildNo());
		assertEquals("1", parser.getFileType());
		assertEquals("4", parser.getAdsID());
		assertEquals("5", parser.getEngVerNo());
		assertEquals("1", parser.getFreeAppStatus());
		assertEquals("0", parser.getBuyAppStatus());
		assertEquals("1", parser.getAdsStatus());
		assertEquals("0", parser.getCPButtonStatus());
	}

	@Test
	public void aNewParseForgetsTheLastOneAndMissingTagsAreNull() {
		XMLParser parser = new XMLParser();
		parser.parseXML("<Config><DUC>d1</DUC></Config>");
		parser.parseXML("<Config><Offset>9</Offset></Config>");
		assertEquals("9", parser.getOffset());
		assertNull(parser.getDUC());
	}
}
