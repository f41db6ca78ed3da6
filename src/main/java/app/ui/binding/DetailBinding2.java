/*
 * Abstract data-binding class for the detail_panel layout. It holds final references to the
 * panel's name and description text views, six detail text views, a divider and the binding of an
 * included footer panel. Callers get an instance through bind, for a view already inflated from
 * detail_panel, or through inflate. Every overload ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.detail_panel. The instance the data-binding mapper returns is then cast back to
 * this abstract type. It keeps no state beyond the view references.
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

public abstract class DetailBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Typed as the included layout's own binding rather than as a View, so the footer's child
     * views are reached through this object.
     */
    @NonNull
    public final FooterBinding includedPanel;

    @NonNull
    public final TextView detailOne;

    @NonNull
    public final TextView detailTwo;

    @NonNull
    public final TextView detailThree;

    @NonNull
    public final TextView detailFour;

    @NonNull
    public final TextView detailFive;

    @NonNull
    public final TextView detailSix;

    @NonNull
    public final View dividerView;

    public DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, TextView descriptionText, FooterBinding includedPanel,
            TextView detailOne, TextView detailTwo, TextView detailThree, TextView detailFour,
            TextView detailFive, TextView detailSix, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.includedPanel = includedPanel;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.dividerView = dividerView;
    }

    public static DetailBinding2 bind(@NonNull View view) {
        // Uses the application-wide default component from DataBindingUtil, which may be null when
        // none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (DetailBinding2)bind(component, view, R.layout.detail_panel);
    }

    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DetailBinding2)inflateInternal(inflater, R.layout.detail_panel, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DetailBinding2)inflateInternal(inflater, R.layout.detail_panel, null, false, component);
    }
}
