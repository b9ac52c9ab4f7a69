// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (firebase-crashlytics is not served): its report JSON transform.
package t7;

public final class a_2 {
    public static final q7.a_2 b = new q7.a_2();
}
