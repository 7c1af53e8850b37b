package app.container;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * What a screen asks of the container it runs in: the rewarded ad, the bottom menu and messages.
 */
public interface ContainerCallbacks
{
	void loadRewardedAd();

	void hideBottomMenu();

	/**
	 * The callback gets the rewarded ad's events, such as the reward being earned.
	 */
	boolean showAd(RewardedAdCallback callback);

	void showMessage(int messageRes);


	/**
	 * Button flags are boxed, so any of them may be null.
	 */
	void setBottomMenuState(Boolean export, Boolean delete, Boolean downloadVideo, Boolean downloadMusic);


	/**
	 * The listener is given the index of each bottom-menu button that is clicked.
	 */
	void showBottomMenu(int mode, BottomMenuListener listener);
}
