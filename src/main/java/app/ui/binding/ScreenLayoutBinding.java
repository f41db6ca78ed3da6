/*
 * Wires the views of one screen layout into the fields of MainScreenBinding. A static table gives
 * each view id a slot index. The two-argument constructor has mapBindings walk the view tree and
 * fill a 154-slot array. The three-argument constructor casts those slots to their widget types,
 * hands them to the parent constructor and keeps slot 0 as rootLayout. The binding holds no
 * variables: mDirtyFlags is its only state, set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, each under the instance lock, and building an instance ends in
 * invalidateAll, so a rebind is requested at once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Adds only rootLayout and the dirty-flag handling to what the parent exposes; the view tree it is
 * built on must carry the ids listed in sViewsWithIds.
 */
public class ScreenLayoutBinding extends MainScreenBinding  {

    /**
     * Null, so mapBindings gets no description of included layouts. The view with id aurora_layout
     * is collected as a plain view in slot 1 and wrapped by IncludedHeaderBinding.bind in the
     * constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to a slot in the bindings array; mapBindings stores each view it
     * finds with a listed id at that slot. The slots run from 1 to 153 with no gaps or repeats,
     * and slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block and never changed afterwards, so every instance shares
        // the same id-to-slot table.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the one entry the constructor does not simply cast: it is bound as
        // IncludedHeaderBinding, or passed as null when no such view was found.
        sViewsWithIds.put(R.id.aurora_layout, 1);
        // Example: the view with id categoriesGrid lands in bindings[2], and the constructor
        // passes bindings[2] cast to HorizontalGridView.
        sViewsWithIds.put(R.id.categoriesGrid, 2);
        sViewsWithIds.put(R.id.channelBoxLayout, 3);
        sViewsWithIds.put(R.id.channelImage, 4);
        sViewsWithIds.put(R.id.channelLayout, 5);
        sViewsWithIds.put(R.id.channelSubTitle, 6);
        sViewsWithIds.put(R.id.channelTitle, 7);
        sViewsWithIds.put(R.id.channelsGrid, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.currentPosition, 10);
        sViewsWithIds.put(R.id.epgProgramDuration, 11);
        sViewsWithIds.put(R.id.epgProgramDurationMini, 12);
        sViewsWithIds.put(R.id.epgLayout, 13);
        sViewsWithIds.put(R.id.epgProgramDescription, 14);
        sViewsWithIds.put(R.id.epgProgramDuration1, 15);
        sViewsWithIds.put(R.id.epgProgramDurationMini1, 16);
        sViewsWithIds.put(R.id.epgLayout1, 17);
        sViewsWithIds.put(R.id.epgProgramDescription1, 18);
        sViewsWithIds.put(R.id.epgProgramName, 19);
        sViewsWithIds.put(R.id.epgProgramName1, 20);
        sViewsWithIds.put(R.id.exoController, 21);
        sViewsWithIds.put(R.id.exo_fast_forward, 22);
        sViewsWithIds.put(R.id.exoFullScreen, 23);
        sViewsWithIds.put(R.id.exoFullScreenSmall, 24);
        sViewsWithIds.put(R.id.exoLive, 25);
        sViewsWithIds.put(R.id.exoPause, 26);
        sViewsWithIds.put(R.id.exoPlay, 27);
        sViewsWithIds.put(R.id.exoPrev, 28);
        sViewsWithIds.put(R.id.exoRewind, 29);
        sViewsWithIds.put(R.id.exoTvGuide, 30);
        sViewsWithIds.put(R.id.exo_progress, 31);
        sViewsWithIds.put(R.id.extra_info, 32);
        sViewsWithIds.put(R.id.favCategoryLayout, 33);
        sViewsWithIds.put(R.id.favChannelLayout, 34);
        sViewsWithIds.put(R.id.favMovieLayout, 35);
        sViewsWithIds.put(R.id.favMovieWatchLayout, 36);
        sViewsWithIds.put(R.id.favSeriesLayout, 37);
        sViewsWithIds.put(R.id.fragmentLayout, 38);
        sViewsWithIds.put(R.id.fragmentLayout1, 39);
        sViewsWithIds.put(R.id.fragmentLayout2, 40);
        sViewsWithIds.put(R.id.fragmentLayout3, 41);
        sViewsWithIds.put(R.id.guideLines, 42);
        sViewsWithIds.put(R.id.guideLines1, 43);
        sViewsWithIds.put(R.id.guideLines2, 44);
        sViewsWithIds.put(R.id.imageView, 45);
        sViewsWithIds.put(R.id.ivAspectRatio, 46);
        sViewsWithIds.put(R.id.ivPlaylistSelection, 47);
        sViewsWithIds.put(R.id.lockScreen, 48);
        sViewsWithIds.put(R.id.moviesGrid, 49);
        sViewsWithIds.put(R.id.overlayImage, 50);
        sViewsWithIds.put(R.id.programGrid, 51);
        sViewsWithIds.put(R.id.searchBar, 52);
        sViewsWithIds.put(R.id.searchFragment, 53);
        sViewsWithIds.put(R.id.seriesCategoriesGrid, 54);
        sViewsWithIds.put(R.id.seriesGrid, 55);
        sViewsWithIds.put(R.id.settingsButtonLayout2, 56);
        sViewsWithIds.put(R.id.speed, 57);
        sViewsWithIds.put(R.id.speedMini, 58);
        sViewsWithIds.put(R.id.speedLayout, 59);
        sViewsWithIds.put(R.id.speedLayoutMini, 60);
        // The constructor reads slots by number only. Changing a slot here means changing the
        // matching bindings[...] read in the constructor as well, or another view gets passed in
        // its place.
        sViewsWithIds.put(R.id.aur_adBlock_category, 61);
        sViewsWithIds.put(R.id.aur_adBlock, 62);
        sViewsWithIds.put(R.id.aur_adBlock_category1, 63);
        sViewsWithIds.put(R.id.aur_epg_category, 64);
        sViewsWithIds.put(R.id.aur_epg, 65);
        sViewsWithIds.put(R.id.aur_epg_category1, 66);
        sViewsWithIds.put(R.id.aur_close_category, 67);
        sViewsWithIds.put(R.id.aur_close, 68);
        sViewsWithIds.put(R.id.aur_lock_category, 69);
        sViewsWithIds.put(R.id.aur_lock, 70);
        sViewsWithIds.put(R.id.aur_aspect_category, 71);
        sViewsWithIds.put(R.id.aur_aspect_switch, 72);
        sViewsWithIds.put(R.id.aur_aspect_category1, 73);
        sViewsWithIds.put(R.id.aur_sleep, 74);
        sViewsWithIds.put(R.id.aur_sleep_category, 75);
        sViewsWithIds.put(R.id.aur_sleep_time_category, 76);
        sViewsWithIds.put(R.id.aur_sleep_time, 77);
        sViewsWithIds.put(R.id.aur_sleep_layout, 78);
        sViewsWithIds.put(R.id.aur_timer, 79);
        sViewsWithIds.put(R.id.aur_Speed, 80);
        sViewsWithIds.put(R.id.speed_holder, 81);
        sViewsWithIds.put(R.id.aur_Speed_category, 82);
        sViewsWithIds.put(R.id.aur_yes, 83);
        sViewsWithIds.put(R.id.aur_dialog_text, 84);
        sViewsWithIds.put(R.id.aur_dialog_layout, 85);
        sViewsWithIds.put(R.id.aur_duration_category1, 86);
        sViewsWithIds.put(R.id.aur_duration_category, 87);
        sViewsWithIds.put(R.id.aur_fast_category, 88);
        sViewsWithIds.put(R.id.aur_progress_category, 89);
        sViewsWithIds.put(R.id.aur_duration, 90);
        sViewsWithIds.put(R.id.aur_fast, 91);
        sViewsWithIds.put(R.id.aur_progress, 92);
        sViewsWithIds.put(R.id.aur_gotext_holder, 93);
        sViewsWithIds.put(R.id.aur_gotext_holder1, 94);
        sViewsWithIds.put(R.id.aur_resolution, 95);
        sViewsWithIds.put(R.id.aur_resolution_category, 96);
        sViewsWithIds.put(R.id.aur_errordoalog_layout, 97);
        sViewsWithIds.put(R.id.imageView1, 98);
        sViewsWithIds.put(R.id.aur_error_category, 99);
        sViewsWithIds.put(R.id.aur_error, 100);
        sViewsWithIds.put(R.id.aur_error_playlist, 101);
        sViewsWithIds.put(R.id.aur_error_language, 102);
        sViewsWithIds.put(R.id.aur_ok_category, 103);
        sViewsWithIds.put(R.id.aur_ok, 104);
        sViewsWithIds.put(R.id.aur_dialog_layout2, 105);
        sViewsWithIds.put(R.id.imageView3, 106);
        sViewsWithIds.put(R.id.aur_error_category1, 107);
        sViewsWithIds.put(R.id.aur_error1, 108);
        sViewsWithIds.put(R.id.aur_ok_category1, 109);
        sViewsWithIds.put(R.id.aur_ok1, 110);
        sViewsWithIds.put(R.id.aur_later, 111);
        sViewsWithIds.put(R.id.aur_later_category1, 112);
        sViewsWithIds.put(R.id.aur_playlist_layout, 113);
        sViewsWithIds.put(R.id.imageView4, 114);
        sViewsWithIds.put(R.id.aur_playlist, 115);
        sViewsWithIds.put(R.id.aur_refresh_category, 116);
        sViewsWithIds.put(R.id.aur_refresh_category_error, 117);
        sViewsWithIds.put(R.id.aur_refresh, 118);
        sViewsWithIds.put(R.id.aur_refresh_error, 119);
        sViewsWithIds.put(R.id.aur_setting_holdLayout, 120);
        sViewsWithIds.put(R.id.aur_language_icon, 121);
        sViewsWithIds.put(R.id.aur_language, 122);
        sViewsWithIds.put(R.id.aur_language_info, 123);
        sViewsWithIds.put(R.id.aur_settings_category, 124);
        sViewsWithIds.put(R.id.aur_settings, 125);
        sViewsWithIds.put(R.id.aur_settings_info, 126);
        sViewsWithIds.put(R.id.aur_layout, 127);
        sViewsWithIds.put(R.id.aur_category_grid, 128);
        sViewsWithIds.put(R.id.aur_subcategory_grid, 129);
        sViewsWithIds.put(R.id.btnCopy, 130);
        sViewsWithIds.put(R.id.aur_channels_category, 131);
        sViewsWithIds.put(R.id.aur_fav, 132);
        sViewsWithIds.put(R.id.aur_fav_category, 133);
        sViewsWithIds.put(R.id.all_fav, 134);
        sViewsWithIds.put(R.id.aur_flag, 135);
        sViewsWithIds.put(R.id.aur_hiddenchannels_category, 136);
        sViewsWithIds.put(R.id.aur_hide, 137);
        sViewsWithIds.put(R.id.aur_hidden_chan_category, 138);
        sViewsWithIds.put(R.id.aur_name, 139);
        sViewsWithIds.put(R.id.aur_name_category, 140);
        sViewsWithIds.put(R.id.aur_hidden_category, 141);
        sViewsWithIds.put(R.id.aur_hidden, 142);
        sViewsWithIds.put(R.id.aur_news_category, 143);
        sViewsWithIds.put(R.id.aur_number_category, 144);
        sViewsWithIds.put(R.id.aur_general_category, 145);
        sViewsWithIds.put(R.id.aur_general_label, 146);
        sViewsWithIds.put(R.id.aur_lowercase_category, 147);
        sViewsWithIds.put(R.id.aur_qual_category, 148);
        sViewsWithIds.put(R.id.aur_date_category, 149);
        sViewsWithIds.put(R.id.aur_ukrainian_category, 150);
        sViewsWithIds.put(R.id.aur_kids_category, 151);
        sViewsWithIds.put(R.id.aur_movie_category, 152);
        // 153 is the highest slot, so the array needs at least 154 entries, which is the size the
        // first constructor asks mapBindings for.
        sViewsWithIds.put(R.id.aur_sports_category, 153);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 0. Reads and writes in this class take the instance lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 0, the root of the mapped tree.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and returns a 154-entry array filled by sViewsWithIds; any id it does
     * not find leaves a null entry. bindingComponent may be null.
     */
    public ScreenLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 154, sIncludes, sViewsWithIds));
    }
    /**
     * bindings must be laid out as sViewsWithIds describes, with at least 154 entries and the root
     * at index 0.
     */
    public ScreenLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; the first
        // view passed, for example, is slot 84, aur_dialog_text. The local field count of 0 means
        // no observable fields are tracked, which matches onFieldChange always returning false. A
        // null slot passes through its cast as null, while a view of another type in a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[84]
                , (android.widget.TextView) bindings[136]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[110]
                , (android.widget.TextView) bindings[101]
                , (android.widget.TextView) bindings[98]
                , (android.widget.TextView) bindings[104]
                , (android.widget.TextView) bindings[107]
                , (android.widget.TextView) bindings[32]
                , (androidx.appcompat.widget.SwitchCompat) bindings[137]
                , (androidx.appcompat.widget.SwitchCompat) bindings[115]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[114]
                , (android.widget.TextView) bindings[89]
                , (android.widget.TextView) bindings[88]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[130]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[7]
                , (android.widget.GridLayout) bindings[57]
                , (androidx.leanback.widget.HorizontalGridView) bindings[2]
                , (android.widget.ImageView) bindings[144]
                , (android.widget.ImageView) bindings[111]
                , (android.widget.ImageView) bindings[102]
                , (android.widget.ImageView) bindings[99]
                , (android.widget.ImageView) bindings[105]
                , (android.widget.ImageView) bindings[108]
                , (android.widget.ImageView) bindings[140]
                , bindings[1] != null ? IncludedHeaderBinding.bind((View) bindings[1]) : null
                , (android.widget.LinearLayout) bindings[75]
                , (android.widget.LinearLayout) bindings[72]
                , (android.widget.LinearLayout) bindings[58]
                , (android.widget.LinearLayout) bindings[61]
                , (android.widget.LinearLayout) bindings[64]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
                , (android.widget.FrameLayout) bindings[153]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[151]
                , (android.widget.LinearLayout) bindings[85]
                , (android.widget.LinearLayout) bindings[81]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[138]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (android.widget.FrameLayout) bindings[150]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[134]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[143]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.FrameLayout) bindings[149]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[147]
                , (android.widget.FrameLayout) bindings[109]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
                , (android.widget.FrameLayout) bindings[100]
                , (android.widget.FrameLayout) bindings[97]
                , (android.widget.FrameLayout) bindings[103]
                , (android.widget.FrameLayout) bindings[106]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[139]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[112]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[116]
                , (android.widget.LinearLayout) bindings[127]
                , (android.widget.LinearLayout) bindings[120]
                , (android.widget.LinearLayout) bindings[123]
                , (android.widget.ProgressBar) bindings[131]
                , (android.widget.ImageView) bindings[76]
                , (android.widget.ImageView) bindings[73]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[145]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
                , (android.widget.ImageView) bindings[141]
                , (android.widget.ImageView) bindings[128]
                , (android.widget.ImageView) bindings[121]
                , (android.widget.ImageView) bindings[124]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[79]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[118]
                , (com.google.android.material.tabs.TabLayout) bindings[91]
                , (com.google.android.material.tabs.TabLayout) bindings[94]
                , (android.widget.TextView) bindings[133]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[74]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[83]
                , (android.widget.TextView) bindings[82]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[135]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[146]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[142]
                , (android.widget.TextView) bindings[113]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[129]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[126]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[122]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[125]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[119]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[132]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[117]
                , (android.widget.TextView) bindings[25]
                , (androidx.leanback.widget.VerticalGridView) bindings[152]
                , (android.view.View) bindings[48]
                , (androidx.viewpager2.widget.ViewPager2) bindings[92]
                , (androidx.viewpager2.widget.ViewPager2) bindings[95]
                , (android.webkit.WebView) bindings[148]
                );
        // The root is cast to ConstraintLayout, so this constructor only works when the layout's
        // root is one.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while mapBindings was looking it up, leaving the view's
        // own tag empty.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Called last, after every field is set, because it requests a rebind that later runs
        // executeBindings on this instance.
        invalidateAll();
    }

    /**
     * There are no variables or expressions to push into views, so a rebind only clears the flags,
     * and hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Set to 0 under the lock so that a concurrent hasPendingBindings sees either the old
            // flags or none.
            mDirtyFlags = 0L;
        }
    }

    /**
     * Marks the binding dirty and asks for executeBindings to be scheduled; the constructors call
     * it so that a new binding starts out pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0 rather than OR-ing it in, so any other bits, such as the initial
                // -1, are dropped.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind does not happen while the
        // flags are locked.
        requestRebind();
    }

    /**
     * Returns true for any nonzero flags: -1 on a new instance, 0x1 after invalidateAll, and false
     * only once executeBindings has reset them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every field id and object, so no field change ever marks this binding
     * dirty or triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and value and returns true, but stores nothing and leaves
     * mDirtyFlags unchanged, so setting a variable does not trigger a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
