/*
 * Lists content categories, where each entry is a live channel, VOD or series model, and shows its
 * name, its item count and a lock icon that follows the model's parental control flag. The three
 * model types are handled by parallel instanceof branches that read the same fields. A tap flips
 * the flag on the model itself, passes the list entry at the row's current position to the
 * callback, and then notifies that row with payload 100. That payload reaches refreshLock, which
 * redraws only the lock icon from the model's new flag. The categories list is held by reference,
 * and its models are changed in place by taps.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import app.ui.binding.ParentalCategoryBinding;

import app.extensions.StringExtKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

public final class ParentalCategoryAdapter extends RecyclerView.Adapter<ParentalCategoryAdapter.ParentalCategoryViewHolder> {

    /**
     * Stored as the caller passed it, so the models the caller holds see the parental flag changes
     * made here.
     */
    @NotNull
    private final List<BaseModel> categories;
    @NotNull
    private final Function1<BaseModel, Unit> onCategoryClick;

    public ParentalCategoryAdapter(@NotNull List<? extends BaseModel> categoryList, @NotNull Function1<? super BaseModel, Unit> onClick) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The cast only narrows the declared element type, since the list is read here and never
        // added to.
        this.categories = (List<BaseModel>) categoryList;
        this.onCategoryClick = (Function1<BaseModel, Unit>) onClick;
    }

    /**
     * Used by the holder's click listener to reach the callback.
     */
    @NotNull
    public final Function1<BaseModel, Unit> getOnCategoryClick() {
        return this.onCategoryClick;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    @NotNull
    public ParentalCategoryAdapter.ParentalCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ParentalCategoryBinding inflate = ParentalCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ParentalCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ParentalCategoryAdapter.ParentalCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position, this.categories.get(position));
    }

    @Override
    public void onBindViewHolder(@NotNull final ParentalCategoryAdapter.ParentalCategoryViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, the base class falls back to the two-argument onBindViewHolder, so the
        // row gets a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (Intrinsics.areEqual(payloads.get(0), (Object) 100)) {
            holder.refreshLock(position);
        }
    }


    @SourceDebugExtension("SMAP\nParentalCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ParentalCategoryAdapter.kt\ncom/alletec/player/adapters/ParentalCategoryAdapter$ParentalCategoryViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,100:1\n257#2,2:101\n257#2,2:103\n257#2,2:105\n257#2,2:107\n257#2,2:109\n257#2,2:111\n*S KotlinDebug\n*F\n+ 1 ParentalCategoryAdapter.kt\ncom/alletec/player/adapters/ParentalCategoryAdapter$ParentalCategoryViewHolder\n*L\n57#1:101,2\n63#1:103,2\n69#1:105,2\n92#1:107,2\n93#1:109,2\n94#1:111,2\n*E\n")
    public final class ParentalCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ParentalCategoryBinding binding;

        public ParentalCategoryViewHolder(@NotNull ParentalCategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final ParentalCategoryBinding getBinding() {
            return this.binding;
        }

        /**
         * A model that is none of the three types matches no branch, so the recycled row keeps the
         * name, count and icon it showed before.
         */
        public final void bind(final int position, @NotNull final BaseModel baseModel) {
            Intrinsics.checkNotNullParameter(baseModel, "baseModel");
            if (baseModel instanceof LiveChannelModel) {
                TextView textView = this.binding.categoryName;
                String category_name = ((LiveChannelModel) baseModel).getCategory_name();
                // The name goes through uncategorizedIfNull, so a null category name still fills
                // the row with that helper's text instead of leaving it blank.
                textView.setText(StringExtKt.uncategorizedIfNull(category_name));
                // The count is turned into plain decimal text, so a count of 12 shows as "12".
                this.binding.channelCount.setText(String.valueOf(((LiveChannelModel) baseModel).getChannel_count_per_group()));
                View imgPCLock = this.binding.lockIcon;
                Intrinsics.checkNotNullExpressionValue(imgPCLock, "imgPCLock");
                // GONE rather than INVISIBLE, so an unlocked row takes no space for the icon.
                imgPCLock.setVisibility(((LiveChannelModel) baseModel).getParental_control() ? View.VISIBLE : View.GONE);
            }
            else if (baseModel instanceof VodModel) {
                TextView textView2 = this.binding.categoryName;
                String category_name2 = ((VodModel) baseModel).getCategory_name();
                 textView2.setText(StringExtKt.uncategorizedIfNull(category_name2));
                this.binding.channelCount.setText(String.valueOf(((VodModel) baseModel).getChannel_count_per_group()));
                View imgPCLock2 = this.binding.lockIcon;
                Intrinsics.checkNotNullExpressionValue(imgPCLock2, "imgPCLock");
                imgPCLock2.setVisibility(((VodModel) baseModel).getParental_control() ? View.VISIBLE : View.GONE);
            }
            else if (baseModel instanceof SeriesModel) {
                TextView textView3 = this.binding.categoryName;
                String category_name3 = ((SeriesModel) baseModel).getCategory_name();
                textView3.setText(StringExtKt.uncategorizedIfNull(category_name3));
                this.binding.channelCount.setText(String.valueOf(((SeriesModel) baseModel).getChannel_count_per_group()));
                View imgPCLock3 = this.binding.lockIcon;
                Intrinsics.checkNotNullExpressionValue(imgPCLock3, "imgPCLock");
                imgPCLock3.setVisibility(((SeriesModel) baseModel).getParental_control() ? View.VISIBLE : View.GONE);
            }

            // Copies the row's focus into the name view's selected state, so selection-based
            // styling on the name follows focus.
            binding.rootLayout.setOnFocusChangeListener((view, hasFocus) ->
                    binding.categoryName.setSelected(hasFocus)
            );

            this.binding.rootLayout.setOnClickListener(v -> {
                // Flips the flag on the model captured at bind time. For example, a locked series
                // category becomes unlocked here, before anything is notified.
                if (baseModel instanceof LiveChannelModel) {
                    ((LiveChannelModel) baseModel).setParental_control(!((LiveChannelModel) baseModel).getParental_control());
                } else if (baseModel instanceof VodModel) {
                    ((VodModel) baseModel).setParental_control(!((VodModel) baseModel).getParental_control());
                } else if (baseModel instanceof SeriesModel) {
                    ((SeriesModel) baseModel).setParental_control(!((SeriesModel) baseModel).getParental_control());
                }
                // By the time the callback runs the flag has already been flipped, so it receives
                // the model with its new state.
                ParentalCategoryAdapter.this.getOnCategoryClick().invoke(ParentalCategoryAdapter.this.categories.get(ParentalCategoryViewHolder.this.getAbsoluteAdapterPosition()));
                // Payload 100 sends this row through refreshLock instead of a full bind. A
                // category that has just been unlocked therefore gets its icon set to GONE without
                // the name or count being rebound.
                ParentalCategoryAdapter.this.notifyItemChanged(ParentalCategoryViewHolder.this.getAbsoluteAdapterPosition(), 100);


            });
        }

        /**
         * Reads the model fresh from the list at the given position rather than using the one
         * captured in bind, and repeats the same three type checks. A model of any other type
         * leaves the icon as it was.
         */
        public final void refreshLock(int position) {
            Object obj = ParentalCategoryAdapter.this.categories.get(position);
            if (obj instanceof LiveChannelModel) {
                View imgPCLock = this.binding.lockIcon;
                Intrinsics.checkNotNullExpressionValue(imgPCLock, "imgPCLock");
                imgPCLock.setVisibility(((LiveChannelModel) obj).getParental_control() ? View.VISIBLE : View.GONE);
            } else if (obj instanceof VodModel) {
                View imgPCLock2 = this.binding.lockIcon;
                Intrinsics.checkNotNullExpressionValue(imgPCLock2, "imgPCLock");
                imgPCLock2.setVisibility(((VodModel) obj).getParental_control() ? View.VISIBLE : View.GONE);
            } else if (obj instanceof SeriesModel) {
                View imgPCLock3 = this.binding.lockIcon;
                Intrinsics.checkNotNullExpressionValue(imgPCLock3, "imgPCLock");
                imgPCLock3.setVisibility(((SeriesModel) obj).getParental_control() ? View.VISIBLE : View.GONE);
            }
        }
    }

}
