// Stand-in for androidx.databinding.ObservableBoolean (databinding-runtime is not served here); the value is the public field s, as the bindings read it.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    public boolean s;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        s = value;
    }

    public boolean get() {
        return s;
    }

    /**
     * Stores the value and notifies the callbacks when it differs.
     */
    public void set(boolean value) {
        if (value != s) {
            s = value;
            notifyChange();
        }
    }
}
