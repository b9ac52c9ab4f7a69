package d1;

public interface i_2 {
    /**
     * d1.f_2 implements this by returning its field r.
     */
    g1.b_2 a();
}
