package androidx.databinding;

/**
 * The component handed to binding classes. The app declares no instance binding adapters, so it
 * carries no getters.
 */
public interface DataBindingComponent {
}
