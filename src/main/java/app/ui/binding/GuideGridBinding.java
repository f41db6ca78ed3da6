/*
 * Wraps the guide grid layout: a nested toolbar binding, a title text and a vertical grid, each
 * resolved once by bind and then held as fields. The title and grid are stored a second time under
 * another pair of names, so code using either pair reaches the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class GuideGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DetailBinding3 toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final VerticalGridView gridView;

    /** The announcement screen's names (AnnouncementActivity): the no-data text and the list. */
    public final TextView txtNoData;
    public final VerticalGridView vgvAnnouncement;

    /**
     * Only stores references and checks nothing, so a direct caller must pass views taken from
     * this layout.
     */
    public GuideGridBinding(@NonNull ConstraintLayout rootView, @NonNull DetailBinding3 toolbar,
            @NonNull TextView title, @NonNull VerticalGridView gridView) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.gridView = gridView;
        // The announcement screen's names for the same views.
        this.txtNoData = title;
        this.vgvAnnouncement = gridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GuideGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand afterwards. With attachToParent true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.guide_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideGridBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            id = R.id.I5;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // DetailBinding3.bind resolves the toolbar's own sub-views. It runs before the title
            // lookup, so anything it throws surfaces first.
            DetailBinding3 binding_toolbar = DetailBinding3.bind(toolbar);

            id = R.id.xd;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.If;
            VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a missing child is reported
            // before a wrong root type would be.
            return new GuideGridBinding((ConstraintLayout) rootView, binding_toolbar, title,
                    gridView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
