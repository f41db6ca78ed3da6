/*
 * Holds typed references to the views of R.layout.reader and exposes a second set of names for
 * nine of them. The constructor stores twenty references under the primary names, then assigns the
 * same objects to the VPN-named fields. Both names therefore reach one view, and a change made
 * through either shows in the other. Creation goes through the static overloads, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.reader, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public abstract class ReaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * A DetailBinding3, not a View; layoutHeader holds the same object.
     */
    @NonNull
    public final DetailBinding3 toolbarBinding;
    @NonNull
    public final SkyRoundCornerLayout roundCornerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    public final AppCompatTextView detailView;
    @NonNull
    public final AppCompatTextView infoView;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView captionView;
    @NonNull
    public final AppCompatTextView footerView;

    /** The VPN screen's names (VPNActivity) for views above. */
    public final DetailBinding3 layoutHeader;
    public final ConstraintLayout layoutVpn;
    /**
     * btnAutoMode, btnManualMode and btnAutoConnect are leftPanel, rightPanel and bottomPanel in
     * that order, so a click listener set on one name is set on the other.
     */
    public final LinearLayout btnAutoMode, btnManualMode, btnAutoConnect;
    /**
     * btnConnect is titleText, txtSelectedVpn is valueView and txtVpnStatus is captionView;
     * setting text on btnConnect changes what titleText shows.
     */
    public final AppCompatTextView btnConnect, txtSelectedVpn, txtVpnStatus;
    /**
     * The same ProgressBar as loadingProgress.
     */
    public final ProgressBar progressVpn;

    /**
     * The twenty arguments after i fill the primary fields in declaration order, starting with
     * titleTextView into titleText; the aliases reuse these same arguments.
     */
    public ReaderBinding(Object obj, View view, int i, AppCompatTextView titleTextView, DetailBinding3 toolbarBinding, SkyRoundCornerLayout roundCornerLayout, ConstraintLayout rootLayout,
            LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout bottomPanel, ConstraintLayout contentLayout, ProgressBar loadingProgress,
            ImageView iconView, ImageView logoView, ImageView badgeView, AppCompatTextView labelView, AppCompatTextView subtitleView,
            AppCompatTextView valueView, AppCompatTextView detailView, AppCompatTextView infoView, AppCompatTextView countView,
            AppCompatTextView captionView, AppCompatTextView footerView) {
        super(obj, view, i);
        this.titleText = titleTextView;
        this.toolbarBinding = toolbarBinding;
        this.roundCornerLayout = roundCornerLayout;
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.iconView = iconView;
        this.logoView = logoView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.infoView = infoView;
        this.countView = countView;
        this.captionView = captionView;
        this.footerView = footerView;
        // The VPN screen's names for the same views.
        this.layoutHeader = toolbarBinding;
        this.layoutVpn = rootLayout;
        this.btnAutoMode = leftPanel;
        this.btnManualMode = rightPanel;
        this.btnAutoConnect = bottomPanel;
        this.btnConnect = titleTextView;
        this.progressVpn = loadingProgress;
        this.txtSelectedVpn = valueView;
        this.txtVpnStatus = captionView;
    }

    @NonNull
    public static ReaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root is added to viewGroup; otherwise viewGroup only supplies layout
        // parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ReaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reader, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ReaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ReaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reader, null, false, obj);
    }

    public static ReaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReaderBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must be the root of an already inflated reader layout.
        return (ReaderBinding) ViewDataBinding.bind(obj, view, R.layout.reader);
    }
}
