package app.container;

public interface PageSelectionListener
{
	/**
	 * Receives the index of the newly selected page.
	 */
	void onPageSelected(int index);
}
