package android.databinding;

/**
 * Holds the instance binding adapters; every adapter of this app is static, so it is empty.
 */
public interface DataBindingComponent {
}
