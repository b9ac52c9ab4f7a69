/*
 * A do-nothing block over an OkHttpClient. It checks that its argument is non-null and returns
 * Unit. createClient$default uses it when bit 2 of its mask is set.
 */
package app.util;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClientBlock extends Lambda implements Function1 {
    public static final ClientBlock instance = new ClientBlock();
    public ClientBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((OkHttpClient) it, "$this$null");
        return Unit.INSTANCE;
    }
}
