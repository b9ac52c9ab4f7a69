/*
 * Activity-result contract that opens ServerActivity, ignoring its input, and reports true only
 * when the activity finished with result code -1, RESULT_OK; a cancel or any other code gives
 * false.
 */
package app.vpn.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.selnoria.fastestspeed.activities.server.ServerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartServerContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, ServerActivity.class);
    }

    @Override
    public Object parseResult(int i, Intent intent) {
        return Boolean.valueOf(i == -1);
    }
}
