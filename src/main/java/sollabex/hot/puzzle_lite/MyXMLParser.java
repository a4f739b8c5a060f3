/*
 * SAX-based parser that reads one of four XML reply shapes, chosen by the type string given at
 * construction: category records, subcategory records, a single image path or a single video path.
 * parse clears the record lists, then runs the inner handler, which gathers element text in a
 * shared builder and stores it when matching end tags arrive. Callers read the results afterwards
 * through the getters, and an instance can be reused by calling parse again.
 */
package sollabex.hot.puzzle_lite;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class MyXMLParser {

	/**
	 * Mode string compared, ignoring case, with CatagoryXML, SubCatagoryXML, ImagePathXML and
	 * VideoPathXML; any other value parses without storing anything.
	 */
	public String XML_TYPE;

	/** XML Categories Tag */
	String ROOT_TAG = "Root";
	String RECORD_TAG = "Record";
	String CATEGORY_NAME = "CatName";
	String CATEGORY_ID = "CatId";

	/** 
	 * This Array contains the parsed data which will be returned from
	 * getCategories() method.
	 */

	ArrayList<Category> catagories;

	/** XML SubCategories Tags */
	String SUB_CATEGORY_NAME = "subcatname";
	String SUB_CATEGORY_ID = "subcatid";
	String SUB_CATEGORY_LOGO = "ThumbNail";
	
	/** 
	 * This Array contains the parsed data which will be returned from
	 * getSubCategories() method.
	 */
	ArrayList<SubCategory> subCatagories;
	
	/** XML Image Tag */
	String IMAGE_PATH = "ImagePath";

	/** XML Video Tag */
	String VIDEO_PATH = "VideoPath";

	/**
	 * Text of the current element, created in startDocument and reset at every start and end tag.
	 */
	private StringBuilder builder;

	public MyXMLParser(String xmlType) {
		XML_TYPE = xmlType;
		catagories = new ArrayList<Category>();
		subCatagories = new ArrayList<SubCategory>();
	}

	/**
	 * A null string makes getBytes throw, which is caught and printed like any parse error. Bytes
	 * use the platform default charset. Record lists are cleared first but path and v_path are
	 * not, so they keep an earlier value when a new reply lacks the tag.
	 */
	public void parse(String xml) {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes localName carry the tag name that the handler matches against.
		factory.setNamespaceAware(true);

		try {

			if (catagories.size() > 0)
				catagories.clear();

			if (subCatagories.size() > 0)
				subCatagories.clear();

			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			try {
				// Turns off loading of external entities; if the parser does not recognise these
				// features, parsing continues with its defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// parser does not support these features
			}
			RssHandler handler = new RssHandler();
			xmlReader.setContentHandler(handler);
			ByteArrayInputStream bytsrm = new ByteArrayInputStream(
					xml.getBytes());
			xmlReader.parse(new InputSource(bytsrm));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ArrayList<Category> getCategories() {
		System.out.println("*** in maxparse getCategories method catagories="+catagories);
		return catagories;
	}

	public ArrayList<SubCategory> getSubCategories() {

		return subCatagories;

	}

	String path;
	public String getImagePath() {

		return path;
	}

	String v_path;
	public String getVideoPath() {

		return v_path;
	}

	/**
	 * Gathers text per element and acts on end tags according to XML_TYPE.
	 */
	class RssHandler extends DefaultHandler {

		Category curCategory;
		SubCategory curSubCategory;

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);

			// characters may arrive in several pieces for one element, so they are appended rather
			// than assigned.
			builder.append(ch, start, length);

		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			super.endElement(uri, localName, name);

			// Fields are stored only after a Record start tag has created the current object; for
			// example <Record><CatId>5</CatId><CatName>Sports</CatName></Record> yields one
			// Category with id 5 and name Sports, added at the Record end tag.
			if (XML_TYPE.equalsIgnoreCase("CatagoryXML")) {
				if (curCategory != null) {
					if (localName.equalsIgnoreCase(CATEGORY_ID)) {
						curCategory.CATEGORY_ID = builder.toString();						
					} else if (localName.equalsIgnoreCase(CATEGORY_NAME)) {
						curCategory.CATEGORY_NAME = builder.toString();						
					} else if (localName.equalsIgnoreCase(RECORD_TAG)) {
						catagories.add(curCategory);						
					}
				}

			} else if (XML_TYPE.equalsIgnoreCase("SubCatagoryXML")) {
				if (curSubCategory != null) {
					if (localName.equalsIgnoreCase(SUB_CATEGORY_ID)) {
						curSubCategory.SUB_CATEGORY_ID = builder.toString();
					}
					if (localName.equalsIgnoreCase(SUB_CATEGORY_NAME)) {
						curSubCategory.SUB_CATEGORY_NAME = builder.toString();
						
					} else if (localName.equalsIgnoreCase(SUB_CATEGORY_LOGO)) {
						curSubCategory.SUB_CATEGORY_LOGO = builder.toString();
						
					} else if (localName.equalsIgnoreCase(RECORD_TAG)) {
						subCatagories.add(curSubCategory);	
						
					}
				}

			}
			else if(XML_TYPE.equalsIgnoreCase("ImagePathXML"))
			{
				if (localName.equalsIgnoreCase(IMAGE_PATH)) {
					path = builder.toString();					
				}
			}
			else if(XML_TYPE.equalsIgnoreCase("VideoPathXML"))
			{
				// If several VideoPath elements appear, the last one wins.
				if (localName.equalsIgnoreCase(VIDEO_PATH)) {
					v_path = builder.toString();					
				}
			}

			// Clearing after each end tag means a parent's text holds only what follows its last
			// child.
			builder.setLength(0);

		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			builder = new StringBuilder();

		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, name, attributes);
			// Reset here too, so text before a child tag does not leak into the child's value.
			builder.setLength(0);

			if (XML_TYPE.equalsIgnoreCase("CatagoryXML")) {
				if (localName.equalsIgnoreCase(RECORD_TAG)) {
					curCategory = new Category();
				}
			}

			if (XML_TYPE.equalsIgnoreCase("SubCatagoryXML")) {
				if (localName.equalsIgnoreCase(RECORD_TAG)) {
					curSubCategory = new SubCategory();
				}
			}

		}

	}
}
