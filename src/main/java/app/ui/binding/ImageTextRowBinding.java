/*
 * Wraps the image_text_row layout, a ConstraintLayout root with an icon image and a caption text.
 * bind looks up the icon, then the caption, and throws naming the first missing id. The root view
 * itself fills both rootLayout and contentLayout, so those two fields hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView captionText;

    public ImageTextRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned view is the row's own root; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.image_row_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a looked-up child. Once the icon is found,
            // this cast runs before the caption check, so a root that is not a ConstraintLayout
            // fails with ClassCastException even when the caption is missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.image_row_caption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new ImageTextRowBinding((ConstraintLayout) rootView, iconImage, contentLayout, captionText);
        }
        // id still holds the id whose lookup failed, either the icon's or the caption's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
