/*
 * Holds typed references to the views of R.layout.item: an icon, a card ConstraintLayout, title
 * and subtitle text views and two plain View dividers. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.item. The shorter overloads fill in DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;
    @NonNull
    public final View bottomDivider;

    /**
     * Arguments after i are assigned to the fields in the same order, so callers must pass icon,
     * card, title, subtitle, divider and bottomDivider in that sequence.
     */
    public ItemBinding(Object obj, View view, int i, ImageView iconView, ConstraintLayout cardLayout, TextView titleView, TextView subtitleView, View divider, View bottomDivider) {
        super(obj, view, i);
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root is not attached to any ViewGroup.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The returned object is cast to ItemBinding; with z true the root is also added to
        // viewGroup.
        return (ItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item, null, false, obj);
    }

    public static ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds views that already exist under view, which must be the root of an inflated item
        // layout.
        return (ItemBinding) ViewDataBinding.bind(obj, view, R.layout.item);
    }
}
