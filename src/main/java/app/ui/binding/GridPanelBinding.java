/*
 * Wraps the grid_panel layout: a root ConstraintLayout holding a header divider, three text views,
 * left and right panels, and three leanback VerticalGridViews. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and either returns a
 * binding with every field set or throws naming the first id it could not find. The instance keeps
 * only final references, so a binding stays tied to the one view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances built through bind get a non-null view for every constructor argument.
 */
public final class GridPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View leftPanel;
    @NonNull
    public final View rightPanel;
    @NonNull
    public final VerticalGridView firstGrid;
    @NonNull
    public final VerticalGridView secondGrid;
    @NonNull
    public final VerticalGridView thirdGrid;

    public GridPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull View headerDivider,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
            @NonNull View leftPanel, @NonNull View rightPanel, @NonNull VerticalGridView firstGrid,
            @NonNull VerticalGridView secondGrid, @NonNull VerticalGridView thirdGrid) {
        this.rootLayout = rootLayout;
        this.headerDivider = headerDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstGrid = firstGrid;
        this.secondGrid = secondGrid;
        this.thirdGrid = thirdGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the rootView passed to bind, cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.grid_panel, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridPanelBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed, so
        // the code after it knows which view was missing.
        missingId: {
            id = R.id.grid_header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.grid_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.grid_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.grid_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.grid_left_panel;
            View leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.grid_right_panel;
            View rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.grid_first;
            VerticalGridView firstGrid = ViewBindings.findChildViewById(rootView, id);
            if (firstGrid == null) {
                break missingId;
            }

            id = R.id.grid_second;
            VerticalGridView secondGrid = ViewBindings.findChildViewById(rootView, id);
            if (secondGrid == null) {
                break missingId;
            }

            id = R.id.grid_third;
            VerticalGridView thirdGrid = ViewBindings.findChildViewById(rootView, id);
            if (thirdGrid == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all nine lookups succeed.
            return new GridPanelBinding((ConstraintLayout) rootView, headerDivider, titleText, subtitleText, countText,
                    leftPanel, rightPanel, firstGrid, secondGrid, thirdGrid);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps every field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
