package app.util;

import da.OkHttpClient;

import q9.Lambda;
import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

/**
 * Shared no-op default for the block in createClient; non-client arguments fail the cast.
 */
public final class ClientBlock extends Lambda implements Function1 {
    public static final ClientBlock instance = new ClientBlock();
    public ClientBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.d((OkHttpClient) it, "$this$null");
        return Unit.INSTANCE;
    }
}
