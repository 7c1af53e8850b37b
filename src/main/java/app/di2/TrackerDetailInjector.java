package app.di2;

/**
 * Implemented by the generated component that HiltTrackerDetailFragment casts to.
 */
public interface TrackerDetailInjector
{
	/**
	 * Injects a TrackerDetailFragment once, from its attach step.
	 */
	void inject(TrackerDetailFragment fragment);
}
