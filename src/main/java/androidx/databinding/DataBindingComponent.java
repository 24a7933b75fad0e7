package androidx.databinding;

/**
 * The component interface that the data binding build generates for the app; no layout uses
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
