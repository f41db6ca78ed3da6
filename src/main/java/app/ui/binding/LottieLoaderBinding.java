/*
 * Wraps the lottie_loader layout with view binding. inflate creates the view tree, and bind finds
 * three required children by id and builds the binding around the root, which must be a
 * ConstraintLayout. A missing child ends the lookup with an exception naming its resource.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R;

public final class LottieLoaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    public LottieLoaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView animationView,
                               @NonNull View divider, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LottieLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the layout's own root, not the parent.
        // Attaching happens afterwards, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lottie_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLoaderBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still names the view that was not
        // found. For example, if animation_view and loader_divider exist but loader_text does not,
        // the message names loader_text.
        int id = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.loader_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.loader_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root is cast, not searched, so a root of another type throws
                    // ClassCastException here.
                    return new LottieLoaderBinding((ConstraintLayout) rootView, animationView, divider, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
