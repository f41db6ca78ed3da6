/*
 * Binds the scroll_panel layout, a ScrollView root holding a ConstraintLayout and three TextViews.
 * The inflate overloads load the layout unattached, optionally add it to the parent, and then call
 * bind. bind looks up each child by id in a fixed order and casts the root only once all four are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScrollPanelBinding implements ViewBinding {

    // ===== ROOT =====
    @NonNull
    public final ScrollView rootScrollView;

    // ===== VIEWS =====
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * No argument is checked here; bind is the path that guarantees every view is non-null.
     */
    public ScrollPanelBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull ConstraintLayout panelLayout,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText
    ) {
        this.rootScrollView = rootScrollView;
        this.panelLayout = panelLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }

    // ===== Factory methods =====

    @NonNull
    public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Passing false keeps inflate returning the new ScrollView instead of the parent, which
        // bind needs for its root cast; root must be non-null if attachToRoot is true.
        View view = inflater.inflate(
                R.layout.scroll_panel,
                root,
                false
        );

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ScrollPanelBinding bind(@NonNull View view) {
        // Lookups run panelLayout, primaryText, secondaryText, tertiaryText and stop at the first
        // missing id, so if primaryText and tertiaryText are both absent the exception names only
        // primaryText.
        ConstraintLayout panelLayout =
                ViewBindings.findChildViewById(view, R.id.panelLayout);
        if (panelLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.panelLayout)
            );
        }

        // findChildViewById searches below the root only, so an id placed on the ScrollView itself
        // would not be found.
        TextView primaryText =
                ViewBindings.findChildViewById(view, R.id.primaryText);
        if (primaryText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.primaryText)
            );
        }

        TextView secondaryText =
                ViewBindings.findChildViewById(view, R.id.secondaryText);
        if (secondaryText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.secondaryText)
            );
        }

        TextView tertiaryText =
                ViewBindings.findChildViewById(view, R.id.tertiaryText);
        if (tertiaryText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tertiaryText)
            );
        }

        // The root cast comes last; a root that is not a ScrollView throws ClassCastException only
        // after every child was found.
        return new ScrollPanelBinding(
                (ScrollView) view,
                panelLayout,
                primaryText,
                secondaryText,
                tertiaryText
        );
    }
}
