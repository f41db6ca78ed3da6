/*
 * Shows category rows whose click flips the entry's hidden flag and shows or hides the lock icon
 * to match. bind fills the name, count and icon from whichever of three model types the entry is.
 * The click listener toggles the flag on the model object itself, passes the entry to
 * onCategoryClick, then calls notifyItemChanged with payload 100. The payload overload of
 * onBindViewHolder catches that payload and calls only updateHiddenIcon, so text and listeners are
 * not rebound. The model objects in the list are the state that the click, the callback and the
 * icon refresh share.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ParentalCategoryBinding;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import app.extensions.StringExtKt;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class CategoryHiddenAdapter extends RecyclerView.Adapter<CategoryHiddenAdapter.CategoryViewHolder> {

    /**
     * Kept as passed, not copied; clicks change the hidden flags of the models inside it.
     */
    @NotNull
    public final List<BaseModel> categories;

    @NotNull
    public final Function1<BaseModel, Unit> onCategoryClick;

    public CategoryHiddenAdapter(@NotNull List<? extends BaseModel> categoryList, @NotNull Function1<? super BaseModel, Unit> onClick) {
        this.categories = (List<BaseModel>) categoryList;
        this.onCategoryClick = (Function1<BaseModel, Unit>) onClick;
    }

    /**
     * Used by the row click listener to report the toggled entry.
     */
    @NotNull
    public final Function1<BaseModel, Unit> getOnCategoryClick() {
        return this.onCategoryClick;
    }

    /**
     * RecyclerView passes an empty payload list for a full rebind. A non-empty list skips the full
     * bind entirely, so any payload other than 100 leaves the row untouched. Example: a click
     * calls notifyItemChanged(pos, 100), payloads arrive as [100], and only updateHiddenIcon runs.
     */
    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position, @NotNull List<Object> payloads) {
        if (!payloads.isEmpty()) {
            // Payload 100 only refreshes the hidden icon
            if (Objects.equals(payloads.get(0), 100)) {
                holder.updateHiddenIcon(position);
            }
        } else {
            // The base three-argument method delegates to the two-argument onBindViewHolder below,
            // which does the full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        holder.bind(position, this.categories.get(position));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    @NotNull
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ParentalCategoryBinding binding = ParentalCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ParentalCategoryBinding binding;

        public CategoryViewHolder(@NotNull ParentalCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final ParentalCategoryBinding getBinding() {
            return this.binding;
        }

        /**
         * Each branch sets the name, count and icon for its type; an entry of another type keeps
         * the text and icon from the holder's previous bind. The focus and click listeners are
         * replaced on every bind.
         */
        public final void bind(final int position, @NotNull BaseModel baseModel) {
            if (baseModel instanceof LiveChannelModel) {
                this.binding.categoryName.setText(StringExtKt.uncategorizedIfNull(((LiveChannelModel) baseModel).getCategory_name()));
                this.binding.channelCount.setText(String.valueOf(((LiveChannelModel) baseModel).getChannel_count_per_group()));
                View imgHide = this.binding.lockIcon;
                // 0 is View.VISIBLE and 8 is View.GONE: the lock icon is shown exactly when the
                // category is hidden.
                imgHide.setVisibility(((LiveChannelModel) baseModel).getHidden() ? 0 : 8);
            } else if (baseModel instanceof VodModel) {
                this.binding.categoryName.setText(StringExtKt.uncategorizedIfNull(((VodModel) baseModel).getCategory_name()));
                this.binding.channelCount.setText(String.valueOf(((VodModel) baseModel).getChannel_count_per_group()));
                View imgHide2 = this.binding.lockIcon;
                imgHide2.setVisibility(((VodModel) baseModel).getHidden() ? 0 : 8);
            } else if (baseModel instanceof SeriesModel) {
                this.binding.categoryName.setText(StringExtKt.uncategorizedIfNull(((SeriesModel) baseModel).getCategory_name()));
                this.binding.channelCount.setText(String.valueOf(((SeriesModel) baseModel).getChannel_count_per_group()));
                View imgHide3 = this.binding.lockIcon;
                imgHide3.setVisibility(((SeriesModel) baseModel).getHidden() ? 0 : 8);
            }
            // The name's selected state follows the row's focus.
            this.binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> this.binding.categoryName.setSelected(hasFocus));
            View view = this.binding.getRoot();
            final CategoryHiddenAdapter categoryHiddenAdapter = CategoryHiddenAdapter.this;
            // The toggle acts on the model captured at bind time, while the callback receives the
            // entry looked up by current position; these are the same object unless the list
            // changed since the bind.
            view.setOnClickListener(clicked -> {
                // Toggle the hidden flag, report the click and refresh only the icon
                if (baseModel instanceof LiveChannelModel) {
                    ((LiveChannelModel) baseModel).setHidden(!((LiveChannelModel) baseModel).getHidden());
                } else if (baseModel instanceof VodModel) {
                    ((VodModel) baseModel).setHidden(!((VodModel) baseModel).getHidden());
                } else if (baseModel instanceof SeriesModel) {
                    ((SeriesModel) baseModel).setHidden(!((SeriesModel) baseModel).getHidden());
                }
                // The callback runs after the flag is flipped, so it sees the new hidden value.
                categoryHiddenAdapter.getOnCategoryClick().invoke(categoryHiddenAdapter.categories.get(getAbsoluteAdapterPosition()));
                // A second click on the same row flips the flag back, and this refresh shows or
                // hides the icon to match.
                categoryHiddenAdapter.notifyItemChanged(getAbsoluteAdapterPosition(), 100);
            });
        }

        /**
         * Reads the entry by position at refresh time instead of using a captured model, so the
         * icon reflects the flag as it is now.
         */
        public final void updateHiddenIcon(int position) {
            BaseModel baseModel = CategoryHiddenAdapter.this.categories.get(position);
            if (baseModel instanceof LiveChannelModel) {
                View imgHide = this.binding.lockIcon;
                imgHide.setVisibility(((LiveChannelModel) baseModel).getHidden() ? 0 : 8);
            } else if (baseModel instanceof VodModel) {
                View imgHide2 = this.binding.lockIcon;
                imgHide2.setVisibility(((VodModel) baseModel).getHidden() ? 0 : 8);
            } else if (baseModel instanceof SeriesModel) {
                View imgHide3 = this.binding.lockIcon;
                imgHide3.setVisibility(((SeriesModel) baseModel).getHidden() ? 0 : 8);
            }
        }
    }
}
