/*
 * A do-nothing block over an HttpUrl.Builder that checks its argument is non-null. sendGet uses it
 * when bit 8 of its mask is set, leaving the URL unchanged.
 */
package app.util;

import okhttp3.HttpUrl;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UrlBuilderBlock extends Lambda implements Function1 {
    public static final UrlBuilderBlock instance = new UrlBuilderBlock();
    public UrlBuilderBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((HttpUrl.Builder) it, "$this$null");
        return Unit.INSTANCE;
    }
}
