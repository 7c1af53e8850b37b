package app.di2;

public interface FragmentInjector
{
	/**
	 * Only TrackerDetailFragment is injected through this interface.
	 */
	void inject(TrackerDetailFragment fragment);
}
