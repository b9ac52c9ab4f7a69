// Stand-in for a Crashlytics class whose static d1.g_2 reads (firebase-crashlytics is not served): the read has no use, so a plain constant.
package i7;

public final class y_2 {
    public static final int c = 0;
}
