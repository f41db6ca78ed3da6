package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.FooterBinding;

import com.example.purpleiptv.R;

/** View binding for R.layout.activity_movie_series_category: categories, the list, search and sort. */
public final class ActivityMovieSeriesCategoryBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FooterBinding toolbar;
    @NonNull public final ImageView btnSearch;
    @NonNull public final ImageView closeSearchButton;
    @NonNull public final ImageView executeSearchButton;
    @NonNull public final ProgressBar progressLoad;
    @NonNull public final EditText searchInputText;
    @NonNull public final LinearLayout searchOpenView;
    @NonNull public final TextView txtNoDataforChannelVgv;
    @NonNull public final TextView txtSortingType;
    @NonNull public final VerticalGridView vgvChannelCategory;
    @NonNull public final VerticalGridView vgvChannelList;

    private ActivityMovieSeriesCategoryBinding(View root) {
        // The layout's root element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        rootView = (ConstraintLayout) root;
        // The toolbar is an included layout, bound through FooterBinding from the view with id
        // toolbar.
        toolbar = FooterBinding.bind(root.findViewById(R.id.toolbar));
        // findViewById returns null for an id the layout lacks, so these @NonNull fields hold only
        // while every id stays in the layout.
        btnSearch = root.findViewById(R.id.btnSearch);
        closeSearchButton = root.findViewById(R.id.closeSearchButton);
        executeSearchButton = root.findViewById(R.id.executeSearchButton);
        progressLoad = root.findViewById(R.id.progressLoad);
        searchInputText = root.findViewById(R.id.searchInputText);
        searchOpenView = root.findViewById(R.id.searchOpenView);
        txtNoDataforChannelVgv = root.findViewById(R.id.txtNoDataforChannelVgv);
        txtSortingType = root.findViewById(R.id.txtSortingType);
        vgvChannelCategory = root.findViewById(R.id.vgvChannelCategory);
        vgvChannelList = root.findViewById(R.id.vgvChannelList);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMovieSeriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the returned root itself, for example
        // with setContentView.
        return new ActivityMovieSeriesCategoryBinding(inflater.inflate(R.layout.activity_movie_series_category, null, false));
    }
}
