package android.databinding;

/**
 * The component that bindings receive. The app declares no binding adapters, so it has no
 * methods.
 */
public interface DataBindingComponent {
}
