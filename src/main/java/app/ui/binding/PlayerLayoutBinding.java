/*
 * Gives the player screen typed access to eighteen views under its root: the player view and its
 * container, a guideline, a horizontal channel grid, two nested bindings, a logo, three rows, five
 * text views and three dividers. inflate builds the layout detached and passes the root to bind.
 * bind looks up each view once in a fixed order and fails on the first one that is absent. The
 * header and controls views are turned into ChannelInfoBinding and DetailBinding as soon as they
 * are found, and after construction the instance only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class PlayerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final HorizontalGridView channelGrid;

    /**
     * Built by ChannelInfoBinding.bind from the header view, so it holds that view as its root
     * plus its five children.
     */
    @NonNull
    public final ChannelInfoBinding headerBinding;

    /**
     * Nested binding made by DetailBinding.bind from the controls view found in bind.
     */
    @NonNull
    public final DetailBinding controlsBinding;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final LinearLayout detailsRow;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    /**
     * Only stores references, in the order bind passes them. bind is the path that checks every
     * view exists.
     */
    public PlayerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView,
            @NonNull FrameLayout playerContainer, @NonNull Guideline guideline,
            @NonNull HorizontalGridView channelGrid, @NonNull ChannelInfoBinding headerBinding,
            @NonNull DetailBinding controlsBinding, @NonNull ImageView logoView,
            @NonNull LinearLayout infoRow, @NonNull LinearLayout detailsRow,
            @NonNull LinearLayout actionRow, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView timeView,
            @NonNull TextView durationView, @NonNull TextView descriptionView,
            @NonNull View dividerTop, @NonNull View dividerMiddle,
            @NonNull View dividerBottom) {
        this.rootLayout = rootView;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
        this.guideline = guideline;
        this.channelGrid = channelGrid;
        this.headerBinding = headerBinding;
        this.controlsBinding = controlsBinding;
        this.logoView = logoView;
        this.infoRow = infoRow;
        this.detailsRow = detailsRow;
        this.actionRow = actionRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.descriptionView = descriptionView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied afterwards by addView rather than by the inflater, and in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is missing.
        int id;
        // Lookups run top to bottom and stop at the first null, and id then still holds that
        // view's ID for the message below. For example, if the logo view is absent, the player,
        // container, guideline, grid, header and controls have already been found and both nested
        // bindings built, and the exception names the logo's ID.
        missingId: {
            id = R.id.S2;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.c3;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.q3;
            // Guideline is a View subclass, so the same child lookup finds it like any other view.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.s3;
            HorizontalGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
            if (channelGrid == null) {
                break missingId;
            }

            id = R.id.x6;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // ChannelInfoBinding.bind casts the header view to ConstraintLayout and checks its
            // five children here. If it throws, the message names the nested ID, not one from this
            // layout.
            ChannelInfoBinding binding_headerBinding = ChannelInfoBinding.bind(headerBinding);

            id = R.id.D6;
            View controlsBinding = ViewBindings.findChildViewById(rootView, id);
            if (controlsBinding == null) {
                break missingId;
            }
            // Like the header, the controls view is bound right after it is found and before the
            // logo lookup. Errors from DetailBinding.bind therefore surface ahead of any later
            // missing view.
            DetailBinding binding_controlsBinding = DetailBinding.bind(controlsBinding);

            id = R.id.q8;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.F9;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = R.id.K9;
            LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
            if (detailsRow == null) {
                break missingId;
            }

            id = R.id.L9;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.R9;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.W9;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.aa;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.ea;
            TextView durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

            id = R.id.fa;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.ig;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.jg;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.ng;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all eighteen lookups, so a
            // missing child is reported before a wrong root type.
            return new PlayerLayoutBinding((ConstraintLayout) rootView, playerView, playerContainer,
                    guideline, channelGrid, binding_headerBinding, binding_controlsBinding,
                    logoView, infoRow, detailsRow, actionRow, titleView, subtitleView, timeView,
                    durationView, descriptionView, dividerTop, dividerMiddle, dividerBottom);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
