/*
 * Zero-argument function that WebActivity hands to ViewModelLazy as the factory producer; each
 * invoke reads the captured activity's default factory at call time, not when this object is
 * built.
 */
package com.selnoria.fastestspeed.activities.web;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view-model factory.
public final class WebActivity$b extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public WebActivity$b(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
