/*
 * Wraps one inflated channel_item layout and keeps typed references to its logo, three text views
 * and divider, so callers avoid repeated lookups. Both inflate overloads end in bind. bind finds
 * each child by id in a fixed order and builds the instance, or throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class ChannelItemBinding3 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout containerLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final View dividerView;

    public ChannelItemBinding3(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                               @androidx.annotation.NonNull ImageView logoImage,
                               @androidx.annotation.NonNull ConstraintLayout containerLayout,
                               @androidx.annotation.NonNull TextView titleText,
                               @androidx.annotation.NonNull TextView subtitleText,
                               @androidx.annotation.NonNull TextView timeText,
                               @androidx.annotation.NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ChannelItemBinding3 bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null the throw below
        // reports exactly that view. For example, if channel_subtitle_text is absent, the logo and
        // title are found first and the message names the subtitle id.
        int id = com.example.purpleiptv.R.id.channel_logo_image;
        ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            // The root itself serves as the container. A root that is not a ConstraintLayout fails
            // here with ClassCastException once the logo lookup has succeeded, not with the
            // missing-view exception.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = com.example.purpleiptv.R.id.channel_title_text;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = com.example.purpleiptv.R.id.channel_subtitle_text;
                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = com.example.purpleiptv.R.id.channel_time_text;
                    TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (timeText != null) {
                        id = com.example.purpleiptv.R.id.channel_divider;
                        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            return new ChannelItemBinding3((ConstraintLayout) rootView, logoImage, containerLayout, titleText, subtitleText, timeText, dividerView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ChannelItemBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from one and stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChannelItemBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root is returned rather than parent;
        // parent, when given, only supplies layout parameters.
        View rootView = inflater.inflate(com.example.purpleiptv.R.layout.channel_item, parent, false);
        // Attaching is done by hand after inflation. Passing true with a null parent throws
        // NullPointerException at addView before bind runs.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
