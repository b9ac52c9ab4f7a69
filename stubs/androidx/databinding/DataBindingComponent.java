// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served here).
package androidx.databinding;

/**
 * Supplies the binding adapters of a binding; the app has none of its own, so bindings get null.
 */
public interface DataBindingComponent {
}
