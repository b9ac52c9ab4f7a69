// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics is not served): a sent report's session id.
package n7;

public final class z_2 {
    private final String sessionId;

    public z_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String b() {
        return sessionId;
    }
}
