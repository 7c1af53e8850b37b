package app.dorneno.tracker.presentation.ui.splash;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dorneno.tracker.R;
import app.dorneno.tracker.presentation.utilities.work.YoutubeDLUpdateWorker;

import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;

import com.airbnb.lottie.LottieAnimationView;

import f.a0.h_2;
import f.a0.o_2;
import f.a0.p_2;
import f.a0.t;
import f.a0.v;
import f.a0.y.l_2;
import f.i.b.e_2;

import java.util.HashMap;
import java.util.List;

import m.q.b.i_2;
import m.q.b.n_2;

/**
 * Splash screen that plays the logo animation, moves to the tracker list once it ends, and queues
 * the update work when created.
 */
public final class SplashFragment extends BaseFragment {
    public HashMap findViewCache;
    public final m.c_2 viewModelLazy;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public BaseViewModel createViewModel() {
        return (SplashViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void setupViews() {
        // Registers the listener directly on the animation's listener list
        ((LottieAnimationView) findCachedViewById(R.id.logoView)).n.j.i.add(new Animator.AnimatorListener() {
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
                // Navigates only after the animation finishes, so the splash is shown for the full
                // animation length.
                e_2.s(SplashFragment.this).d(R.id.action_splashFragment_to_trackerListFragment);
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
     * Caches each looked-up view by id; returns null before the fragment's view exists and caches
     * nothing then, so a later call can retry.
     */
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.L;
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void X(Bundle bundle) {
        super.X(bundle);
        Context requireContext = w0();
        i_2.b(requireContext, "requireContext()");
        l_2 instance = l_2.c(requireContext.getApplicationContext());
        i_2.b(instance, "WorkManager.getInstance(\u2026ext().applicationContext)");
        // Blocks until the work info for the unique name is known, then takes the first entry, or
        // null when no work of that name exists.
        t workInfo = (t) m.m.c_2.a((List) ((f.a0.y.t.u.a) instance.d("youtubedl_update_work")).get());
        t.a state = workInfo != null ? workInfo.b : null;
        // A running or enqueued update is left alone, so reopening the splash never starts a
        // second update.
        if (state == t.a.RUNNING || state == t.a.ENQUEUED) {
            r.a.a.b("Update is already in progress");
            return;
        }
        f.a0.c_2.a constraintsBuilder = new f.a0.c_2.a();
        // The update only runs while a network connection is available.
        constraintsBuilder.a = o_2.CONNECTED;
        f.a0.c_2 constraints = new f.a0.c_2(constraintsBuilder);
        i_2.b(constraints, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        v.a requestBuilder = new p_2.a(YoutubeDLUpdateWorker.class);
        requestBuilder.c.add("youtubedl_update_work");
        requestBuilder.b.j = constraints;
        p_2 workRequest = (p_2) requestBuilder.a();
        i_2.b(workRequest, "OneTimeWorkRequestBuilde\u2026nts)\n            .build()");
        // KEEP means an existing pending work of this name wins over this request, which also
        // covers a race with the check above.
        instance.b("youtubedl_update_work", h_2.KEEP, workRequest);
        r.a.a.b("Update queued. Check notification for progress");
    }

    @Override
    public void c0() {
        super.c0();
        ((LottieAnimationView) findCachedViewById(R.id.logoView)).c();
        clearFindViewByIdCache();
    }

    public SplashFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // The view model is created lazily from this fragment's own ViewModelStore, so it lives as
        // long as the fragment.
        this.viewModelLazy = e_2.p(this, n_2.a(SplashViewModel.class), new ViewModelStoreSupplier(ownerProducer), null);
    }
}
