package androidx.databinding;

/**
 * The component that ViewDataBinding and the binding classes pass around, written into the app by
 * the data-binding compiler. The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
