// Stand-in for datatransport's PersistedEvent (transport-runtime is not served): a stored event with its row id and transport context.
package o4;

public abstract class h_2 {
    public abstract long b();

    public abstract j4.e_2 a();

    public abstract j4.h_2 c();
}
