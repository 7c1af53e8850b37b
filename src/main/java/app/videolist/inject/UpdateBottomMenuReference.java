/*
 * Wraps VideoListFragment's updateBottomMenuIfNeeded as a one-argument Kotlin function bound to a
 * given fragment, so it can be passed wherever a Function1 callback is expected.
 */
package app.videolist.inject;

import app.dorneno.tracker.presentation.ui.videolist.VideoListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class UpdateBottomMenuReference extends FunctionReference implements Function1 {
    public UpdateBottomMenuReference(VideoListFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "updateBottomMenuIfNeeded";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoListFragment.class);
    }

    @Override
    public final String getSignature() {
        return "updateBottomMenuIfNeeded(Z)V";
    }

    @Override
    public Object invoke(Object var1) {
        // The argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException. The call goes through the fragment class's static accessor with
        // the bound receiver.
        boolean booleanValue = (Boolean) var1;
        VideoListFragment.updateBottomMenuIfNeeded((VideoListFragment) this.receiver, booleanValue);
        return Unit.INSTANCE;
    }
}
