/*
 * Holds typed references to the views of a scrolling form: a content ConstraintLayout, title and
 * subtitle text views, and a CustomTextInputEditText with its TextInputLayout. inflate builds
 * R.layout.form_scroll_layout and hands the result to bind. bind looks up each required child by
 * id and throws on the first one missing, so a returned binding has every field set. getRoot
 * returns the ScrollView that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.views.CustomTextInputEditText;

public final class FormScrollBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final CustomTextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Stores views that bind has already resolved; going through bind is what guarantees none of
     * them is null.
     */
    public FormScrollBinding(@NonNull ScrollView scrollView, @NonNull ConstraintLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull CustomTextInputEditText customTextInputEditText, @NonNull TextInputLayout textInputLayout) {
        this.rootScrollView = scrollView;
        this.contentLayout = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.inputEditText = customTextInputEditText;
        this.inputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootScrollView;
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        String resourceName;

        // The id variable always holds the id currently being looked up, so a failed lookup can
        // still name it. For example, if form_content and form_title are found but form_subtitle
        // is not, the variable is R.id.form_subtitle and the exception names that resource.
        int clMain = R.id.form_content;
        ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, clMain);
        if (linearLayout != null) {
            clMain = R.id.form_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, clMain);
            if (textView != null) {
                 clMain = R.id.form_subtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, clMain);
                if (textView2 != null) {
                    clMain = R.id.form_input;
                    CustomTextInputEditText customTextInputEditText = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, clMain);
                    if (customTextInputEditText != null) {
                        clMain = R.id.form_input_layout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, clMain);
                        if (textInputLayout != null) {

                            // The root view itself must be a ScrollView, or this cast throws
                            // ClassCastException.
                            return new FormScrollBinding((ScrollView) rootView, linearLayout, textView, textView2, customTextInputEditText, textInputLayout);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the last attempted
        // id into its full resource name for the message.
        resourceName = rootView.getResources().getResourceName(clMain);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the returned root is detached and gets no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent can still supply layout params, while attaching is
        // left to the explicit addView below.
        View inflateWithCoil = layoutInflater.inflate(R.layout.form_scroll_layout, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it.
        if (z) {
            viewGroup.addView(inflateWithCoil);
        }
        return bind(inflateWithCoil);
    }
}
