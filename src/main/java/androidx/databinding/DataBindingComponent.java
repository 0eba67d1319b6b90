package androidx.databinding;

/**
 * The binding component type that the binding compiler would write for the app. The app declares
 * no binding adapters that need instances, so it has no members; the bindings take it (or null)
 * as their component.
 */
public interface DataBindingComponent {
}
