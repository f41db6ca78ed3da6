/*
 * Finds the five required children of the progress_item layout and keeps them, with the
 * FrameLayout root, in final fields. bind checks each child in turn and throws a
 * NullPointerException naming the first id whose lookup returns null. The inflate methods create
 * the tree from R.layout.progress_item and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class ProgressItemBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvChannelName;
    @NonNull
    public final TextView tvListName;
    @NonNull
    public final LinearLayout txtInfo;
    @NonNull
    public final ProgressBar vodProgress;
    @NonNull
    public final TextView txtActiveUsers;

    public ProgressItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChannelName, @NonNull TextView tvListName, @NonNull LinearLayout txtInfo, @NonNull ProgressBar vodProgress, @NonNull TextView txtActiveUsers) {
        this.rootView = rootView;
        this.tvChannelName = tvChannelName;
        this.tvListName = tvListName;
        this.txtInfo = txtInfo;
        this.vodProgress = vodProgress;
        this.txtActiveUsers = txtActiveUsers;
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View view) {
        // n tracks the current lookup. If tvChannelName and tvListName exist but txtInfo does not,
        // n is R.id.txtInfo when control falls past the nested checks, and the message names it.
        int n = R.id.tvChannelName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
        if (textView != null) {
            n = R.id.tvListName;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
            if (textView2 != null) {
                n = R.id.txtInfo;
                // txtInfo is a LinearLayout container, not a text view, so the layout child with
                // this id must be a LinearLayout or the cast fails.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, n);
                if (linearLayout != null) {
                    n = R.id.vodProgress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, n);
                    if (progressBar != null) {
                        n = R.id.txtActiveUsers;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                        if (textView3 != null) {
                            // The root is cast to FrameLayout only after all five children are
                            // found, so a root of the wrong type throws ClassCastException only in
                            // a tree that has every child.
                            return new ProgressItemBinding((FrameLayout) view, textView, textView2, linearLayout, progressBar, textView3);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the id left in n becomes the resource name
        // in the message.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ProgressItemBinding.inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here; the parent only supplies layout params, and addView below
        // attaches the root when asked.
        View view = layoutInflater.inflate(R.layout.progress_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs on the new root whether or not it was added to the parent.
        return ProgressItemBinding.bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that holds the whole item, for use as the item's view.
        return this.rootView;
    }
}
