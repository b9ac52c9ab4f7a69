// Stand-in for Crashlytics' CrashlyticsNativeComponent (firebase-crashlytics is not served): the native crash component type.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
