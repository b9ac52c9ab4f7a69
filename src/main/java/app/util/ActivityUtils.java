package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.selnoria.fastestspeed.GApp;
import com.selnoria.fastestspeed.activities.home.HomeActivity;

import java.util.Objects;

import p9.Function1;
import q9.Intrinsics;

public final class ActivityUtils {
    /**
     * Bit 1 of i forces light mode off and bit 2 forces hideBars off. activityAction has no
     * default, so callers must pass one; it always runs after the bar is applied.
     */
    public static void setupStatusBar$default(Activity activity, boolean isStatusBarLightMode, boolean hideBars, Function1 activityAction, int i) {
        boolean hidden = false;
        if ((i & 1) != 0) {
            isStatusBarLightMode = false;
        }
        if ((i & 2) != 0 ? false : hideBars) {
            c9.e_2 bar = c9.e_2.l(activity);
            // Because v is set to 3 here, u always becomes true whenever q.b_2.g() returns true.
            bar.C.v = 3;
            if (q.b_2.g()) {
                c9.b_2 params = bar.C;
                int mode = params.v;
                params.u = mode == 2 || mode == 3 ? true : hidden;
            }
            bar.e();
        } else {
            c9.e_2 bar = c9.e_2.l(activity);
            bar.j(isStatusBarLightMode, 0.2F);
            Objects.requireNonNull(bar.C);
            // fully transparent color
            int parseColor = Color.parseColor("#00000000");
            bar.C.r = parseColor;
            bar.e();
        }

        activityAction.invoke(activity);
    }

    /**
     * Bit 2 clears isOk and bit 4 substitutes a no-op block. If no instance of clazz is found,
     * nothing runs, not even the block.
     */
    public static void finishActivity$default(Class clazz, boolean isOk, Function1 activityAction, int i) {
        if ((i & 2) != 0) {
            isOk = false;
        }
        if ((i & 4) != 0) {
            activityAction = ActivityAction.instance;
        }
        Intrinsics.d(activityAction, "activity");
        Activity activity = (Activity) GApp.findActivity(clazz);
        if (activity != null) {
            activityAction.invoke(activity);
            // -1 is Activity.RESULT_OK, so the caller receives a success result before this
            // activity finishes.
            if (isOk) {
                activity.setResult(-1);
            }
            activity.finish();
        }
    }

    /**
     * Bit 2 clears finish and bit 4 substitutes a no-op block. With finish set and a HomeActivity
     * open, this activity only finishes and activityApp is never started.
     */
    public static void openActivity$default(Activity this_openActivity, Class activityApp, boolean finish, Function1 activityAction, int i) {
        if ((i & 2) != 0) {
            finish = false;
        }
        if ((i & 4) != 0) {
            activityAction = IntentAction.instance;
        }
        Intrinsics.d(this_openActivity, "<this>");
        Intrinsics.d(activityAction, "block");
        if (finish && GApp.findActivity(HomeActivity.class) != null) {
            this_openActivity.finish();
        } else if (!finish) {
            Intent intent = new Intent(this_openActivity, (Class<?>) activityApp);
            activityAction.invoke(intent);
            this_openActivity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(this_openActivity, (Class<?>) activityApp);
            activityAction.invoke(intent2);
            this_openActivity.startActivity(intent2);
            this_openActivity.finish();
        }
    }
}
