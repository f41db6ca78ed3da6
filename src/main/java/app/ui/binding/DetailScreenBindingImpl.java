package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/** The concrete binding of R.layout.detail_screen (the download screen, FetchDataActivity). */
public class DetailScreenBindingImpl extends DetailScreenBinding {
    /**
     * Slot numbers follow the order of the superclass constructor's view parameters. Renumbering
     * one means moving its argument below to the same index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.btn_live_tv, 2);
        sViewsWithIds.put(R.id.btn_epg, 3);
        sViewsWithIds.put(R.id.btn_movie, 4);
        sViewsWithIds.put(R.id.btn_series, 5);
        sViewsWithIds.put(R.id.img_live_tv, 6);
        sViewsWithIds.put(R.id.img_epg, 7);
        sViewsWithIds.put(R.id.img_movie, 8);
        sViewsWithIds.put(R.id.img_series, 9);
        sViewsWithIds.put(R.id.img_live_tv_done, 10);
        sViewsWithIds.put(R.id.img_epg_done, 11);
        sViewsWithIds.put(R.id.img_movie_done, 12);
        sViewsWithIds.put(R.id.img_series_done, 13);
        sViewsWithIds.put(R.id.included_header, 14);
        sViewsWithIds.put(R.id.layout_progress_live_tv, 15);
        sViewsWithIds.put(R.id.layout_progress_epg, 16);
        sViewsWithIds.put(R.id.layout_progress_movie, 17);
        sViewsWithIds.put(R.id.layout_progress_series, 18);
        sViewsWithIds.put(R.id.spacer_one, 19);
        sViewsWithIds.put(R.id.spacer_two, 20);
        sViewsWithIds.put(R.id.spacer_three, 21);
        sViewsWithIds.put(R.id.spacer_four, 22);
        sViewsWithIds.put(R.id.spacer_five, 23);
        sViewsWithIds.put(R.id.spacer_six, 24);
        sViewsWithIds.put(R.id.spacer_seven, 25);
        sViewsWithIds.put(R.id.spacer_eight, 26);
        sViewsWithIds.put(R.id.txt_live_tv_update, 27);
        sViewsWithIds.put(R.id.caption_two, 28);
        sViewsWithIds.put(R.id.txt_epg_update, 29);
        sViewsWithIds.put(R.id.txt_movie_update, 30);
        sViewsWithIds.put(R.id.txt_series_update, 31);
        sViewsWithIds.put(R.id.progress_live_tv, 32);
        sViewsWithIds.put(R.id.progress_epg, 33);
        sViewsWithIds.put(R.id.progress_movie, 34);
        sViewsWithIds.put(R.id.progress_series, 35);
        sViewsWithIds.put(R.id.icon_five, 36);
        sViewsWithIds.put(R.id.icon_six, 37);
        sViewsWithIds.put(R.id.icon_seven, 38);
        sViewsWithIds.put(R.id.icon_eight, 39);
    }

    public DetailScreenBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 40 is the root in slot 0 plus the 39 mapped views, so it must stay one above the highest
        // slot number.
        this(component, root, ViewDataBinding.mapBindings(component, root, 40, null, sViewsWithIds));
    }

    private DetailScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments run in slot order 1 to 39. Each cast must match the view's type in the layout,
        // or ClassCastException is thrown. Slot 14, the included header, is wrapped with
        // DetailBinding3.bind and passed as null when the layout has no view there.
        super(component, root, 0,
                (View) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[13],
                bindings[14] != null ? DetailBinding3.bind((View) bindings[14]) : null,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (View) bindings[19],
                (View) bindings[20],
                (View) bindings[21],
                (View) bindings[22],
                (View) bindings[23],
                (View) bindings[24],
                (View) bindings[25],
                (View) bindings[26],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[31],
                (android.widget.ImageView) bindings[32],
                (android.widget.ImageView) bindings[33],
                (android.widget.ImageView) bindings[34],
                (android.widget.ImageView) bindings[35],
                (android.widget.ImageView) bindings[36],
                (android.widget.ImageView) bindings[37],
                (android.widget.ImageView) bindings[38],
                (android.widget.ImageView) bindings[39]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root tag is cleared, so the stored binding is not erased.
        setRootTag(root);
    }

    /**
     * The layout has no expressions, so there is nothing to execute and hasPendingBindings is
     * always false.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
