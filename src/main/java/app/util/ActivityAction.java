/*
 * A do-nothing block over an Activity. It checks that its argument is non-null and returns Unit.
 * ActivityUtils.finishActivity falls back to it when bit 4 of its mask is set.
 */
package app.util;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAction extends Lambda implements Function1 {
    public static final ActivityAction instance = new ActivityAction();
    public ActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Activity) it, "$this$null");
        return Unit.INSTANCE;
    }
}
