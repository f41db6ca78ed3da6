/*
 * Holds typed references to the views of the channel_list layout for Android data binding, and
 * offers static factories that either inflate that layout or attach to an already-inflated view.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.channel_list. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so those calls return a concrete
 * subclass, which supplies the views through the constructor that stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.example.purpleiptv.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChannelListBinding extends ViewDataBinding {

    // ===== ROOT CONTAINER =====
    @NonNull
    public final ConstraintLayout listContainer;

    // ===== HEADER =====
    @NonNull
    public final TextView txtTitleShowDetails;

    @NonNull
    public final TextView txtInfo;

    @NonNull
    public final ImageView listHeaderIcon;

    // ===== NAVIGATION =====
    @NonNull
    public final ImageView listLeftIcon;

    @NonNull
    public final ImageView imgTitleLogo;

    // ===== GRID =====
    @NonNull
    public final HorizontalGridView hgvSeasons;

    // ===== GRID B =====
    @NonNull
    public final HorizontalGridView hgvEpisodes;

    // ===== DIVIDER =====
    @NonNull
    public final View listDividerView;

    /**
     * Parameters are positional and ordered differently from the fields, so a subclass must pass
     * views in exactly this order; localFieldCount goes unchanged to ViewDataBinding.
     */
    public ChannelListBinding(
            Object component,
            View root,
            int localFieldCount,
            @NonNull ImageView listHeaderIcon,
            @NonNull View listDividerView,
            @NonNull ConstraintLayout listContainer,
            @NonNull HorizontalGridView listHorizontalGridA,
            @NonNull HorizontalGridView listHorizontalGridB,
            @NonNull ImageView listLeftIcon,
            @NonNull ImageView listRightIcon,
            @NonNull TextView listTitleText,
            @NonNull TextView listSubtitleText
    ) {
        super(component, root, localFieldCount);

        this.listContainer = listContainer;
        // The title and subtitle parameters land in txtTitleShowDetails and txtInfo, so field
        // names differ from the parameter names they come from.
        this.txtTitleShowDetails = listTitleText;
        this.txtInfo = listSubtitleText;
        this.listHeaderIcon = listHeaderIcon;
        this.listLeftIcon = listLeftIcon;
        // listRightIcon is stored as imgTitleLogo, while listLeftIcon keeps its own name.
        this.imgTitleLogo = listRightIcon;
        // Grid A becomes hgvSeasons and grid B becomes hgvEpisodes; swapping the two arguments
        // would swap which grid each field points at.
        this.hgvSeasons = listHorizontalGridA;
        this.hgvEpisodes = listHorizontalGridB;
        this.listDividerView = listDividerView;
    }

    // ===== Factory methods =====

    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument overload, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.channel_list,
                root,
                attachToRoot,
                component
        );
    }

    @Deprecated
    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller owns the returned root and must
        // add it to a hierarchy itself.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.channel_list,
                null,
                false,
                component
        );
    }

    public static ChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelListBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so a view already bound to a
        // different binding class fails here with ClassCastException.
        return (ChannelListBinding) ViewDataBinding.bind(
                component,
                view,
                R.layout.channel_list
        );
    }
}
