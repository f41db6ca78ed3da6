/*
 * Holds typed references to the views of the activity_purchase layout and offers static factories
 * that return the binding. Every factory ends in a base-class call keyed by
 * R.layout.activity_purchase. bind goes through bindWithComponent to ViewDataBinding.bind, and the
 * three inflate variants go through inflateWithParentComponent or inflateWithComponent to
 * ViewDataBinding.inflateInternal, with DataBindingUtil's default component filled in where the
 * caller gives none. Because the class is abstract, these calls return a concrete subclass that
 * the data binding library picks for the layout. The constructor only copies the views it is
 * handed into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Only the fields and factories are here; the abstract rebinding methods of ViewDataBinding must
 * come from the subclass that the library creates for this layout.
 */
public abstract class ActivityPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final View b1;
    @NonNull
    public final View b2;
    @NonNull
    public final View divider;
    @NonNull
    public final View overlay;
    /**
     * A binding for an included layout rather than a single view; its own fields reach the views
     * inside that include.
     */
    @NonNull
    public final FooterBinding layoutRemoteControls;
    @NonNull
    public final ConstraintLayout seekBar;
    @NonNull
    public final ConstraintLayout volumeBar;
    @NonNull
    public final ConstraintLayout settingsBar;
    @NonNull
    public final AppCompatTextView tvChannelName;
    @NonNull
    public final AppCompatTextView tvCurrentQuality;
    @NonNull
    public final AppCompatTextView tvDurationTime;
    @NonNull
    public final AppCompatTextView tvNumber;
    @NonNull
    public final AppCompatTextView tvPlayer;
    @NonNull
    public final AppCompatTextView tvPlayerTitle;
    @NonNull
    public final AppCompatTextView tvSpeed;
    @NonNull
    public final AppCompatTextView tvSubtitleAudio;
    @NonNull
    public final AppCompatTextView tvSubtitleFont;
    @NonNull
    public final AppCompatTextView tvSubtitles;
    @NonNull
    public final AppCompatTextView txtInfo0;
    @NonNull
    public final AppCompatTextView txtInfo1;
    /**
     * Declared between txtInfo1 and txtInfo2, and the constructor fills the fields in this same
     * order, so txtInfo10 takes the thirteenth text view argument.
     */
    @NonNull
    public final AppCompatTextView txtInfo10;
    @NonNull
    public final AppCompatTextView txtInfo2;
    @NonNull
    public final AppCompatTextView txtInfo3;
    @NonNull
    public final AppCompatTextView txtInfo4;
    @NonNull
    public final AppCompatTextView txtInfo5;
    @NonNull
    public final AppCompatTextView txtInfo6;
    @NonNull
    public final AppCompatTextView txtInfo7;
    @NonNull
    public final AppCompatTextView txtInfo8;
    @NonNull
    public final AppCompatTextView txtInfo9;
    @NonNull
    public final AppCompatTextView txtIpAddr;
    @NonNull
    public final AppCompatTextView txtIpInfo;
    @NonNull
    public final AppCompatTextView txtStatus;
    @NonNull
    public final AppCompatTextView txtVer;

    /**
     * Arguments are positional and follow the field order exactly: four plain views, the footer
     * binding, three ConstraintLayouts, then twenty-five text views. For example,
     * appCompatTextView11 becomes txtInfo0, appCompatTextView13 becomes txtInfo10 and
     * appCompatTextView14 becomes txtInfo2, so passing the info texts in numeric order would fill
     * the wrong fields.
     */
    public ActivityPurchaseBinding(Object object, View view, int n,
                                   View view2, View view3, View view4, View view5, FooterBinding footerBinding, ConstraintLayout constraintLayout,
                                   ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView,
                                   AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                                   AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7,
                                   AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10,
                                   AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13,
                                   AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16,
                                   AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19,
                                   AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22,
                                   AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25) {
        // object is the binding component, view is the root and n is the count of observed local
        // fields, and all three go to ViewDataBinding before any field is set.
        super(object, view, n);
        this.b1 = view2;
        this.b2 = view3;
        this.divider = view4;
        this.overlay = view5;
        this.layoutRemoteControls = footerBinding;
        this.seekBar = constraintLayout;
        this.volumeBar = constraintLayout2;
        this.settingsBar = constraintLayout3;
        this.tvChannelName = appCompatTextView;
        this.tvCurrentQuality = appCompatTextView2;
        this.tvDurationTime = appCompatTextView3;
        this.tvNumber = appCompatTextView4;
        this.tvPlayer = appCompatTextView5;
        this.tvPlayerTitle = appCompatTextView6;
        this.tvSpeed = appCompatTextView7;
        this.tvSubtitleAudio = appCompatTextView8;
        this.tvSubtitleFont = appCompatTextView9;
        this.tvSubtitles = appCompatTextView10;
        this.txtInfo0 = appCompatTextView11;
        this.txtInfo1 = appCompatTextView12;
        this.txtInfo10 = appCompatTextView13;
        this.txtInfo2 = appCompatTextView14;
        this.txtInfo3 = appCompatTextView15;
        this.txtInfo4 = appCompatTextView16;
        this.txtInfo5 = appCompatTextView17;
        this.txtInfo6 = appCompatTextView18;
        this.txtInfo7 = appCompatTextView19;
        this.txtInfo8 = appCompatTextView20;
        this.txtInfo9 = appCompatTextView21;
        this.txtIpAddr = appCompatTextView22;
        this.txtIpInfo = appCompatTextView23;
        this.txtStatus = appCompatTextView24;
        this.txtVer = appCompatTextView25;
    }

    /**
     * Binds a view tree that was already inflated from activity_purchase, for callers that have no
     * binding component of their own.
     */
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchaseBinding bindWithComponent(@NonNull View view, @Nullable Object object) {
        // ViewDataBinding.bind resolves the layout id through the library's binding mapper, and
        // the cast throws ClassCastException if the object it returns is not an
        // ActivityPurchaseBinding.
        return (ActivityPurchaseBinding) bind(object, view, R.layout.activity_purchase);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When viewGroup is given, the inflater uses it to build the root's layout params, and
     * attachToParent set to true also adds the root to it.
     */
    @NonNull
    public static ActivityPurchaseBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPurchaseBinding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
        // Every inflate path ends here or in inflateWithComponent, and both pass the same layout
        // id; the result is cast just as in bindWithComponent.
        return (ActivityPurchaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_purchase, viewGroup, attachToParent, object);
    }

    @Deprecated
    @NonNull
    public static ActivityPurchaseBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Behaves like inflateWithParentComponent called with a null parent and attach set to
        // false.
        return (ActivityPurchaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_purchase, null, false, object);
    }
}
