// Stand-in for androidx.databinding.ObservableField (databinding-runtime is not served here); the value is the public field s and e() notifies, as the bindings use them.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    public T s;

    public ObservableField() {
    }

    public ObservableField(T value) {
        s = value;
    }

    public T get() {
        return s;
    }

    /**
     * Stores the value and notifies the callbacks when it is a different object.
     */
    public void set(T value) {
        if (value != s) {
            s = value;
            e();
        }
    }

    public void e() {
        notifyChange();
    }
}
