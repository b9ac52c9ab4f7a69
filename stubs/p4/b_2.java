// Stand-in for datatransport's SynchronizationGuard (transport-runtime is not served): the critical section it runs.
package p4;

public interface b_2 {
    interface a_2<T> {
        T a();
    }
}
