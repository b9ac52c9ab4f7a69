/*
 * Helpers for the activity lifecycle: they set up the status bar, launch an activity by class, and
 * finish the open instance that GApp.findActivity returns. Each full method takes an int mask
 * whose bits replace parameters with defaults, the way Kotlin default arguments do. The short
 * overloads fill in that mask for their callers.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.selnoria.fastestspeed.GApp;
import com.selnoria.fastestspeed.activities.home.HomeActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class ActivityUtils {
    /**
     * Mask bit 1 makes statusBarDarkFont receive false, and bit 2 keeps the bars shown. For
     * example, mask 2 with hideBars true still takes the transparent-bar branch.
     */
    public static void initActivity(Activity activity, boolean isStatusBarLightMode, boolean hideBars, Function1 activityAction, int mask) {
        boolean hidden = false;
        if ((mask & 1) != 0) {
            isStatusBarLightMode = false;
        }
        if ((mask & 2) != 0 ? false : hideBars) {
            ImmersionBar bar = ImmersionBar.with(activity);
            bar.hideBar(BarHide.FLAG_HIDE_BAR);
            bar.init();
        } else {
            ImmersionBar bar = ImmersionBar.with(activity);
            bar.statusBarDarkFont(isStatusBarLightMode, 0.2F);
            // fully transparent color
            int parseColor = Color.parseColor("#00000000");
            bar.statusBarColorInt(parseColor);
            bar.init();
        }

        // Runs after init, so the block sees the bars already configured. This block has no
        // default, so a null here throws NullPointerException.
        activityAction.invoke(activity);
    }

    /**
     * Bit 2 forces isOk to false, and bit 4 swaps in the do-nothing ActivityAction. If no instance
     * of clazz is open, nothing runs and nothing finishes.
     */
    public static void finishActivity(Class clazz, boolean isOk, Function1 activityAction, int mask) {
        if ((mask & 2) != 0) {
            isOk = false;
        }
        if ((mask & 4) != 0) {
            activityAction = ActivityAction.instance;
        }
        Intrinsics.checkNotNullParameter(activityAction, "activity");
        Activity activity = (Activity) GApp.findActivity(clazz);
        if (activity != null) {
            activityAction.invoke(activity);
            if (isOk) {
                // -1 is Activity.RESULT_OK. It is set before finish so the result reaches whoever
                // started this activity.
                activity.setResult(-1);
            }
            activity.finish();
        }
    }

    /**
     * Finishes the open instance of clazz with its block left out (the form Kotlin callers use).
     */
    public static void finishActivity(Class clazz, boolean isOk) {
        // Mask 4 replaces the null block with ActivityAction.instance before the null check runs.
        finishActivity(clazz, isOk, null, 4);
    }

    /**
     * Opens activityApp without finishing this activity (the form Kotlin callers use).
     */
    public static void openActivity(Activity activity, Class activityApp, Function1<? super Intent, Unit> activityAction) {
        openActivity(activity, activityApp, false, activityAction, 0);
    }

    public static void openActivity(Activity activity, Class activityApp, boolean finish, Function1 activityAction, int mask) {
        if ((mask & 2) != 0) {
            finish = false;
        }
        if ((mask & 4) != 0) {
            activityAction = IntentAction.instance;
        }
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(activityAction, "block");
        // There are three outcomes. With finish true and HomeActivity open, the current activity
        // only finishes and activityApp is never started. With finish false, activityApp starts
        // and the current one stays. With finish true and no HomeActivity, activityApp starts and
        // the current one then finishes.
        if (finish && GApp.findActivity(HomeActivity.class) != null) {
            activity.finish();
        } else if (!finish) {
            Intent intent = new Intent(activity, (Class<?>) activityApp);
            activityAction.invoke(intent);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, (Class<?>) activityApp);
            activityAction.invoke(intent);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
