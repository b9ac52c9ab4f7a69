/*
 * Asks for VPN consent through the activity-result API. The launcher calls getSynchronousResult
 * first; if consent is needed it stashes the intent from VpnService.prepare and returns null, so
 * createIntent is then called and hands that intent over. Otherwise FALSE is delivered at once.
 */
package app.vpn.ui;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;
import com.github.shadowsocks.preference.DataStore;

public final class VpnPermissionContract extends ActivityResultContract {
    public Intent pendingIntent;

    @Override
    public Intent createIntent(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = pendingIntent;
        // Throws unless getSynchronousResult stored an intent just before; clearing it stops a
        // stale intent from being reused.
        Intrinsics.checkNotNull(intent);
        pendingIntent = null;
        return intent;
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        DataStore dataStore = DataStore.INSTANCE;
        String str = DataStore.store.getString("serviceMode");
        // An unset mode counts as vpn; any other mode skips the prepare check.
        if (Intrinsics.areEqual(str == null ? "vpn" : str, "vpn")) {
            Intent prepare = VpnService.prepare(context);
            if (prepare != null) {
                pendingIntent = prepare;
                return null;
            }
        }
        return new ActivityResultContract.SynchronousResult<Boolean>(Boolean.FALSE);
    }

    @Override
    public Object parseResult(int i, Intent intent) {
        // True for any code but -1, so false means the consent screen returned RESULT_OK, matching
        // the synchronous FALSE.
        return i != -1;
    }
}
