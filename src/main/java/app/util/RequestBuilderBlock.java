package app.util;

import da.Request;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for the request block in sendGet; non-builder arguments fail the cast.
 */
public final class RequestBuilderBlock extends Lambda implements Function1 {
    public static final RequestBuilderBlock instance = new RequestBuilderBlock();
    public RequestBuilderBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((Request.Builder) it, "$this$null");
        return Unit.INSTANCE;
    }
}
