package androidx.databinding;

/**
 * The component that the data-binding compiler would have generated; this app binds no adapters,
 * so it declares none.
 */
public interface DataBindingComponent {
}
