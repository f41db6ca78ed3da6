/*
 * Abstract data-binding base for R.layout.grid_movie_item that holds two plain views and nine text
 * views as final fields. The static bindView and inflateLayout methods pass that layout id to
 * ViewDataBinding, which creates the binding registered for the layout, and then cast the result
 * to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). As a result, every path ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class TextGridBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView badgeView;

    /**
     * obj, view and i go to ViewDataBinding as the component, root view and count of observed
     * local fields. The parameter lastView is the one stored as secondView.
     */
    public TextGridBinding(Object obj, View view, int i, View firstView, View lastView, TextView titleView, TextView subtitleView, TextView valueView, TextView labelView, TextView statusView, TextView detailView, TextView countView, TextView timeView, TextView badgeView) {
        super(obj, view, i);
        this.firstView = firstView;
        this.secondView = lastView;
        this.titleView = titleView;
         this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.statusView = statusView;
        this.detailView = detailView;
        this.countView = countView;
        this.timeView = timeView;
        this.badgeView = badgeView;
      }



    public static TextGridBinding bindView(@NonNull View view) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextGridBinding bindView(@NonNull View view, @Nullable Object obj) {
        // The returned binding is cast to this type, so the class registered for grid_movie_item
        // must extend TextGridBinding.
        return (TextGridBinding) ViewDataBinding.bind(obj, view, R.layout.grid_movie_item);
    }

    @NonNull
    public static TextGridBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextGridBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument overload with the default component filled in.
        return inflateLayout(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextGridBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, inflateInternal attaches the inflated root to viewGroup.
        return (TextGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.grid_movie_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static TextGridBinding inflateLayout(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Always detached: there is no parent and attachToRoot is false.
        return (TextGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.grid_movie_item, null, false, obj);
    }
}
