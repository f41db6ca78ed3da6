package androidx.databinding;

/** The generated component interface; the app registers no binding adapters, so it has no getters. */
public interface DataBindingComponent {
}
