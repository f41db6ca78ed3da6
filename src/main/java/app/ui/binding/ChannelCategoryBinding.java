package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/** View binding for one category row (R.layout.channel_category): icon, lock, name, count and the selection line. */
public final class ChannelCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rowChannelCategory;
    @NonNull
    public final ImageView imgCategoryIcon;
    @NonNull
    public final ImageView imgLockIcon;
    @NonNull
    public final TextView txtChannelCategory;
    @NonNull
    public final TextView txtChannelCount;
    @NonNull
    public final View viewBgChannelLine;

    /**
     * Views are taken as given; inflate below passes on whatever the lookups return, including
     * null for a missing child.
     */
    public ChannelCategoryBinding(@NonNull ConstraintLayout rowChannelCategory, @NonNull ImageView imgCategoryIcon, @NonNull ImageView imgLockIcon,
                                  @NonNull TextView txtChannelCategory, @NonNull TextView txtChannelCount, @NonNull View viewBgChannelLine) {
        this.rowChannelCategory = rowChannelCategory;
        this.imgCategoryIcon = imgCategoryIcon;
        this.imgLockIcon = imgLockIcon;
        this.txtChannelCategory = txtChannelCategory;
        this.txtChannelCount = txtChannelCount;
        this.viewBgChannelLine = viewBgChannelLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rowChannelCategory;
    }

    @NonNull
    public static ChannelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; the parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.channel_category, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
        // thrown.
        return new ChannelCategoryBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.imgCategoryIcon),
                ViewBindings.findChildViewById(root, R.id.imgLockIcon),
                ViewBindings.findChildViewById(root, R.id.txtChannelCategory),
                ViewBindings.findChildViewById(root, R.id.txtChannelCount),
                ViewBindings.findChildViewById(root, R.id.viewBgChannelLine));
    }
}
