/*
 * A do-nothing block over a Request.Builder that checks its argument is non-null. sendGet uses it
 * when bit 16 of its mask is set, leaving the request as built.
 */
package app.util;

import okhttp3.Request;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RequestBuilderBlock extends Lambda implements Function1 {
    public static final RequestBuilderBlock instance = new RequestBuilderBlock();
    public RequestBuilderBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Request.Builder) it, "$this$null");
        return Unit.INSTANCE;
    }
}
