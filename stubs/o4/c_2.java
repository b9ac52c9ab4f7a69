// Stand-in for datatransport's EventStore interface (transport-runtime is not served): the two calls d1.b_2 makes on a store.
package o4;

public interface c_2 {
    /** Removes expired events and answers how many went. */
    int w0();

    /** The transport contexts that have events waiting. */
    Iterable<j4.h_2> H2();
}
