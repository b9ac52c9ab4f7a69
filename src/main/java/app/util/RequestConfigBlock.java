package app.util;

import da.Request;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for the request block in sendPost; non-builder arguments fail the cast.
 */
public final class RequestConfigBlock extends Lambda implements Function1 {
    public static final RequestConfigBlock instance = new RequestConfigBlock();
    public RequestConfigBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((Request.Builder) it, "$this$null");
        return Unit.INSTANCE;
    }
}
