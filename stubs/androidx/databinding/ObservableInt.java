// Stand-in for androidx.databinding.ObservableInt (databinding-runtime is not served here); the value is the public field s, as the bindings read it.
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    public int s;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        s = value;
    }

    public int get() {
        return s;
    }

    /**
     * Stores the value and notifies the callbacks when it differs.
     */
    public void set(int value) {
        if (value != s) {
            s = value;
            notifyChange();
        }
    }
}
