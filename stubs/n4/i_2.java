// Stand-in for datatransport's WorkInitializer (transport-runtime is not served): the store and scheduler whose waiting contexts d1.b_2 schedules.
package n4;

public final class i_2 {
    public final o4.c_2 b;
    public final WorkScheduler c;

    public i_2(o4.c_2 store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    public interface WorkScheduler {
        void a(j4.h_2 transportContext, int attemptNumber);
    }
}
