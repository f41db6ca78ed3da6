/*
 * Wraps the scroll_form layout with view binding. inflate builds the view tree, and bind finds
 * eight required children by id: a title, a subtitle, three text inputs and their three layouts.
 * It then builds the binding around the root, which must be a ScrollView. The first child not
 * found stops the lookup and raises an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.views.CustomTextInputEditText;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Each input and its layout are separate fields. bind looks up all three inputs before any
     * layout, so the order of checks differs from the order of fields.
     */
    @NonNull
    public final CustomTextInputEditText firstInput;

    @NonNull
    public final CustomTextInputEditText secondInput;

    @NonNull
    public final CustomTextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    public ScrollFormBinding(@NonNull ScrollView scrollView, @NonNull TextView titleText,
                             @NonNull TextView subtitleText, @NonNull CustomTextInputEditText firstInput,
                             @NonNull CustomTextInputEditText secondInput, @NonNull CustomTextInputEditText thirdInput,
                             @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
                             @NonNull TextInputLayout thirdInputLayout) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView that bind took from rootView itself rather than from a child
        // lookup.
        return scrollView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent and no attaching, so the root's layout parameters
        // are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the layout root rather than the parent.
        // Attaching is done afterwards by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // id tracks the view about to be looked up, so the exception at the end names the first
        // one missing. For example, with the title, subtitle and first_input present but
        // second_input absent, the message names second_input and nothing after it is looked up.
        int id = R.id.scroll_form_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.scroll_form_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.first_input;
                CustomTextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
                if (firstInput != null) {
                    id = R.id.second_input;
                    CustomTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                    if (secondInput != null) {
                        id = R.id.third_input;
                        CustomTextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
                        if (thirdInput != null) {
                            id = R.id.first_input_layout;
                            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (firstInputLayout != null) {
                                id = R.id.second_input_layout;
                                TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (secondInputLayout != null) {
                                    id = R.id.third_input_layout;
                                    TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdInputLayout != null) {
                                        // Reached only when all eight lookups succeed. The root is
                                        // cast rather than looked up, so a root of another type
                                        // throws ClassCastException.
                                        return new ScrollFormBinding((ScrollView) rootView, titleText, subtitleText,
                                                firstInput, secondInput, thirdInput, firstInputLayout, secondInputLayout,
                                                thirdInputLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the tracked id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
