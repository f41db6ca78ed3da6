package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/** View binding for the included toolbar (R.layout.toolbar): back and close buttons and the title. */
public final class FooterBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView txtTitle;

    /**
     * The constructor does no checks; bind is the path that rejects missing children.
     */
    public FooterBinding(@NonNull View rootView, @NonNull ImageView backButton, @NonNull ImageView btnClose, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnClose = btnClose;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; the parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
        TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
        // All three children are required. Any missing one throws the same message, which does not
        // say which ID was absent.
        if (backButton == null || btnClose == null || txtTitle == null) {
            throw new NullPointerException("Missing required view in toolbar");
        }
        return new FooterBinding(rootView, backButton, btnClose, txtTitle);
    }
}
