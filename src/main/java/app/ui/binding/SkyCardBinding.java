/*
 * Binds the sky_card layout with AndroidX view binding. Its ConstraintLayout root contains poster,
 * badge, logo and arrow images, three text views, and a rounded-corner container. inflate creates
 * the view tree and passes the root to bind, which finds each child by ID in a fixed order and
 * builds the binding. If a child is missing, bind throws and names the first ID it could not find.
 * The root is stored twice, as rootLayout and as contentLayout.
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

public final class SkyCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final SkyRoundCornerLayout cornerLayout;

    @NonNull
    public final TextView detailText;

    /**
     * Same object as rootLayout, since bind passes the root view for both parameters.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is root, poster, content, badge, corner, logo, title, subtitle, detail,
     * arrow, which differs from the field order; fields are assigned by name.
     */
    public SkyCardBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull ImageView posterImage,
                          @NonNull ConstraintLayout contentLayout,
                          @NonNull ImageView badgeImage,
                          @NonNull SkyRoundCornerLayout cornerLayout,
                          @NonNull ImageView logoImage,
                          @NonNull TextView titleText,
                          @NonNull TextView subtitleText,
                          @NonNull TextView detailText,
                          @NonNull ImageView arrowImage) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.cornerLayout = cornerLayout;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.posterImage = posterImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static SkyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout parameters while still
        // returning the layout root. Attaching happens next and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sky_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkyCardBinding bind(@NonNull View view) {
        // id tracks the ID being looked up, so the exception names the first missing view. For
        // example, if skyCardLogo is absent, the poster, badge and corner lookups succeed, and the
        // message ends with skyCardLogo's resource name.
        int id = R.id.skyCardPoster;
        ImageView posterView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (posterView != null) {
            // The root is cast only after the poster is found. A missing poster is therefore
            // reported first, and a root of the wrong type throws ClassCastException here.
            ConstraintLayout contentView = (ConstraintLayout) view;
            id = R.id.skyCardBadge;
            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeView != null) {
                id = R.id.skyCardCorner;
                // The corner container must be a SkyRoundCornerLayout, or this cast throws
                // ClassCastException.
                SkyRoundCornerLayout cornerView = (SkyRoundCornerLayout) ViewBindings.findChildViewById(view, id);
                if (cornerView != null) {
                    id = R.id.skyCardLogo;
                    ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (logoView != null) {
                        id = R.id.skyCardTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            id = R.id.skyCardSubtitle;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleView != null) {
                                id = R.id.skyCardDetail;
                                TextView detailView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (detailView != null) {
                                    id = R.id.skyCardArrow;
                                    ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (arrowView != null) {
                                        // Reached only after all eight child lookups succeed;
                                        // contentView fills both the root position and the content
                                        // position.
                                        return new SkyCardBinding(contentView, posterView, contentView, badgeView,
                                                cornerView, logoView, titleView, subtitleView, detailView,
                                                arrowView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID left in id into its resource name, so the NullPointerException
        // identifies the missing view.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
