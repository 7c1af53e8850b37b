package app.container;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public interface AdController
{
	void loadAd2();

	void destroyAd();

	boolean showAd(RewardedAdCallback callback);

	void setRewardAmount(int reward);


	/**
	 * Consent flags are boxed, so any of them may be null.
	 */
	void setConsent(Boolean coppa, Boolean underAgeOfConsent, Boolean padding2, Boolean padding3);


	/**
	 * The listener is given an index once the placement request resolves.
	 */
	void requestAdWithPlacement(int type, PageSelectionListener listener);
}
