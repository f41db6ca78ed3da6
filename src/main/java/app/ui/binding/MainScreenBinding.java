/*
 * Gives typed, final references to the views of the main_screen layout for a data-binding
 * subclass. One group of views arrives as constructor arguments, which the concrete subclass
 * resolves and passes in a fixed order. A second group is found by id under root within the same
 * constructor, so both groups are fixed once construction ends. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the main_screen
 * layout id. They use DataBindingUtil's default component when the caller passes none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.example.purpleiptv.R;

/**
 * The class is abstract because executeBindings and ViewDataBinding's other abstract methods are
 * not implemented here. This class only stores views and offers factories, whose results are typed
 * as this class but built by the data-binding mapper.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    /**
     * switchCompat1 and switchCompat2 are typed as SwitchCompat, so callers can call setChecked or
     * register a checked-change listener on them without a cast.
     */
    @NonNull
    public final SwitchCompat switchCompat1;
    @NonNull
    public final SwitchCompat switchCompat2;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    /**
     * AppCompatTextView extends TextView, so every TextView method works on this field and
     * AppCompat-specific methods need no cast. The same holds for the other appCompatTextView
     * fields.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView1;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;
    /**
     * gridLayout is android.widget.GridLayout, a static container of child views.
     * gridHorizontalList and gridVerticalList are Leanback grid views, which are RecyclerView
     * subclasses that show adapter items.
     */
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final HorizontalGridView gridHorizontalList;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    /**
     * includedLayout holds a nested binding rather than a view, so the views of the included
     * layout are reached through it, for example includedLayout.getRoot().
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final LinearLayout linearLayout9;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final LinearLayout linearLayout10;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final LinearLayout linearLayout11;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout8;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout9;
    @NonNull
    public final FrameLayout frameLayout5;
    @NonNull
    public final FrameLayout frameLayout6;
    @NonNull
    public final FrameLayout frameLayout7;
    @NonNull
    public final FrameLayout frameLayout8;
    @NonNull
    public final ConstraintLayout constraintLayout10;
    @NonNull
    public final ConstraintLayout constraintLayout11;
    @NonNull
    public final ConstraintLayout constraintLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final ConstraintLayout constraintLayout13;
    @NonNull
    public final ConstraintLayout constraintLayout14;
    @NonNull
    public final ConstraintLayout constraintLayout15;
    @NonNull
    public final LinearLayout linearLayout14;
    @NonNull
    public final LinearLayout linearLayout15;
    @NonNull
    public final LinearLayout linearLayout16;
    /**
     * progressLoading is typed as ProgressBar, unlike progressVpn further down, which is stored as
     * a plain View and needs a cast for ProgressBar methods.
     */
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    /**
     * AppCompatImageView extends ImageView, so these fields also accept every ordinary ImageView
     * call.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView1;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final AppCompatImageView appCompatImageView3;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final AppCompatImageView appCompatImageView4;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    /**
     * tabsPrimary and tabsSecondary are Material TabLayout instances, and pagerPrimary and
     * pagerSecondary further down are ViewPager2. Nothing in this class links a tab row to a
     * pager, so any pairing has to be set up by the caller.
     */
    @NonNull
    public final TabLayout tabsPrimary;
    @NonNull
    public final TabLayout tabsSecondary;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView35;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final AppCompatTextView appCompatTextView4;
    @NonNull
    public final AppCompatTextView appCompatTextView5;
    @NonNull
    public final TextView textView36;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView40;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final AppCompatTextView appCompatTextView6;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView49;
    @NonNull
    public final TextView textView50;
    @NonNull
    public final TextView textView51;
    @NonNull
    public final TextView textView52;
    @NonNull
    public final TextView textView53;
    @NonNull
    public final AppCompatTextView appCompatTextView7;
    @NonNull
    public final TextView textView54;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final TextView textView56;
    @NonNull
    public final TextView textView57;
    @NonNull
    public final TextView textView58;
    @NonNull
    public final TextView textView59;
    @NonNull
    public final TextView textView60;
    @NonNull
    public final TextView textView61;
    @NonNull
    public final TextView textView62;
    @NonNull
    public final TextView textView63;
    @NonNull
    public final TextView textView64;
    @NonNull
    public final TextView textView65;
    @NonNull
    public final AppCompatTextView appCompatTextView8;
    @NonNull
    public final AppCompatTextView appCompatTextView9;
    @NonNull
    public final AppCompatTextView appCompatTextView10;
    @NonNull
    public final AppCompatTextView appCompatTextView11;
    @NonNull
    public final AppCompatTextView appCompatTextView12;
    @NonNull
    public final AppCompatTextView appCompatTextView13;
    @NonNull
    public final AppCompatTextView appCompatTextView14;
    @NonNull
    public final TextView textView66;
    /**
     * VerticalGridView is the Leanback vertical counterpart of gridHorizontalList. As a
     * RecyclerView subclass, it shows nothing until the caller gives it an adapter.
     */
    @NonNull
    public final VerticalGridView gridVerticalList;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ViewPager2 pagerPrimary;
    @NonNull
    public final ViewPager2 pagerSecondary;
    /**
     * webView is handed in like the other views. This class neither configures nor destroys it, so
     * its lifecycle belongs to whoever owns the binding.
     */
    @NonNull
    public final WebView webView;

    // The settings screen's views, looked up by id in the constructor.
    public final View layoutAccountInfo, layoutStreamFormat, layoutParentalControl, layoutCategoryHidden, layoutDeviceType, layoutPlayerSelection, layoutExternalPlayer, layoutTimeFormat, layoutClearCache, layoutChangeLanguage, layoutPrivacyPolicy, layoutCheckUpdate, layoutFragmentContainer, layoutGeneralSetting, layoutRefreshData, layoutRemoveAds, layoutUserConsent, layoutVpn, layoutAutoPause, layoutInfaticaConsent, layoutContent, layoutSidebar, layoutTimeFormat12h, layoutTimeFormat24h, layoutDeviceTv, layoutDeviceMobile, layoutDeviceTypeContent, layout2Hour, layout4Hour, layout6Hour, layoutNever, layoutVpnAuto, layoutVpnManual, layoutVpnAutoConnect, layoutVpnContent, layoutRefreshMovie, layoutRefreshSeries, layoutRefreshAll, viewAutoRefresh, btnRefreshAll, btnRefreshLive, btnRefreshVod, btnRefreshSeries, btnRefreshEpg, btnReset, progressVpn;
    public final LinearLayout layoutTs, layoutM3u8, layoutDefault;
    /**
     * radioTv and radioMobile are typed ImageView, so they carry no checked state or group logic
     * of their own.
     */
    public final ImageView radioTv, radioMobile;
    /**
     * btnVpnConnect sits in this TextView group, so a Button or any other TextView subclass with
     * that id passes the cast made when it is looked up.
     */
    public final TextView textStreamFormat, textPlayerLiveTv, textPlayerMovie, textPlayerSeries, textPlayerEpg, textPlayerCatchup, textPlayerCloudshift, textBufferDuration, textDecoder, textDirector, textDuration, textPrimary, textTitle, textTimeZone, textInfoPlaylistName, textInfoUsername, textInfoStatus, textInfoTrial, textInfoActiveConnections, textInfoStartDate, textInfoExpiryDate, textInfoMaxConnections, textPlaylistType, textAutoRefresh, textVpnServer, textVpnStatus, textNoVpn, btnVpnConnect;
    /**
     * The views with these ids must be SwitchCompat or a subclass of it, or the constructor fails
     * with a ClassCastException.
     */
    public final SwitchCompat switchAutoplay, switchUserConsent, switchInfaticaConsent;

    /**
     * Many parameters share the TextView type, so passing two of them in swapped order still
     * compiles and binds the wrong views. For example, swapping textView1 and textView2 in the
     * subclass call gives no error at all. The subclass's argument order must match this list
     * exactly. component is an Object because ViewDataBinding takes the binding component untyped.
     */
    public MainScreenBinding(Object component, View root, int fieldCount,
                           TextView textView1, TextView textView2, TextView textView3, TextView textView4,
                           TextView textView5, TextView textView6, TextView textView7, TextView textView8,
                           TextView textView9, SwitchCompat switchCompat1, SwitchCompat switchCompat2,
                           TextView textView10, TextView textView11, TextView textView12, TextView textView13,
                           AppCompatTextView appCompatTextView1, TextView textView14, TextView textView15,
                           TextView textView16, TextView textView17, TextView textView18, TextView textView19,
                           TextView textView20, TextView textView21, TextView textView22, TextView textView23,
                           TextView textView24, TextView textView25, TextView textView26, TextView textView27,
                           TextView textView28, TextView textView29, TextView textView30, TextView textView31,
                           GridLayout gridLayout, HorizontalGridView gridHorizontalList, ImageView imageView1,
                           ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
                           ImageView imageView6, ImageView imageView7, IncludedLayoutBinding includedLayout,
                           LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
                           LinearLayout linearLayout4, LinearLayout linearLayout5, ConstraintLayout constraintLayout1,
                           ConstraintLayout constraintLayout2, FrameLayout frameLayout1,
                           ConstraintLayout constraintLayout3, LinearLayout linearLayout6, LinearLayout linearLayout7,
                           LinearLayout linearLayout8, LinearLayout linearLayout9, ConstraintLayout constraintLayout4,
                           FrameLayout frameLayout2, ConstraintLayout constraintLayout5,
                           ConstraintLayout constraintLayout6, LinearLayout linearLayout10,
                           ConstraintLayout constraintLayout7, LinearLayout linearLayout11, FrameLayout frameLayout3,
                           ConstraintLayout constraintLayout8, LinearLayout linearLayout12, FrameLayout frameLayout4,
                           ConstraintLayout constraintLayout9, FrameLayout frameLayout5, FrameLayout frameLayout6,
                           FrameLayout frameLayout7, FrameLayout frameLayout8, ConstraintLayout constraintLayout10,
                           ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12,
                           LinearLayout linearLayout13, ConstraintLayout constraintLayout13,
                           ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15,
                           LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16,
                           ProgressBar progressLoading, ImageView imageView8, ImageView imageView9,
                           AppCompatImageView appCompatImageView1, AppCompatImageView appCompatImageView2,
                           AppCompatImageView appCompatImageView3, ImageView imageView10, ImageView imageView11,
                           ImageView imageView12, AppCompatImageView appCompatImageView4, ImageView imageView13,
                           ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
                           TextView textView32, AppCompatTextView appCompatTextView2, TabLayout tabsPrimary,
                           TabLayout tabsSecondary, TextView textView33, TextView textView34, TextView textView35,
                           AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                           AppCompatTextView appCompatTextView5, TextView textView36, TextView textView37,
                           TextView textView38, TextView textView39, TextView textView40, TextView textView41,
                           AppCompatTextView appCompatTextView6, TextView textView42, TextView textView43,
                           TextView textView44, TextView textView45, TextView textView46, TextView textView47,
                           TextView textView48, TextView textView49, TextView textView50, TextView textView51,
                           TextView textView52, TextView textView53, AppCompatTextView appCompatTextView7,
                           TextView textView54, TextView textView55, TextView textView56, TextView textView57,
                           TextView textView58, TextView textView59, TextView textView60, TextView textView61,
                           TextView textView62, TextView textView63, TextView textView64, TextView textView65,
                           AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9,
                           AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11,
                           AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13,
                           AppCompatTextView appCompatTextView14, TextView textView66,
                           VerticalGridView gridVerticalList, View viewDivider, ViewPager2 pagerPrimary,
                           ViewPager2 pagerSecondary, WebView webView) {
        // Java requires the super call first. ViewDataBinding keeps root and component, and
        // fieldCount tells it how many observable local fields the subclass tracks through
        // onFieldChange.
        super(component, root, fieldCount);
        // These are plain field copies that touch no view, so the order of the assignments has no
        // effect.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.switchCompat1 = switchCompat1;
        this.switchCompat2 = switchCompat2;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.appCompatTextView1 = appCompatTextView1;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.gridLayout = gridLayout;
        this.gridHorizontalList = gridHorizontalList;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        // includedLayout arrives as an already constructed argument, so its own view references
        // are resolved before this constructor runs.
        this.includedLayout = includedLayout;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.frameLayout1 = frameLayout1;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.constraintLayout4 = constraintLayout4;
        this.frameLayout2 = frameLayout2;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.linearLayout10 = linearLayout10;
        this.constraintLayout7 = constraintLayout7;
        this.linearLayout11 = linearLayout11;
        this.frameLayout3 = frameLayout3;
        this.constraintLayout8 = constraintLayout8;
        this.linearLayout12 = linearLayout12;
        this.frameLayout4 = frameLayout4;
        this.constraintLayout9 = constraintLayout9;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.frameLayout8 = frameLayout8;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout12 = constraintLayout12;
        this.linearLayout13 = linearLayout13;
        this.constraintLayout13 = constraintLayout13;
        this.constraintLayout14 = constraintLayout14;
        this.constraintLayout15 = constraintLayout15;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.progressLoading = progressLoading;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.appCompatImageView1 = appCompatImageView1;
        this.appCompatImageView2 = appCompatImageView2;
        this.appCompatImageView3 = appCompatImageView3;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.appCompatImageView4 = appCompatImageView4;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.textView32 = textView32;
        this.appCompatTextView2 = appCompatTextView2;
        this.tabsPrimary = tabsPrimary;
        this.tabsSecondary = tabsSecondary;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.appCompatTextView6 = appCompatTextView6;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.textView50 = textView50;
        this.textView51 = textView51;
        this.textView52 = textView52;
        this.textView53 = textView53;
        this.appCompatTextView7 = appCompatTextView7;
        this.textView54 = textView54;
        this.textView55 = textView55;
        this.textView56 = textView56;
        this.textView57 = textView57;
        this.textView58 = textView58;
        this.textView59 = textView59;
        this.textView60 = textView60;
        this.textView61 = textView61;
        this.textView62 = textView62;
        this.textView63 = textView63;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.appCompatTextView8 = appCompatTextView8;
        this.appCompatTextView9 = appCompatTextView9;
        this.appCompatTextView10 = appCompatTextView10;
        this.appCompatTextView11 = appCompatTextView11;
        this.appCompatTextView12 = appCompatTextView12;
        this.appCompatTextView13 = appCompatTextView13;
        this.appCompatTextView14 = appCompatTextView14;
        this.textView66 = textView66;
        this.gridVerticalList = gridVerticalList;
        // viewDivider is kept as a plain View, so only generic View calls such as setVisibility
        // apply without a cast.
        this.viewDivider = viewDivider;
        this.pagerPrimary = pagerPrimary;
        this.pagerSecondary = pagerSecondary;
        this.webView = webView;
        // The settings screen's views (SettingActivity) are looked up by id.
        this.layoutAccountInfo = root.findViewById(R.id.layoutAccountInfo);
        // Each lookup here, like the one just above, walks root and its descendants depth-first
        // and keeps the first view with the id. A duplicated id therefore yields only one of its
        // views, and an absent id gives null.
        this.layoutStreamFormat = root.findViewById(R.id.layoutStreamFormat);
        this.layoutParentalControl = root.findViewById(R.id.layoutParentalControl);
        this.layoutCategoryHidden = root.findViewById(R.id.layoutCategoryHidden);
        this.layoutDeviceType = root.findViewById(R.id.layoutDeviceType);
        this.layoutPlayerSelection = root.findViewById(R.id.layoutPlayerSelection);
        this.layoutExternalPlayer = root.findViewById(R.id.layoutExternalPlayer);
        this.layoutTimeFormat = root.findViewById(R.id.layoutTimeFormat);
        this.layoutClearCache = root.findViewById(R.id.layoutClearCache);
        this.layoutChangeLanguage = root.findViewById(R.id.layoutChangeLanguage);
        this.layoutPrivacyPolicy = root.findViewById(R.id.layoutPrivacyPolicy);
        this.layoutCheckUpdate = root.findViewById(R.id.layoutCheckUpdate);
        // The lookups run only once, here. Views placed under layoutFragmentContainer or anywhere
        // else after construction are never captured, because these fields are final.
        this.layoutFragmentContainer = root.findViewById(R.id.layoutFragmentContainer);
        this.layoutGeneralSetting = root.findViewById(R.id.layoutGeneralSetting);
        this.layoutRefreshData = root.findViewById(R.id.layoutRefreshData);
        this.layoutRemoveAds = root.findViewById(R.id.layoutRemoveAds);
        this.layoutUserConsent = root.findViewById(R.id.layoutUserConsent);
        this.layoutVpn = root.findViewById(R.id.layoutVpn);
        this.layoutAutoPause = root.findViewById(R.id.layoutAutoPause);
        this.layoutInfaticaConsent = root.findViewById(R.id.layoutInfaticaConsent);
        this.layoutContent = root.findViewById(R.id.layoutContent);
        this.layoutSidebar = root.findViewById(R.id.layoutSidebar);
        // layoutTimeFormat12h and layoutTimeFormat24h, like the hour options and device options
        // below, are plain View fields. Showing which option is chosen, for example with
        // setSelected, is left to the caller.
        this.layoutTimeFormat12h = root.findViewById(R.id.layoutTimeFormat12h);
        this.layoutTimeFormat24h = root.findViewById(R.id.layoutTimeFormat24h);
        this.layoutDeviceTv = root.findViewById(R.id.layoutDeviceTv);
        this.layoutDeviceMobile = root.findViewById(R.id.layoutDeviceMobile);
        this.layoutDeviceTypeContent = root.findViewById(R.id.layoutDeviceTypeContent);
        this.layout2Hour = root.findViewById(R.id.layout2Hour);
        this.layout4Hour = root.findViewById(R.id.layout4Hour);
        this.layout6Hour = root.findViewById(R.id.layout6Hour);
        this.layoutNever = root.findViewById(R.id.layoutNever);
        // Each id is searched from root, not from layoutVpnContent. A null container field
        // therefore does not make these fields null, and each one is found or missed
        // independently.
        this.layoutVpnAuto = root.findViewById(R.id.layoutVpnAuto);
        this.layoutVpnManual = root.findViewById(R.id.layoutVpnManual);
        this.layoutVpnAutoConnect = root.findViewById(R.id.layoutVpnAutoConnect);
        this.layoutVpnContent = root.findViewById(R.id.layoutVpnContent);
        this.layoutRefreshMovie = root.findViewById(R.id.layoutRefreshMovie);
        this.layoutRefreshSeries = root.findViewById(R.id.layoutRefreshSeries);
        this.layoutRefreshAll = root.findViewById(R.id.layoutRefreshAll);
        this.viewAutoRefresh = root.findViewById(R.id.viewAutoRefresh);
        // The btnRefresh views and btnReset are stored as plain View, so the main thing callers
        // can attach without a cast is a click listener.
        this.btnRefreshAll = root.findViewById(R.id.btnRefreshAll);
        this.btnRefreshLive = root.findViewById(R.id.btnRefreshLive);
        this.btnRefreshVod = root.findViewById(R.id.btnRefreshVod);
        this.btnRefreshSeries = root.findViewById(R.id.btnRefreshSeries);
        this.btnRefreshEpg = root.findViewById(R.id.btnRefreshEpg);
        this.btnReset = root.findViewById(R.id.btnReset);
        // progressVpn is typed View, so findViewById infers View and no cast can fail for it, but
        // ProgressBar calls need an explicit cast.
        this.progressVpn = root.findViewById(R.id.progressVpn);
        // From here on, the targets are narrower types, so findViewById's generic result is cast
        // to each field's type. If main_screen gives one of these ids a different view class, the
        // constructor throws a ClassCastException and no binding is created. A missing id returns
        // null, and null passes the cast.
        this.layoutTs = root.findViewById(R.id.layoutTs);
        this.layoutM3u8 = root.findViewById(R.id.layoutM3u8);
        this.layoutDefault = root.findViewById(R.id.layoutDefault);
        this.radioTv = root.findViewById(R.id.radioTv);
        this.radioMobile = root.findViewById(R.id.radioMobile);
        this.textStreamFormat = root.findViewById(R.id.textStreamFormat);
        this.textPlayerLiveTv = root.findViewById(R.id.textPlayerLiveTv);
        this.textPlayerMovie = root.findViewById(R.id.textPlayerMovie);
        this.textPlayerSeries = root.findViewById(R.id.textPlayerSeries);
        this.textPlayerEpg = root.findViewById(R.id.textPlayerEpg);
        this.textPlayerCatchup = root.findViewById(R.id.textPlayerCatchup);
        this.textPlayerCloudshift = root.findViewById(R.id.textPlayerCloudshift);
        this.textBufferDuration = root.findViewById(R.id.textBufferDuration);
        this.textDecoder = root.findViewById(R.id.textDecoder);
        this.textDirector = root.findViewById(R.id.textDirector);
        this.textDuration = root.findViewById(R.id.textDuration);
        this.textPrimary = root.findViewById(R.id.textPrimary);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textTimeZone = root.findViewById(R.id.textTimeZone);
        // The textInfo views are only fetched here. Filling them with values is left to the caller
        // after construction, since this constructor stores references and sets no text.
        this.textInfoPlaylistName = root.findViewById(R.id.textInfoPlaylistName);
        this.textInfoUsername = root.findViewById(R.id.textInfoUsername);
        this.textInfoStatus = root.findViewById(R.id.textInfoStatus);
        this.textInfoTrial = root.findViewById(R.id.textInfoTrial);
        this.textInfoActiveConnections = root.findViewById(R.id.textInfoActiveConnections);
        this.textInfoStartDate = root.findViewById(R.id.textInfoStartDate);
        this.textInfoExpiryDate = root.findViewById(R.id.textInfoExpiryDate);
        this.textInfoMaxConnections = root.findViewById(R.id.textInfoMaxConnections);
        this.textPlaylistType = root.findViewById(R.id.textPlaylistType);
        this.textAutoRefresh = root.findViewById(R.id.textAutoRefresh);
        this.textVpnServer = root.findViewById(R.id.textVpnServer);
        this.textVpnStatus = root.findViewById(R.id.textVpnStatus);
        this.textNoVpn = root.findViewById(R.id.textNoVpn);
        this.btnVpnConnect = root.findViewById(R.id.btnVpnConnect);
        // The switches are found like the rest, but no listener is attached here, so reading or
        // reacting to their checked state is up to the caller.
        this.switchAutoplay = root.findViewById(R.id.switchAutoplay);
        this.switchUserConsent = root.findViewById(R.id.switchUserConsent);
        this.switchInfaticaConsent = root.findViewById(R.id.switchInfaticaConsent);
    }

    /**
     * This deprecated form takes an explicit component. inflateInternal inflates main_screen into
     * group, attaching when requested, and builds the binding. The return type is inferred, so the
     * cast to MainScreenBinding happens on return.
     */
    @Deprecated
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
                                            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, group, attachToParent, component);
    }

    /**
     * This inflates with no parent and no attach, so the layout root's own layout_ attributes have
     * no parent to resolve against. They are dropped until the caller adds the root with new
     * params.
     */
    @Deprecated
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, null, false, component);
    }

    /**
     * Binds an already inflated main_screen view using DataBindingUtil's app-wide default
     * component, which is null unless one was set.
     */
    public static MainScreenBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the non-deprecated way to inflate into a parent. It only supplies the default
     * component and defers to the four-argument form.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the two-argument form, so the root is inflated detached, with a null parent.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind builds the binding for root through the data-binding mapper, keyed by
     * the main_screen layout id. root is expected to be a main_screen root, and the explicit cast
     * then types the result.
     */
    @Deprecated
    public static MainScreenBinding bind(@NonNull View root, @Nullable Object component) {
        return (MainScreenBinding) ViewDataBinding.bind(component, root, R.layout.main_screen);
    }
}
