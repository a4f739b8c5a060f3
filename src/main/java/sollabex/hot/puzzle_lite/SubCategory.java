/*
 * Holds the name, logo and id of one subcategory as plain strings.
 */
package sollabex.hot.puzzle_lite;

class SubCategory
{
   String SUB_CATEGORY_NAME;
   String SUB_CATEGORY_LOGO;
   String SUB_CATEGORY_ID;
	
}//class end
