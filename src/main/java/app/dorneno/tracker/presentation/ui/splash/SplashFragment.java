/*
 * Splash screen that starts a background update worker and moves to the tracker list when its logo
 * animation ends. onCreate checks the unique work named youtubedl_update_work and enqueues a
 * network-bound YoutubeDLUpdateWorker only if none is running or queued. setupViews hooks
 * navigation to the end of the Lottie logo animation, and onDestroyView stops that animation and
 * empties the view cache that findCachedViewById fills. The view model comes lazily from the
 * fragment's own store through FragmentSupplier and ViewModelStoreSupplier.
 */
package app.dorneno.tracker.presentation.ui.splash;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dorneno.tracker.R;
import app.dorneno.tracker.presentation.utilities.work.YoutubeDLUpdateWorker;

import app.dorneno.tracker.presentation.ui.splash.injection.HiltSplashFragment;
import app.ui.base.BaseViewModel;

import com.airbnb.lottie.LottieAnimationView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SplashFragment extends HiltSplashFragment {
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap findViewCache;
    /**
     * Resolved on the first getValue, which createViewModel triggers.
     */
    public final Lazy<SplashViewModel> viewModelLazy;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public BaseViewModel createViewModel() {
        return this.viewModelLazy.getValue();
    }

    @Override
    public void setupViews() {
        // Registers the listener directly on the animation's listener list
        ((LottieAnimationView) findCachedViewById(R.id.logoView)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Navigation happens only at the end, so the splash stays on screen until the
                // animation finishes.
                FragmentKt.findNavController(SplashFragment.this).navigate(R.id.action_splashFragment_to_trackerListFragment);
            }
        });
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A null lookup result is stored too, but a
     * stored null reads as a miss, so that id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this.findViewCache.put(id, foundView);
        return foundView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(workManager, "WorkManager.getInstance(\u2026ext().applicationContext)");
        WorkInfo workInfo;
        try {
            // get() waits for WorkManager's query to finish; only the first WorkInfo is checked,
            // and it is null when work with this name was never enqueued.
            workInfo = CollectionsKt.firstOrNull(workManager.getWorkInfosForUniqueWork("youtubedl_update_work").get());
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted or failed query is rethrown unchecked, which makes onCreate fail.
            throw new IllegalStateException(e);
        }
        WorkInfo.State state = workInfo != null ? workInfo.getState() : null;
        // Finished states such as SUCCEEDED, FAILED or CANCELLED fall through and enqueue a fresh
        // run.
        if (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED) {
            Timber.d("Update is already in progress");
            return;
        }
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The worker is held back until some network connection is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(YoutubeDLUpdateWorker.class);
        requestBuilder.addTag("youtubedl_update_work");
        requestBuilder.setConstraints(constraints);
        OneTimeWorkRequest workRequest = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde\u2026nts)\n            .build()");
        // KEEP leaves any unfinished work with this name in place, so even if work was queued
        // after the check above, no second run is added.
        workManager.enqueueUniqueWork("youtubedl_update_work", ExistingWorkPolicy.KEEP, workRequest);
        Timber.d("Update queued. Check notification for progress");
    }

    @Override
    public void onDestroyView() {
        // Stops the logo animation and then drops the cached views, which belong to the view
        // hierarchy being destroyed.
        super.onDestroyView();
        ((LottieAnimationView) findCachedViewById(R.id.logoView)).cancelAnimation();
        clearFindViewByIdCache();
    }

    public SplashFragment() {
        // The supplier returns this fragment, so the view model lives in the fragment's own
        // ViewModelStore; the null factory producer selects the default factory.
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreSupplier(ownerProducer), null);
    }
}
