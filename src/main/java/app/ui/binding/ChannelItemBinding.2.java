package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for one channel_item row: a logo, three text views and a divider. Fields are final
 * and set once; bind throws if any required child is absent.
 */
public final class ChannelItemBinding implements ta.b_2 {
    @w.o0_2
    public final ConstraintLayout rootLayout;
    @w.o0_2
    public final ImageView logoImage;
    @w.o0_2
    public final ConstraintLayout containerLayout;
    @w.o0_2
    public final TextView titleText;
    @w.o0_2
    public final TextView subtitleText;
    @w.o0_2
    public final TextView timeText;
    @w.o0_2
    public final View dividerView;

    public ChannelItemBinding(@w.o0_2 ConstraintLayout rootLayout,
                               @w.o0_2 ImageView logoImage,
                               @w.o0_2 ConstraintLayout containerLayout,
                               @w.o0_2 TextView titleText,
                               @w.o0_2 TextView subtitleText,
                               @w.o0_2 TextView timeText,
                               @w.o0_2 View dividerView) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @Override
    @w.o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @w.o0_2
    public static ChannelItemBinding bind(@w.o0_2 View rootView) {
        int id = com.example.alletec.R.id.channel_logo_image;
        ImageView logoImage = (ImageView) ta.c_2.a(rootView, id);
        if (logoImage != null) {
            // containerLayout is the root itself rather than a separate child, so rootLayout and
            // containerLayout always refer to the same view.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = com.example.alletec.R.id.channel_title_text;
            TextView titleText = (TextView) ta.c_2.a(rootView, id);
            if (titleText != null) {
                id = com.example.alletec.R.id.channel_subtitle_text;
                TextView subtitleText = (TextView) ta.c_2.a(rootView, id);
                if (subtitleText != null) {
                    id = com.example.alletec.R.id.channel_time_text;
                    TextView timeText = (TextView) ta.c_2.a(rootView, id);
                    if (timeText != null) {
                        id = com.example.alletec.R.id.channel_divider;
                        // No cast here because the divider is held as a plain View, so any view
                        // type with this ID is accepted.
                        View dividerView = ta.c_2.a(rootView, id);
                        if (dividerView != null) {
                            return new ChannelItemBinding((ConstraintLayout) rootView, logoImage, containerLayout, titleText, subtitleText, timeText, dividerView);
                        }
                    }
                }
            }
        }
        // The message names the last ID tried, which is the first one that was missing, since id
        // is updated before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @w.o0_2
    public static ChannelItemBinding inflate(@w.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @w.o0_2
    public static ChannelItemBinding inflate(@w.o0_2 LayoutInflater inflater, @w.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; the parent, if given, only
        // supplies layout params.
        View rootView = inflater.inflate(com.example.alletec.R.layout.channel_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
