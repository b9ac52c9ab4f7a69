/*
 * Function applied to an Intent before it is started: it puts a web_url extra with the store
 * details page address for this app, built from the stored context's package name, and returns
 * Unit.
 */
package app.vpn.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreLinkIntent extends Lambda implements Function1 {
    public final Context context;

    public StoreLinkIntent(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        Intent start = (Intent) obj;
        Intrinsics.checkNotNullParameter(start, "$this$start");
        start.putExtra("web_url", Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName()));
        return Unit.INSTANCE;
    }
}
