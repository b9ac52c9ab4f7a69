// Stand-in for Crashlytics' SessionReportingCoordinator (firebase-crashlytics is not served): the report files it clears once sent.
package n7;

public final class k0_2 {
    public final s7.g_2 b;

    public k0_2(s7.g_2 reportPersistence) {
        this.b = reportPersistence;
    }
}
