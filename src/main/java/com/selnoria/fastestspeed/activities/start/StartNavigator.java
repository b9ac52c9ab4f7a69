/*
 * Runs when the splash is done: a launch marked with the "hot_start" extra just finishes the
 * splash, any other launch opens HomeActivity through ActivityUtils.openActivity.
 */
package com.selnoria.fastestspeed.activities.start;

import android.app.Activity;

import com.selnoria.fastestspeed.activities.home.HomeActivity;

import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartNavigator extends Lambda implements Function0 {
    public final Activity activity;

    public StartNavigator(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // A missing extra reads as false, so a plain launch goes to HomeActivity.
        if (this.activity.getIntent().getBooleanExtra("hot_start", false)) {
            this.activity.finish();
        } else {
            ActivityUtils.openActivity(this.activity, HomeActivity.class, true, null, 4);
        }
        return Unit.INSTANCE;
    }
}
