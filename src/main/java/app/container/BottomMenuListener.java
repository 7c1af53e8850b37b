package app.container;

/**
 * Passed to ContainerCallbacks.showBottomMenu, which reports clicks through it.
 */
public interface BottomMenuListener
{
	/**
	 * Receives the index of the clicked bottom-menu button (0 export, 1 delete, 2 download video,
	 * 3 download background music).
	 */
	void onBottomMenuClick(int index);
}
