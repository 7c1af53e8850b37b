/*
 * Tab fragment of the detail container that only inflates its layout and asks for a white status
 * bar with dark icons; its view setup and cache clearing do nothing.
 */
package app.container;

import android.graphics.Color;

import app.ui.base.BaseFragment;
import app.dorneno.tracker.R;
import app.dorneno.tracker.presentation.ui.container.DetailContainer;

public final class VideoContainerFragment extends BaseFragment implements DetailContainer.TabItem
{
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_video_container;
	}

	@Override
	public int getStatusBarColor()
	{
		return Color.WHITE;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

	}

	@Override
	public boolean isLightStatusBar()
	{
		return true;
	}

	@Override
	public void setupViews()
	{
	}

	@Override
	public void clearFindViewByIdCache()
	{
	}
}
