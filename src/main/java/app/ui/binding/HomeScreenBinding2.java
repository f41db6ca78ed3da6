package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.media3.ui.BluePlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

import ql.LeftMenuView;

/** Binding of R.layout.home_screen (NewDashboardActivity, the L2 dashboard): side menu, content frame, ads player view. */
public class HomeScreenBinding2 extends ViewDataBinding {
    /**
     * Slots 1 to 3 hold the mapped children; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_menu, 1);
        sViewsWithIds.put(R.id.g3, 2);
        sViewsWithIds.put(R.id.blue_player_view, 3);
    }

    @NonNull public final LeftMenuView leftMenu;
    @NonNull public final FrameLayout fragmentContainer;
    @NonNull public final BluePlayerView bluePlayerView;

    public HomeScreenBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 4 is the root plus the three mapped views; an absent view leaves its slot null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private HomeScreenBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        leftMenu = (LeftMenuView) bindings[1];
        fragmentContainer = (FrameLayout) bindings[2];
        bluePlayerView = (BluePlayerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // inflateInternal returns whatever binding class the data-binding mapper registers for
        // home_screen. Its generic return is unchecked, so any other class throws
        // ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_screen, null, false, null);
    }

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
