package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler would generate it with one getter per
 * class holding instance {@code @BindingAdapter} methods; the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
