/*
 * Holds typed references to the views of R.layout.host and creates them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.host, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the three references after
 * super has set up the root.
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
import androidx.fragment.app.FragmentContainerView;

import com.example.purpleiptv.R;

/**
 * Binding for R.layout.host. fragmentBinding is the IncludedLayoutBinding of an included layout, not a
 * view.
 */
public abstract class HostBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentLoginFrame;
    @NonNull
    public final IncludedLayoutBinding fragmentBinding;
    @NonNull
    public final TextView txtLegalMsg;

    /**
     * Arguments are assigned in order; fragmentLoginFrame is the FragmentContainerView from the
     * layout.
     */
    public HostBinding(Object obj, View view, int i, FragmentContainerView fragmentLoginFrame, IncludedLayoutBinding fragmentBinding, TextView txtLegalMsg) {
        // super receives the component, the root view and the local field count i, so the base
        // class is ready before the view fields are set.
        super(obj, view, i);
        this.fragmentLoginFrame = fragmentLoginFrame;
        this.fragmentBinding = fragmentBinding;
        this.txtLegalMsg = txtLegalMsg;
    }

    @NonNull
    public static HostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is added to viewGroup; when false, viewGroup, if not
        // null, only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because R.layout.host maps to a HostBinding; a different layout id here
        // would make it throw ClassCastException.
        return (HostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.host, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static HostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (HostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.host, null, false, obj);
    }

    public static HostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HostBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must be the root of an already inflated host layout; nothing is inflated here.
        return (HostBinding) ViewDataBinding.bind(obj, view, R.layout.host);
    }
}
