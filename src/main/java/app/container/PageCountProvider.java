package app.container;

public interface PageCountProvider
{
	/**
	 * Returns how many pages are available.
	 */
	int getPageCount();

}
