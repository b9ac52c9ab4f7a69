/*
 * A do-nothing result block that checks its String is non-null. sendGet uses it when bit 32 of its
 * mask is set, which discards the response text.
 */
package app.util;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StringBlock extends Lambda implements Function1 {
    public static final StringBlock instance = new StringBlock();
    public StringBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((String) it, "$this$null");
        return Unit.INSTANCE;
    }
}
