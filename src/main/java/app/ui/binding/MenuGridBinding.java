/*
 * Binds the menu_grid layout with AndroidX view binding: a ConstraintLayout root holding four
 * options, each with an icon and a label. inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up all twelve child views by ID and either builds
 * the binding or throws, naming the first view it could not find. The constructor also stores the
 * icons and labels a second time under auto-update names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

public final class MenuGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout optionFour;

    @NonNull
    public final LinearLayout optionOne;

    @NonNull
    public final LinearLayout optionThree;

    @NonNull
    public final LinearLayout optionTwo;

    /** The auto-update tab's names (GeneralSetting_AutoUpdateFragment): channels, movies, shows, TV guide. */
    public final ImageView radioAutoUpdateChannel, radioAutoUpdateMovies, radioAutoUpdateShow, radioAutoUpdateTVGuide;
    /**
     * These are the same TextView objects as labelOne to labelFour, just as the radio fields alias
     * iconOne to iconFour. They are assigned in the constructor, not looked up separately.
     */
    public final TextView txtAutoUpdateChannel, txtAutoUpdateMovies, txtAutoUpdateShow, txtAutoUpdateTVGuide;

    /**
     * Parameter order is root, then options one to four, icons one to four and labels one to four;
     * bind passes its lookups in exactly that order.
     */
    public MenuGridBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull LinearLayout optionOne,
                           @NonNull LinearLayout optionTwo,
                           @NonNull LinearLayout optionThree,
                           @NonNull LinearLayout optionFour,
                           @NonNull ImageView iconOne,
                           @NonNull ImageView iconTwo,
                           @NonNull ImageView iconThree,
                           @NonNull ImageView iconFour,
                           @NonNull TextView labelOne,
                           @NonNull TextView labelTwo,
                           @NonNull TextView labelThree,
                           @NonNull TextView labelFour) {
        this.rootLayout = rootLayout;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.optionFour = optionFour;
        this.optionOne = optionOne;
        this.optionThree = optionThree;
        this.optionTwo = optionTwo;
        // Channel, movies, show and TV guide take positions one to four, so radioAutoUpdateShow is
        // iconThree and txtAutoUpdateTVGuide is labelFour. A change made through either name
        // affects the same view.
        this.radioAutoUpdateChannel = iconOne;
        this.radioAutoUpdateMovies = iconTwo;
        this.radioAutoUpdateShow = iconThree;
        this.radioAutoUpdateTVGuide = iconFour;
        this.txtAutoUpdateChannel = labelOne;
        this.txtAutoUpdateMovies = labelTwo;
        this.txtAutoUpdateShow = labelThree;
        this.txtAutoUpdateTVGuide = labelFour;
    }

    @NonNull
    public static MenuGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root rather
        // than parent and bind can search it. parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.menu_grid, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuGridBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so when a lookup returns null and control falls
        // out of the nesting, the exception names that view. For example, if menuIconTwo is
        // absent, the first five lookups succeed, id is left at R.id.menuIconTwo, and the message
        // ends with its resource name.
        int id = R.id.menuOptionOne;
        // findChildViewById searches the descendants of view but not view itself. Each result is
        // cast to its expected widget type, which throws ClassCastException on a mismatch.
        LinearLayout viewId = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (viewId != null) {
            id = R.id.menuOptionTwo;
            LinearLayout viewId1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (viewId1 != null) {
                id = R.id.menuOptionThree;
                LinearLayout viewId2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (viewId2 != null) {
                    id = R.id.menuOptionFour;
                    LinearLayout viewId3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (viewId3 != null) {
                        id = R.id.menuIconOne;
                        ImageView viewId4 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (viewId4 != null) {
                            id = R.id.menuIconTwo;
                            ImageView viewId5 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (viewId5 != null) {
                                id = R.id.menuIconThree;
                                ImageView viewId6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (viewId6 != null) {
                                    id = R.id.menuIconFour;
                                    ImageView viewId7 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (viewId7 != null) {
                                        id = R.id.menuLabelOne;
                                        TextView viewId8 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (viewId8 != null) {
                                            id = R.id.menuLabelTwo;
                                            TextView viewId9 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (viewId9 != null) {
                                                id = R.id.menuLabelThree;
                                                TextView viewId10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (viewId10 != null) {
                                                    id = R.id.menuLabelFour;
                                                    TextView viewId11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (viewId11 != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root itself must be a ConstraintLayout, or the
                                                        // cast throws.
                                                        return new MenuGridBinding((ConstraintLayout) view, viewId,
                                                                viewId1, viewId2, viewId3, viewId4, viewId5, viewId6,
                                                                viewId7, viewId8, viewId9, viewId10, viewId11);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its package:type/entry name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, which is the inflated layout root.
        return rootLayout;
    }
}
