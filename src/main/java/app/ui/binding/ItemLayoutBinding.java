/*
 * Builds a view binding for item_layout. inflate creates the view tree and passes its root to
 * bind, which finds the one required title view and stores both in an immutable holder whose root
 * getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class ItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public ItemLayoutBinding(@NonNull ConstraintLayout rootLayout2, @NonNull TextView titleText2) {
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates detached, so the returned view is the layout root even when
        // attaching. Passing parent still applies its layout params, and addView then attaches the
        // view.
        View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBinding bind(@NonNull View rootView) {
        int titleId = R.id.title_text;
        TextView titleTextView =  ViewBindings.findChildViewById(rootView, titleId);
        // The root is cast to ConstraintLayout, so item_layout's root must be one. If title_text
        // is missing, bind throws a NullPointerException that names the resource instead.
        if (titleTextView != null) {
            return new ItemLayoutBinding((ConstraintLayout) rootView, titleTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(titleId)));
    }
}
