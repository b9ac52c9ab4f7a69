// Stand-in for datatransport's TransportContext (transport-runtime is not served): the backend events are sent to.
package j4;

public final class h_2 {
    public final String a;

    public h_2(String backendName) {
        this.a = backendName;
    }
}
