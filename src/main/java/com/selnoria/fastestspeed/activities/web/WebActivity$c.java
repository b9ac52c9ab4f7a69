/*
 * Zero-argument function that WebActivity hands to ViewModelLazy as the store producer; each
 * invoke reads the captured activity's view-model store at call time.
 */
package com.selnoria.fastestspeed.activities.web;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view-model store.
public final class WebActivity$c extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // The not-null check throws here rather than handing a null store on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public WebActivity$c(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
