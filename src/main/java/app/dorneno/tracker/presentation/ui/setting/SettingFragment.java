/*
 * Settings screen whose only wired action is a back button. setupViews registers the fragment
 * itself as the button's click listener, and onClick passes the click on to the activity's back
 * handling. Views are found through a lazily filled id cache that is emptied when the view is
 * destroyed.
 */
package app.dorneno.tracker.presentation.ui.setting;

import android.view.View;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.dorneno.tracker.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Id-to-view cache, created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Same per-fragment view cache as the container: it returns null before the view exists and is
     * cleared when the view is destroyed.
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
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // No view model is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void setupViews() {
        ((ImageButton) findCachedView(R.id.btnBack)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Intrinsics.areEqual is a null-safe equals; clicks from any other view are ignored, and
        // without an attached activity a click does nothing.
        if (Intrinsics.areEqual(view, findCachedView(R.id.btnBack))) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
