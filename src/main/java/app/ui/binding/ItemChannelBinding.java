/*
 * Finds the views of the item_channel layout by id and keeps them in final fields for a list item.
 * bind checks the required children one id at a time and stops at the first lookup that returns
 * null, throwing a NullPointerException that names that id. It builds the object only when all
 * seven lookups succeed. inflate and inflateWithParent create the tree from R.layout.item_channel
 * and hand its root to bind, so every instance, however it was obtained, has passed the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class ItemChannelBinding
implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final ConstraintLayout tvChannelNamePh;
    @NonNull
    public final LinearLayout llOverlayDelete;
    @NonNull
    public final LinearLayout llOverlayEdit;
    @NonNull
    public final TextView textPlaylistDns;
    @NonNull
    public final TextView numberText;
    /**
     * Typed as a plain View because bind does no cast on the R.id.view lookup, so any widget with
     * that id is accepted.
     */
    @NonNull
    public final View view;

    public ItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout infoLayout, @NonNull AppCompatImageView logoImage, @NonNull ConstraintLayout tvChannelNamePh, @NonNull LinearLayout llOverlayDelete, @NonNull LinearLayout llOverlayEdit, @NonNull TextView textPlaylistDns, @NonNull TextView numberText, @NonNull View view) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.logoImage = logoImage;
        this.tvChannelNamePh = tvChannelNamePh;
        this.llOverlayDelete = llOverlayDelete;
        this.llOverlayEdit = llOverlayEdit;
        this.textPlaylistDns = textPlaylistDns;
        this.numberText = numberText;
        this.view = view;
    }

    @NonNull
    public static ItemChannelBinding bind(@NonNull View view) {
        // n always holds the id of the lookup in progress, so the code after the nested ifs still
        // knows which child failed. For example, a layout without logoImage leaves n equal to
        // R.id.logoImage, and the message names that resource.
        int n = R.id.infoLayout;
        // Each cast is unchecked, so a child with the right id but a different class throws
        // ClassCastException instead of the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, n);
        if (constraintLayout != null) {
            n = R.id.logoImage;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, n);
            if (appCompatImageView != null) {
                // The root layout is bound both as the root and as tvChannelNamePh
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                n = R.id.llOverlayDelete;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, n);
                if (linearLayout != null) {
                    n = R.id.llOverlayEdit;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, n);
                    if (linearLayout2 != null) {
                        // The lookup id is tvItemChannelName, while the field is textPlaylistDns.
                        // The layout must use tvItemChannelName for this child.
                        n = R.id.tvItemChannelName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView != null) {
                            n = R.id.numberText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
                            if (textView2 != null) {
                                n = R.id.view;
                                View view2 = ViewBindings.findChildViewById(view, n);
                                if (view2 != null) {
                                    // The root cast above has no check and runs before the
                                    // llOverlayDelete lookup. A root that is not a ConstraintLayout
                                    // throws ClassCastException before the later children are
                                    // searched.
                                    return new ItemChannelBinding(constraintLayout2, constraintLayout, appCompatImageView, constraintLayout2, linearLayout, linearLayout2, textView, textView2, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in n into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ItemChannelBinding.inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChannelBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only so the root gets layout params from it; attaching is always
        // left to the addView call below.
        View view = layoutInflater.inflate(R.layout.item_channel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding runs after any attach, so when attachToParent is true a missing child throws
        // after the root has already been added to the parent.
        return ItemChannelBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that tvChannelNamePh holds, because bind passes the
        // root into both fields.
        return this.rootView;
    }
}
