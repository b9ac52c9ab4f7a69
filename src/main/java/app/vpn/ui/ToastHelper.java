/*
 * Shows a toast; when mask has the 2 bit set the length argument is ignored and LENGTH_SHORT is
 * used, so the two-argument overload always shows a short toast.
 */
package app.vpn.ui;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void showToast(Context context, String str, int length, int mask) {
        // bit 2 of mask selects the default duration
        int duration = (mask & 2) != 0 ? Toast.LENGTH_SHORT : length;
        Toast.makeText(context, str, duration).show();
    }

    public static void showToast(Context context, String str) {
        showToast(context, str, 0, 2);
    }
}
