package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/** View binding of the activation screen's footer (R.layout.include_item): its button closes the screen. */
public final class IncludeItemBinding implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final View footerButton;

    /**
     * Private, so bind is the only way in. footerButton stays null if the layout lacks its ID.
     */
    private IncludeItemBinding(@NonNull View root) {
        this.root = root;
        footerButton = root.findViewById(R.id.J3);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds a view that already exists. Nothing is inflated or attached, so the caller owns the
     * root.
     */
    @NonNull
    public static IncludeItemBinding bind(@NonNull View root) {
        return new IncludeItemBinding(root);
    }
}
