package androidx.databinding;

/**
 * The component through which ViewDataBinding reaches instance binding adapters; the data-binding compiler writes
 * it into the app. The app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
