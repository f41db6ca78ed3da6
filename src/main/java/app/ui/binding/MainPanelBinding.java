/*
 * Wraps the main_panel layout: a ConstraintLayout root with a divider, five images (logo, poster,
 * icon, play and favorite), a nested status bar, an action row and eight text views. bind checks
 * sixteen child ids in a fixed order and stops at the first one it cannot find, reporting that id
 * in a NullPointerException. The status bar child is itself wrapped with FooterBinding.bind, so
 * statusBar holds a nested binding rather than a raw view. The root view is stored twice, as
 * rootLayout and as contentLayout.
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

public final class MainPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView favoriteButton;
    /**
     * A nested binding for the status bar, made by FooterBinding.bind from the child with id
     * status_bar.
     */
    @NonNull
    public final FooterBinding statusBar;
    @NonNull
    public final LinearLayout actionRow;
    /**
     * The same object as rootLayout when the binding is built through bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final TextView descriptionText;

    /**
     * Direct callers must pass arguments in this order; bind passes statusBar as a FooterBinding
     * and contentLayout as the root itself.
     */
    public MainPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
            @NonNull ImageView logoImage, @NonNull ImageView posterImage, @NonNull ImageView iconImage,
            @NonNull ImageView playButton, @NonNull ImageView favoriteButton, @NonNull FooterBinding statusBar,
            @NonNull LinearLayout actionRow, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView durationText,
            @NonNull TextView ratingText, @NonNull TextView genreText, @NonNull TextView castText,
            @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.logoImage = logoImage;
        this.posterImage = posterImage;
        this.iconImage = iconImage;
        this.playButton = playButton;
        this.favoriteButton = favoriteButton;
        this.statusBar = statusBar;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.castText = castText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so inflate returns main_panel's own root, which bind expects; it is
        // added to the parent below.
        View root = inflater.inflate(R.layout.main_panel, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPanelBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // id tracks the current lookup, so after a break it names the view that was missing.
        missingId: {
            id = R.id.main_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.main_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.main_poster;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.main_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.main_play;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.main_favorite;
            ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // Found as a plain View; a missing status_bar breaks out before FooterBinding.bind is
            // reached.
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            // Bound in the middle of the sequence, so if a later lookup such as main_action_row
            // fails, this nested binding is simply dropped.
            FooterBinding binding_statusBar = FooterBinding.bind(statusBar);

            id = R.id.main_action_row;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            // Taken from rootView rather than looked up; if the root is not a ConstraintLayout the
            // cast throws ClassCastException before the title is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.main_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.main_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.main_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.main_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.main_rating;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.main_genre;
            TextView genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) {
                break missingId;
            }

            id = R.id.main_cast;
            TextView castText = ViewBindings.findChildViewById(rootView, id);
            if (castText == null) {
                break missingId;
            }

            id = R.id.main_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is cast again here, and the nested FooterBinding is passed in place of the
            // status bar view.
            return new MainPanelBinding((ConstraintLayout) rootView, divider, logoImage, posterImage, iconImage,
                    playButton, favoriteButton, binding_statusBar, actionRow, contentLayout, titleText, subtitleText,
                    timeText, durationText, ratingText, genreText, castText, descriptionText);
        }
        // For example, if main_cast is missing, id still holds main_cast's id and the message ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
