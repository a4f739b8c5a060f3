/*
 * Public, non-final static request URLs for the category, subcategory, image and video queries,
 * each with fixed ids, sizes and other values built into its query string.
 */
package sollabex.hot.puzzle_lite;

public class UrlConstants 
{
	public static String mainCatogryUrl="http://cms.example/java/VideoResponse.aspx?GetCat=xxx&type=2";
	public static String subCatogryUrl="http://cms.example/java/VideoResponse.aspx?catid=1&duc=j214&offset=1077&type=2";
	public static String imageDownloadUrl="http://cms.example/java/VideoResponse.aspx?catid=1&scatid=44&imgsize=360*480&duc=j214&offset=1077&type=2";
	public static String videoDownloadUrl="http://cms.example/java/VideoResponse.aspx?catid=1&scatid=4&videosize=360*480&duc=j214&offset=1077&type=2";
}
