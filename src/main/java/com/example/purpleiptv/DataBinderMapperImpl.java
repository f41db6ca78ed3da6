package com.example.purpleiptv;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's mapper from a layout to its concrete binding class, as data binding's generator writes it.
 * The table names the class, so a binding that is not (yet) built simply has no mapping.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each row is a layout entry name followed by a binding class name. The lookup stops at the
     * first matching name. Several layouts share a class, such as FormBinding, StatusBarBinding
     * and ListItemDetailBinding.
     */
    private static final String[][] LAYOUTS = {
            {"announce_dialog", "app.ui.binding.AnnounceDialogBinding"},
            {"dialog_parental_pin", "app.ui.binding.FormBinding"},
            {"input_dialog", "app.ui.binding.InputDialogBinding"},
            {"login_form", "app.ui.binding.LoginFormBinding2Impl"},
            {"activity_purchase", "app.ui.binding.DetailPanelBinding"},
            {"channel_item", "app.ui.binding.CardBinding"},
            {"common_dialog", "app.ui.binding.CommonDialogBinding"},
            {"channel_list", "app.ui.binding.GridRowBinding"},
            {"control_panel", "app.ui.binding.PanelBinding"},
            {"countdown_dialog", "app.ui.binding.DetailRowBinding"},
            {"detail_screen", "app.ui.binding.DetailScreenBindingImpl"},
            {"dns_code_login", "databinding.DnsCodeLoginBinding"},
            {"detail_panel", "app.ui.binding.ItemTextBinding"},
            {"edit_form", "app.ui.binding.FormBinding"},
            {"form_panel", "app.ui.binding.ListItemDetailBinding"},
            {"grid", "app.ui.binding.PlayerControlsBinding"},
            {"grid_movie_item", "app.ui.binding.StatusBarBinding"},
            {"home_screen", "app.ui.binding.HomeScreenBinding2"},
            {"host", "app.ui.binding.FragmentHostBindingImpl"},
            {"include_controller_player_button_exo", "app.ui.binding.ExoPlayerControlsBinding"},
            {"item", "app.ui.binding.ListItemBindingImpl"},
            {"item_detail", "app.ui.binding.ItemDetailBindingImpl"},
            {"item_layout", "app.ui.binding.ItemLayoutBindingImpl"},
            {"leanback_browse", "app.ui.binding.HorizontalRowBinding"},
            {"list_row", "app.ui.binding.ImageCardBinding"},
            {"loading_grid", "app.ui.binding.MainLayoutBinding"},
            {"login", "app.ui.binding.LoginFormBindingImpl"},
            {"main_screen", "app.ui.binding.ScreenLayoutBinding"},
            {"player_layout", "app.ui.binding.PlayerBinding"},
            {"player_screen", "app.ui.binding.PlayerScreenBindingImpl"},
            {"reader", "app.ui.binding.ReaderPageBindingImpl"},
            {"search", "app.ui.binding.SearchBindingImpl"},
            {"settings", "app.ui.binding.SettingsFormBindingImpl"},
            {"settings_form", "app.ui.binding.SettingsFormBinding2"},
            {"simple_row", "app.ui.binding.SkyHeaderBinding"},
            {"dialog_message", "app.ui.binding.StatusBarBinding"},
            {"base_info", "app.ui.binding.InfoItemBinding"},
            {"dialog_playback_confirmation", "app.ui.binding.ListItemDetailBinding"},
            {"on_boarding", "app.ui.binding.OnBoardingBinding"},
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Matching is by entry name alone, so "login" matches R.layout.login and the resource's
        // package plays no part.
        String name = view.getResources().getResourceEntryName(layoutId);
        for (String[] row : LAYOUTS) {
            if (row[0].equals(name)) {
                try {
                    // The binding class needs a public constructor taking (DataBindingComponent,
                    // View). A missing class or constructor becomes an IllegalStateException,
                    // never null.
                    return (ViewDataBinding) Class.forName(row[1])
                            .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot bind layout " + name, e);
                }
            }
        }
        // A layout that is not listed gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from several root views always give null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tag lookups always give 0, and no BR id is ever given a name.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
