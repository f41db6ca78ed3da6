/*
 * Binds the linear_panel layout: bind looks up the panelText child under the given view, fails
 * fast if it is absent, and pairs it with the root cast to LinearLayout. Both inflate overloads
 * end in that bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLinearLayout;

    @NonNull
    public final TextView panelText;

    public LinearPanelBinding(
            @NonNull LinearLayout rootLinearLayout,
            @NonNull TextView panelText
    ) {
        this.rootLinearLayout = rootLinearLayout;
        this.panelText = panelText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLinearLayout;
    }

    // ===== Factory methods =====

    @NonNull
    public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Inflated unattached so the returned view is the layout root itself; attaching happens
        // afterwards only when asked, which needs a non-null root.
        View view = inflater.inflate(
                R.layout.linear_panel,
                root,
                false
        );

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static LinearPanelBinding bind(@NonNull View view) {
        // findChildViewById searches the views below the given root, not the root itself.
        TextView panelText =
                ViewBindings.findChildViewById(view, R.id.panelText);

        if (panelText == null) {
            // The message carries the resource name of the missing id, resolved through the view's
            // Resources.
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.panelText)
            );
        }

        // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
        // has passed.
        return new LinearPanelBinding(
                (LinearLayout) view,
                panelText
        );
    }
}
