/*
 * Holds the root ConstraintLayout and the RecyclerView of R.layout.recycler_list_layout. inflate
 * creates the layout and calls bind, which finds the RecyclerView by R.id.recycler_list. When that
 * view is absent, bind throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes views that bind has already found; going through bind ensures the RecyclerView is
     * non-null.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout linearLayout, @NonNull RecyclerView recyclerView2) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        String resourceName;
        // Held in one variable so the same id drives both the lookup and the failure message.
        int billings_artlist = R.id.recycler_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, billings_artlist);
        if (recyclerView != null) {
            // The root view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView);
        }
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        resourceName = rootView.getResources().getResourceName(billings_artlist);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout params; attaching
        // happens below only on request.
        View inflateWithCoil = layoutInflater.inflate(R.layout.recycler_list_layout, viewGroup, false);
        // A true z requires a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(inflateWithCoil);
        }
        return bind(inflateWithCoil);
    }
}
