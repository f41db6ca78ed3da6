package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/** The concrete binding of R.layout.player_screen (the L1 dashboard, DashboardActivity). */
public class PlayerScreenBindingImpl extends PlayerScreenBinding2 {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 55 must stay unique and below the array size of 56. A new view needs a new
        // slot, a larger size and a constructor argument at the matching index.
        sViewsWithIds.put(R.id.blue_player_view, 1);
        sViewsWithIds.put(R.id.poster_image, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.glow_focus, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.exo_player_dashboard, 6);
        sViewsWithIds.put(R.id.play_button, 7);
        sViewsWithIds.put(R.id.img_wifi_1, 8);
        sViewsWithIds.put(R.id.img_header_switch_profile_1, 9);
        sViewsWithIds.put(R.id.btn_setting_1, 10);
        sViewsWithIds.put(R.id.btn_log_out_1, 11);
        sViewsWithIds.put(R.id.previous_button, 12);
        sViewsWithIds.put(R.id.fullscreen_button, 13);
        sViewsWithIds.put(R.id.controls_bar, 14);
        sViewsWithIds.put(R.id.layout_catch_up, 15);
        sViewsWithIds.put(R.id.bottom_bar, 16);
        sViewsWithIds.put(R.id.side_menu, 17);
        sViewsWithIds.put(R.id.info_panel, 18);
        sViewsWithIds.put(R.id.glow_left, 19);
        sViewsWithIds.put(R.id.glow_right, 20);
        sViewsWithIds.put(R.id.glow_bottom, 21);
        sViewsWithIds.put(R.id.card_layout_1, 22);
        sViewsWithIds.put(R.id.card_layout_2, 23);
        sViewsWithIds.put(R.id.card_layout_3, 24);
        sViewsWithIds.put(R.id.card_layout_4, 25);
        sViewsWithIds.put(R.id.txt_live_tv, 26);
        sViewsWithIds.put(R.id.txt_movie, 27);
        sViewsWithIds.put(R.id.txt_series, 28);
        sViewsWithIds.put(R.id.duration_text, 29);
        sViewsWithIds.put(R.id.txt_live_tv_update, 30);
        sViewsWithIds.put(R.id.txt_movie_update, 31);
        sViewsWithIds.put(R.id.txt_series_update, 32);
        sViewsWithIds.put(R.id.txt_live_tv_count, 33);
        sViewsWithIds.put(R.id.txt_movie_count, 34);
        sViewsWithIds.put(R.id.txt_series_count, 35);
        sViewsWithIds.put(R.id.txt_last_updated, 36);
        sViewsWithIds.put(R.id.status_text, 37);
        sViewsWithIds.put(R.id.count_text, 38);
        sViewsWithIds.put(R.id.img_live_tv, 39);
        sViewsWithIds.put(R.id.img_movie, 40);
        sViewsWithIds.put(R.id.img_series, 41);
        sViewsWithIds.put(R.id.lock_icon, 42);
        sViewsWithIds.put(R.id.live_icon, 43);
        sViewsWithIds.put(R.id.shuffle_icon, 44);
        sViewsWithIds.put(R.id.share_icon, 45);
        sViewsWithIds.put(R.id.mute_icon, 46);
        sViewsWithIds.put(R.id.volume_icon, 47);
        sViewsWithIds.put(R.id.subtitle_icon, 48);
        sViewsWithIds.put(R.id.settings_icon, 49);
        sViewsWithIds.put(R.id.cast_icon, 50);
        sViewsWithIds.put(R.id.info_icon, 51);
        sViewsWithIds.put(R.id.close_icon, 52);
        sViewsWithIds.put(R.id.back_icon, 53);
        sViewsWithIds.put(R.id.menu_icon, 54);
        sViewsWithIds.put(R.id.overlay_view, 55);
    }

    public PlayerScreenBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 56 slots: the root at 0 plus the 55 ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 56, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to its view's type, and the argument order must match
     * PlayerScreenBinding2's constructor. Slot 14 is an included layout: it is wrapped in
     * IncludedHeaderBinding when present and passed as null when absent.
     */
    private PlayerScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (androidx.media3.ui.BluePlayerView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.alletec.player.custom.GlowView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.media3.ui.PlayerView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[13],
                bindings[14] != null ? IncludedHeaderBinding.bind((View) bindings[14]) : null,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (com.alletec.player.custom.GlowView) bindings[19],
                (com.alletec.player.custom.GlowView) bindings[20],
                (com.alletec.player.custom.GlowView) bindings[21],
                (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[22],
                (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[23],
                (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[24],
                (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[25],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[36],
                (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[38],
                (android.widget.ImageView) bindings[39],
                (android.widget.ImageView) bindings[40],
                (android.widget.ImageView) bindings[41],
                (android.widget.ImageView) bindings[42],
                (android.widget.ImageView) bindings[43],
                (android.widget.ImageView) bindings[44],
                (android.widget.ImageView) bindings[45],
                (android.widget.ImageView) bindings[46],
                (android.widget.ImageView) bindings[47],
                (android.widget.ImageView) bindings[48],
                (android.widget.ImageView) bindings[49],
                (android.widget.ImageView) bindings[50],
                (android.widget.ImageView) bindings[51],
                (android.widget.ImageView) bindings[52],
                (android.widget.ImageView) bindings[53],
                (android.widget.ImageView) bindings[54],
                (android.view.View) bindings[55]);
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared just above; this stores the binding on the root in its
        // place.
        setRootTag(root);
    }

    /**
     * No variables or expressions, so there is nothing to bind.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because executeBindings never has work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
