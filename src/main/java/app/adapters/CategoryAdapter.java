/*
 * Binds a list of category models into a RecyclerView of category rows, one row per list entry.
 * onCreateViewHolder inflates a ListItemBinding for each holder, and onBindViewHolder passes the
 * position to CategoryHolder.bind. bind reads the entry, marks the row selected when its id (or
 * title, for CustomModel) equals currentCategory, and fills the name, lock icon and count. A click
 * passes the entry at the holder's current adapter position to onCategoryClick. The list is kept
 * by reference, so changes the caller makes to it appear only after the adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemBinding;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;
import com.alletec.player.models.CustomModel;

import app.extensions.StringExtKt;

import app.extensions.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount, bind and the click listener all read
     * from it.
     */
    @NotNull
    public final ArrayList<BaseModel> categories;

    /**
     * Compared with each entry's category id, or with the title of a CustomModel entry, to decide
     * which row starts selected; if nothing matches, no row is selected.
     */
    @NotNull
    public final String currentCategory;
    /**
     * When true, bind shrinks the row, icon and text before filling it; being final, one adapter
     * never mixes compact and full-size rows.
     */
    public final boolean isCompact;

    /**
     * Receives the entry under the clicked row, looked up when the click happens.
     */
    @NotNull
    public final Function1<BaseModel, Unit> onCategoryClick;

    public CategoryAdapter(boolean isCompact, @NotNull ArrayList<BaseModel> categoryList, @NotNull String currentCategory, @NotNull Function1<? super BaseModel, Unit> onCategoryClick) {
        this.isCompact = isCompact;
        this.categories = categoryList;
        this.currentCategory = currentCategory;
        // The cast only narrows the wildcard type so the field can be declared with BaseModel;
        // generic types are erased, so nothing is checked at runtime.
        this.onCategoryClick = (Function1<BaseModel, Unit>) onCategoryClick;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    @NotNull
    public CategoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and false leaves attaching to
        // RecyclerView, which adds the view itself.
        ListItemBinding listItemBinding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryHolder(listItemBinding);
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ListItemBinding binding;

        public CategoryHolder(@NotNull ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final ListItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Listeners are installed again on each bind because holders are recycled across
         * positions. The position argument chooses the model to display, while the click looks up
         * its entry with getAbsoluteAdapterPosition, so rows shifted by inserts or removals still
         * report the entry now under them.
         */
        public final void bind(final int position) {
            // The sizes are only ever shrunk here; no branch restores full size, which the final
            // isCompact flag makes unnecessary.
            if (CategoryAdapter.this.isCompact) {
                ConstraintLayout layoutCategory = this.binding.layoutCategory;
                ViewUtils.setLayoutSize(layoutCategory, 100);
                AppCompatImageView imgLockCategory = this.binding.imgLockCategory;
                ViewUtils.setIconSize(imgLockCategory, 40);
                TextView txtCategoryName = this.binding.txtCategoryName;
                ViewUtils.setTextSize(txtCategoryName, 13);
                TextView txtCategoryCount = this.binding.txtCategoryCount;
                ViewUtils.setTextSize(txtCategoryCount, 13);
            }
            this.binding.layoutCategory.setOnClickListener(view -> CategoryAdapter.this.onCategoryClick.invoke(CategoryAdapter.this.categories.get(getAbsoluteAdapterPosition())));
            // The row's selected state follows focus, replacing whatever selection the
            // currentCategory match set below once focus moves.
            this.binding.layoutCategory.setOnFocusChangeListener((view, hasFocus) -> {
                view.setSelected(hasFocus);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setSelected(Objects.equals(textView.getText(), CategoryAdapter.this.categories));
                }
            });
            // Exactly one branch fills the row, the first type that matches; an entry of none of
            // these four types leaves the views as the previous bind set them.
            BaseModel baseModel = CategoryAdapter.this.categories.get(position);
            if (baseModel instanceof LiveChannelModel) {
                this.binding.layoutCategory.setSelected(Objects.equals(((LiveChannelModel) baseModel).getCategory_id(), CategoryAdapter.this.currentCategory));
                this.binding.txtCategoryName.setText(StringExtKt.uncategorizedIfNull(((LiveChannelModel) baseModel).getCategory_name()));
                // 0 is View.VISIBLE and 8 is View.GONE, so the lock icon shows only for
                // parental-controlled categories and takes no space otherwise.
                this.binding.imgLockCategory.setVisibility(((LiveChannelModel) baseModel).getParental_control() ? 0 : 8);
                this.binding.txtCategoryCount.setText(StringExtKt.emptyIfNull(String.valueOf(((LiveChannelModel) baseModel).getChannel_count_per_group())));
                return;
            }
            if (baseModel instanceof VodModel) {
                this.binding.layoutCategory.setSelected(Objects.equals(((VodModel) baseModel).getCategory_id(), CategoryAdapter.this.currentCategory));
                this.binding.txtCategoryName.setText(StringExtKt.uncategorizedIfNull(((VodModel) baseModel).getCategory_name()));
                this.binding.imgLockCategory.setVisibility(((VodModel) baseModel).getParental_control() ? 0 : 8);
                this.binding.txtCategoryCount.setText(StringExtKt.emptyIfNull(String.valueOf(((VodModel) baseModel).getChannel_count_per_group())));
                return;
            }
            if (baseModel instanceof SeriesModel) {
                this.binding.layoutCategory.setSelected(Objects.equals(((SeriesModel) baseModel).getCategory_id(), CategoryAdapter.this.currentCategory));
                this.binding.txtCategoryName.setText(StringExtKt.uncategorizedIfNull(((SeriesModel) baseModel).getCategory_name()));
                this.binding.imgLockCategory.setVisibility(((SeriesModel) baseModel).getParental_control() ? 0 : 8);
                this.binding.txtCategoryCount.setText(StringExtKt.emptyIfNull(String.valueOf(((SeriesModel) baseModel).getChannel_count_per_group())));
                return;
            }
            if (baseModel instanceof CustomModel) {
                // Custom entries match currentCategory by title, not by id, and never show the
                // lock icon.
                this.binding.layoutCategory.setSelected(Objects.equals(((CustomModel) baseModel).getTitle(), CategoryAdapter.this.currentCategory));
                TextView textView = this.binding.txtCategoryName;
                Context context = this.itemView.getContext();
                // The title is localized after uncategorizedIfNull, so only the four exact English
                // names are translated: "Favorites" shows R.string.favorites, while "Sports" is
                // shown unchanged.
                textView.setText(getLocalizedCategoryName(context, StringExtKt.uncategorizedIfNull(((CustomModel) baseModel).getTitle())));
                this.binding.imgLockCategory.setVisibility(8);
                // Unlike the other branches, the count is passed straight to emptyIfNull, without
                // String.valueOf.
                this.binding.txtCategoryCount.setText(StringExtKt.emptyIfNull(((CustomModel) baseModel).getCount()));
            }
        }

        /**
         * A string switch compares with equals, so matching is exact and case-sensitive:
         * "favorites" falls through to the default and is returned unchanged. Switching on a null
         * String throws NullPointerException, so callers must pass a non-null name.
         */
        @NotNull
        public final String getLocalizedCategoryName(@NotNull Context context, @NotNull String categoryName) {
            switch (categoryName) {
                case "All":
                    return context.getString(R.string.all);
                case "Favorites":
                    return context.getString(R.string.favorites);
                case "Recently Watched":
                    return context.getString(R.string.recently_watched);
                case "Recently Added":
                    return context.getString(R.string.recently_added);
                default:
                    return categoryName;
            }
        }
    }
}
