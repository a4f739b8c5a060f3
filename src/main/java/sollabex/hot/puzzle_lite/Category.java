/*
 * Holds a category's id and name as two plain strings.
 */
package sollabex.hot.puzzle_lite;

class Category
{
	
	String CATEGORY_ID;
	String CATEGORY_NAME;
}
