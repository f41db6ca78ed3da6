/*
 * Gives typed access to the views of the item_layout layout: an abstract ViewDataBinding subclass
 * whose eleven final fields hold views handed in by its constructor. Every inflate and bind
 * overload ends in a ViewDataBinding call on R.layout.item_layout. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to the deprecated overload
 * that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ItemLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView footerText;

    /**
     * Stores each view exactly as passed, with no lookup or check. The base class gets the binding
     * component, the root view and the count of observed local fields, all chosen by the concrete
     * subclass that calls this.
     */
    public ItemLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View firstView, View secondView, LinearLayout firstLayout, LinearLayout secondLayout,
            ImageView firstImage, ImageView secondImage, TextView titleText, TextView subtitleText,
            TextView valueText, TextView labelText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @NonNull
    public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null), so the new view has no parent and is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The caller picks the parent and whether to attach; the component is always the default
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_layout, attaching it to root when attachToRoot is true,
        // and returns the binding the component creates for it. The cast throws ClassCastException
        // if that binding is of another type.
        return (ItemLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, no parent layout params are applied to the new
        // view.
        return (ItemLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout, null, false, bindingComponent);
    }

    public static ItemLayoutBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayoutBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Takes a view already inflated from item_layout and returns the binding for it rather
        // than inflating anything.
        return (ItemLayoutBinding2)bind(bindingComponent, view, R.layout.item_layout);
    }
}
