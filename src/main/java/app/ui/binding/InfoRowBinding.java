/*
 * Wraps the info_row layout: a ConstraintLayout root with left and right icons, a LinearLayout
 * button row and a label. inflate creates the tree unattached, optionally adds it to the parent,
 * and passes it to bind. bind looks up the four children in order and either builds the binding or
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView labelText;

    public InfoRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull LinearLayout buttonRow, @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonRow = buttonRow;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the row's root, which bind expects.
        View root = inflater.inflate(R.layout.info_row, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Lookups run left icon, right icon, button row, label. If both icons are absent, the
        // error names info_left_icon, because the first failure ends the search.
        missingId: {
            id = R.id.info_left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.info_right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.info_button_row;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.info_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all four children are found, and throws
            // ClassCastException if the root is another type.
            return new InfoRowBinding((ConstraintLayout) rootView, leftIcon, rightIcon, buttonRow, labelText);
        }
        // id holds the failed lookup's id, which getResourceName reports by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
