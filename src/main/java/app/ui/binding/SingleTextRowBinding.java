/*
 * Wraps the single_text_row layout: a ConstraintLayout root with one title text. bind takes the
 * root itself as contentLayout, looks up the title by id, and throws naming that id if it is
 * absent. inflate builds the tree and goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SingleTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;

    public SingleTextRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SingleTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean
            attachToParent) {
        // Inflated unattached so the returned view is the row's root, which bind expects.
        View root = inflater.inflate(R.layout.single_text_row, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextRowBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before the title is checked. rootLayout and contentLayout end up
            // as the same object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.single_row_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new SingleTextRowBinding((ConstraintLayout) rootView, contentLayout, titleText);
        }
        // single_row_title is the one id that can be missing here, so it is the only name this
        // message can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
