package app.util;

import android.app.Activity;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for an Activity callback; a non-Activity argument fails the cast.
 */
public final class ActivityAction extends Lambda implements Function1 {
    public static final ActivityAction instance = new ActivityAction();
    public ActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((Activity) it, "$this$null");
        return Unit.INSTANCE;
    }
}
