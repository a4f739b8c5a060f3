package android.engine;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the engine's XML (Configxml.txt, the upgraded apps list): the text of
 * each tag, in the order the tags come.
 */
public class XMLParser {

	private Hashtable<String, Vector<String>> values = new Hashtable<String, Vector<String>>();

	public void parseXML(String xml) {
		values.clear();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			xmlReader.setContentHandler(new TagHandler());
			xmlReader.parse(new InputSource(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The texts of every tag of that name. */
	public Vector<String> getValues(String tag) {
		Vector<String> tagValues = values.get(tag);
		return tagValues != null ? tagValues : new Vector<String>();
	}

	private String getValue(String tag) {
		Vector<String> tagValues = getValues(tag);
		return tagValues.isEmpty() ? null : tagValues.firstElement();
	}

	public String getApplicationName() {
		return getValue("ApplicationName");
	}

	public String getOffset() {
		return getValue("Offset");
	}

	public String getDUC() {
		return getValue("DUC");
	}

	public String getAppVersionNo() {
		return getValue("AppVersionNo");
	}

	public String getAppBuildNo() {
		return getValue("AppBuildNo");
	}

	public String getFileType() {
		return getValue("FileType");
	}

	public String getAdsID() {
		return getValue("AdsID");
	}

	public String getEngVerNo() {
		return getValue("EngVerNo");
	}

	public String getFreeAppStatus() {
		return getValue("FreeAppStatus");
	}

	public String getBuyAppStatus() {
		return getValue("BuyAppStatus");
	}

	public String getAdsStatus() {
		return getValue("AdsStatus");
	}

	public String getCPButtonStatus() {
		return getValue("CPButtonStatus");
	}

	class TagHandler extends DefaultHandler {

		private StringBuilder builder = new StringBuilder();

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			builder.setLength(0);
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			builder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			Vector<String> tagValues = values.get(localName);
			if (tagValues == null) {
				tagValues = new Vector<String>();
				values.put(localName, tagValues);
			}
			tagValues.add(builder.toString().trim());
			builder.setLength(0);
		}
	}
}
