// Stand-in for Crashlytics' CrashlyticsNativeComponent (firebase-crashlytics is not served): the native crash component type.
package k7;

public interface a_2 {
}
