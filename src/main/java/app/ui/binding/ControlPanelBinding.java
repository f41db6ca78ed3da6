/*
 * Holds typed references to the views of the control_panel layout for AndroidX data binding: five
 * frame and icon pairs (left, center, right, bottom, extra) and five labels. The static inflate
 * and bind overloads hand that layout ID to ViewDataBinding, which builds the concrete subclass;
 * the result is cast back to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. Subclasses
 * locate the views, and the constructor only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class ControlPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final FrameLayout frameCenter;

    @NonNull
    public final ImageView iconCenter;

    @NonNull
    public final FrameLayout frameExtra;

    @NonNull
    public final ImageView iconExtra;

    @NonNull
    public final FrameLayout frameLeft;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final FrameLayout frameRight;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * The parameter order (left, center, right, bottom, extra, then labels one to five) differs
     * from the field order. Fields are assigned by name, so only a caller passing views by
     * position has to follow the parameter order.
     */
    public ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout frameLeft, ImageView iconLeft, FrameLayout frameCenter,
                               ImageView iconCenter, FrameLayout frameRight, ImageView iconRight,
                               FrameLayout frameBottom, ImageView iconBottom, FrameLayout frameExtra,
                               ImageView iconExtra, TextView labelOne, TextView labelTwo, TextView labelThree,
                               TextView labelFour, TextView labelFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBottom = frameBottom;
        this.iconBottom = iconBottom;
        this.frameCenter = frameCenter;
        this.iconCenter = iconCenter;
        this.frameExtra = frameExtra;
        this.iconExtra = iconExtra;
        this.frameLeft = frameLeft;
        this.iconLeft = iconLeft;
        this.frameRight = frameRight;
        this.iconRight = iconRight;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the process-wide default component; the inflated view gets no parent and
        // is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.control_panel and returns whatever binding the data
        // binding library maps that layout to; the cast throws ClassCastException if that binding
        // is not a ControlPanelBinding.
        return (ControlPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.control_panel, null,
                false, bindingComponent);
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // Same path as above, but root supplies layout parameters and, when attachToRoot is true,
        // becomes the parent of the inflated view.
        return (ControlPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.control_panel, root,
                attachToRoot, bindingComponent);
    }

    public static ControlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControlPanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from control_panel instead of inflating a new one.
        return (ControlPanelBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.control_panel);
    }
}
