package app.util;

import da.HttpUrl;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for the URL block in sendGet; non-builder arguments fail the cast.
 */
public final class UrlBuilderBlock extends Lambda implements Function1 {
    public static final UrlBuilderBlock instance = new UrlBuilderBlock();
    public UrlBuilderBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((HttpUrl.Builder) it, "$this$null");
        return Unit.INSTANCE;
    }
}
