/*
 * Fragment hosting a two-page ViewPager, with detail at index 0 and videos at index 1, switched by
 * a BottomNavBar. setupViews connects the pager adapter to the fixed fragments list. It also
 * installs a tab listener that moves the pager, recolours the status bar for pages implementing
 * TabItem, and treats the third tab as back. View lookups go through findCachedView, whose cache
 * is cleared when the view is destroyed. setupViews and getCurrentPage both need the view to
 * exist.
 */
package app.dorneno.tracker.presentation.ui.container;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.dorneno.tracker.data.repository.AppUtils;
import app.ui.base.BaseFragment;
import app.container.CurrentPageProvider;
import app.container.VideoContainerFragment;
import app.di2.TrackerDetailFragment;
import app.dorneno.tracker.R;
import app.dorneno.tracker.presentation.ui.widgets.NonSwipeAbleViewPager;
import app.dorneno.tracker.presentation.ui.widgets.bottomnav.BottomNavBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DetailContainer extends BaseFragment implements CurrentPageProvider {
    /**
     * Created once per container and never replaced, so the adapter and the tab listener index
     * into the same list, with tab i mapping to fragments.get(i).
     */
    public final List<BaseFragment> fragments = CollectionsKt.listOf(new BaseFragment[]{new TrackerDetailFragment(), new VideoContainerFragment()});
    /**
     * Maps view ids to looked-up views; created on the first lookup and emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Pages implementing this choose the status bar colour and icon style applied when their tab
     * is selected.
     */
    public interface TabItem {
        int getStatusBarColor();

        boolean isLightStatusBar();
    }

    /**
     * Page count follows the fragments list. Only the current page's fragment is resumed; the
     * others stay started.
     */
    public final class DetailPagerAdapter extends FragmentPagerAdapter {
        @Override
        public Fragment getItem(int position) {
            return DetailContainer.this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return DetailContainer.this.fragments.size();
        }

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
    }

    /**
     * Returns null without caching anything if the view is not created yet. A search that finds
     * nothing stores null, which the next call treats as a miss and searches again. For example,
     * the first call for viewPager searches the tree, and later calls return the stored view.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dropping the entries here releases references to the destroyed view hierarchy.
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        // Clears the cache here as well, so lookups after the view is recreated resolve against
        // the current view.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_container;
    }

    @Override
    public void setupViews() {
        // findCachedView returns null before the view exists, so this must run after the view is
        // created, or setAdapter throws NullPointerException.
        NonSwipeAbleViewPager viewPager = (NonSwipeAbleViewPager) findCachedView(R.id.viewPager);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new DetailPagerAdapter(fragmentManager));
        ((BottomNavBar) findCachedView(R.id.bottomNavBar)).setListener(new BottomNavBar.OnTabSelectionListener() {
            // Returns true in every branch, so the bar accepts each selection; with no activity
            // attached, the back tab does nothing.
            @Override
            public boolean canSelectTab(final int i) {
                // the third tab closes the screen instead of switching pages
                if (i == 2) {
                    ComponentActivity activity = DetailContainer.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return true;
                    }
                    return true;
                }
                ViewPager viewPager = (NonSwipeAbleViewPager) DetailContainer.this.findCachedView(R.id.viewPager);
                // Switches to the page at the tab's index with a smooth scroll, before the status
                // bar is updated.
                viewPager.setCurrentItem(i, true);
                Object obj = DetailContainer.this.fragments.get(i);
                // Fragments that do not implement TabItem leave the status bar as it was.
                if (!(obj instanceof TabItem)) {
                    obj = null;
                }
                TabItem tabItem = (TabItem) obj;
                if (tabItem != null) {
                    FragmentActivity activity = DetailContainer.this.getActivity();
                    if (activity != null) {
                        AppUtils.setStatusBarColor(activity, tabItem.getStatusBarColor(), tabItem.isLightStatusBar());
                        return true;
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onTabReselected(int i) {
            }
        });
    }

    /**
     * Returns the current page index: 0 for detail, 1 for videos.
     */
    @Override
    public int getCurrentPage() {
        // Throws NullPointerException if called before the view exists, since findCachedView then
        // returns null.
        NonSwipeAbleViewPager viewPager = (NonSwipeAbleViewPager) findCachedView(R.id.viewPager);
        return viewPager.getCurrentItem();
    }
}
