package app.container;

/**
 * Gives only the page index, never the page itself.
 */
public interface CurrentPageProvider
{
	/**
	 * Returns the index of the page shown now.
	 */
	int getCurrentPage();

}
