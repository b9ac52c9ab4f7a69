package com.selnoria.fastestspeed.activities.web;

import androidx.activity.ComponentActivity;

import p9.a_2;

import q9.l_2;

// Supplies the activity's default view-model factory.
public final class WebActivity$b extends l_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public Object b() {
        // Reads the factory from the activity on each call and keeps no copy.
        return activity.n();
    }

    public WebActivity$b(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
