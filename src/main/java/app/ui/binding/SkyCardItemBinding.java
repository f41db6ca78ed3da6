/*
 * View binding for the sky_card_item layout that finds seven required child views under a
 * ConstraintLayout root and keeps them in final fields. inflate builds the view tree and then
 * calls bind. bind looks the children up one id at a time and either constructs the binding or
 * throws naming the first id it could not find. No data-binding machinery is involved: nothing is
 * cached and no tag is set on the views.
 */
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
import com.alletec.player.customviews.SkyRoundCornerLayout;

public final class SkyCardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imgIconShadow;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView imgFavoriteInRow;

    @NonNull
    public final ImageView imgLockInRow;

    @NonNull
    public final SkyRoundCornerLayout cornerLayout;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtInfo;

    /**
     * Parameter names differ from the field names: iconOne is stored as imgIconShadow, iconThree
     * as imgFavoriteInRow, iconFour as imgLockInRow, titleText as txtName and subtitleText as
     * txtInfo.
     */
    public SkyCardItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
            @NonNull SkyRoundCornerLayout cornerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imgIconShadow = iconOne;
        this.iconTwo = iconTwo;
        this.imgFavoriteInRow = iconThree;
        this.imgLockInRow = iconFour;
        this.cornerLayout = cornerLayout;
        this.txtName = titleText;
        this.txtInfo = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SkyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the card's own root rather than
        // parent, while passing parent still lets the root's layout parameters be built. The root
        // is added afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sky_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SkyCardItemBinding bind(@NonNull View root) {
        // The root itself is cast to ConstraintLayout and serves as both rootLayout and
        // contentLayout; a root of any other type throws ClassCastException here before any
        // lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) root;
        // id always holds the id being looked up, so on failure it names the first missing view.
        // For example, if card_icon_one and card_icon_two are found but card_icon_three is not,
        // the exception reports card_icon_three.
        int id = R.id.card_icon_one;
        ImageView iconOne = ViewBindings.findChildViewById(root, id);
        if (iconOne != null) {
            id = R.id.card_icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(root, id);
            if (iconTwo != null) {
                id = R.id.card_icon_three;
                ImageView iconThree = ViewBindings.findChildViewById(root, id);
                if (iconThree != null) {
                    id = R.id.card_icon_four;
                    ImageView iconFour = ViewBindings.findChildViewById(root, id);
                    if (iconFour != null) {
                        id = R.id.card_corner_layout;
                        SkyRoundCornerLayout cornerLayout = ViewBindings.findChildViewById(root, id);
                        if (cornerLayout != null) {
                            id = R.id.card_title;
                            TextView titleText = ViewBindings.findChildViewById(root, id);
                            if (titleText != null) {
                                id = R.id.card_subtitle;
                                TextView subtitleText = ViewBindings.findChildViewById(root, id);
                                if (subtitleText != null) {
                                    return new SkyCardItemBinding((ConstraintLayout) root, contentLayout, iconOne, iconTwo, iconThree, iconFour, cornerLayout, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
