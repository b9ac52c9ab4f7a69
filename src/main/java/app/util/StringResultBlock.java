package app.util;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for the result callback in sendPost; non-String arguments fail the cast.
 */
public final class StringResultBlock extends Lambda implements Function1 {
    public static final StringResultBlock instance = new StringResultBlock();
    public StringResultBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((String) it, "$this$null");
        return Unit.INSTANCE;
    }
}
