/*
 * A do-nothing block over an Intent. It checks that its argument is non-null and returns Unit.
 * openActivity falls back to it when bit 4 of its mask is set.
 */
package app.util;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IntentAction extends Lambda implements Function1 {
    public static final IntentAction instance = new IntentAction();
    public IntentAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Intent) it, "$this$null");
        return Unit.INSTANCE;
    }
}
