package app.util;

import android.content.Intent;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for the Intent block in openActivity; a non-Intent argument fails the cast.
 */
public final class IntentAction extends Lambda implements Function1 {
    public static final IntentAction instance = new IntentAction();
    public IntentAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((Intent) it, "$this$null");
        return Unit.INSTANCE;
    }
}
