package android.databinding;

// Written by hand for data binding's generator, which doesn't run here: the app has no binding adapters.
public interface DataBindingComponent {
}
