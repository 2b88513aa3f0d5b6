package androidx.databinding;

/**
 * Generated into an app by the data-binding compiler and not shipped in the runtime. The app has no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
