package com.selnoria.fastestspeed.activities.web;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.i0_2;

import p9.a_2;

import q9.k_2;
import q9.l_2;

// Supplies the activity's view-model store.
public final class WebActivity$c extends l_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public Object b() {
        // Reads the store from the activity on each call. This object caches nothing, only the
        // activity reference.
        i0_2 store = activity.j();
        k_2.c(store, "viewModelStore");
        return store;
    }

    public WebActivity$c(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
