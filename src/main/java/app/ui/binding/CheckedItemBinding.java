/*
 * Wraps the checked_item layout, whose root is a single CheckedTextView exposed both as the root
 * and as primaryCheckbox; inflate loads the layout and hands the view to bind, which casts it and
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root view is a CheckedTextView.
 */
public final class CheckedItemBinding implements ViewBinding {

    // ===== ROOT VIEW =====
    @NonNull
    public final CheckedTextView rootView;

    /**
     * Always the same object as rootView, since bind passes the one view twice.
     */
    @NonNull
    public final CheckedTextView primaryCheckbox;

    public CheckedItemBinding(
            @NonNull CheckedTextView rootView,
            @NonNull CheckedTextView primaryCheckbox
    ) {
        this.rootView = rootView;
        this.primaryCheckbox = primaryCheckbox;
    }

    @NonNull
    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }

    // ===== Factory methods =====

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // attachToRoot is passed as false so inflate returns the new view rather than the parent;
        // attaching is done by hand below.
        View view = inflater.inflate(
                R.layout.checked_item,
                root,
                false
        );

        // root must be non-null when attachToRoot is true, or addView throws NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The root view fills both fields
        CheckedTextView checkedView = (CheckedTextView) view;
        return new CheckedItemBinding(checkedView, checkedView);
    }
}
