// Stand-in for datatransport's AutoValue_PersistedEvent (transport-runtime is not served): the value class of a stored event.
package o4;

public final class b_2 extends h_2 {
    private final long id;
    private final j4.h_2 transportContext;
    private final j4.e_2 event;

    public b_2(long id, j4.h_2 transportContext, j4.e_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public j4.e_2 a() {
        return event;
    }

    @Override
    public j4.h_2 c() {
        return transportContext;
    }
}
