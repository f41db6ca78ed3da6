/*
 * Shows a list of languages as rows with an icon and a caption, and keeps track of one selected
 * row. The icon appears on the row whose language code equals currentLanguage. When a row is bound
 * and nothing is selected yet, the current language's row becomes the selection. A tap always
 * passes the tapped language to the callback. When selectOnClick is true, the tap also moves the
 * selection using partial payload updates, which flip only the selected state of the old and new
 * rows. Holders read and write the adapter's selectedPosition directly, so both share that one
 * index.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import download.FocusScaleHelper;

import com.example.purpleiptv.R;
import com.alletec.player.models.LanguageModel;

import app.ui.binding.ImageTextRowBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    @NotNull
    private final Activity activity;
    @NotNull
    private final String currentLanguage;
    @NotNull
    private final ArrayList<LanguageModel> languageList;
    @NotNull
    private final Function1<LanguageModel, Unit> onLanguageClick;
    /**
     * Holds -1 while nothing is selected. Otherwise it is the adapter position of the selected
     * row, written by bind, setSelectedPosition or selectPosition and read by bind to set each
     * row's selected state.
     */
    private int selectedPosition;
    /**
     * Decides two things: which background drawable every row gets, and whether a tap moves the
     * selection or only calls the callback.
     */
    private final boolean selectOnClick;

    public LanguageAdapter(boolean selectOnClick, @NotNull Activity activity, @NotNull String currentLanguage,
            @NotNull ArrayList<LanguageModel> languageList, @NotNull Function1<? super LanguageModel, Unit> onClick) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.selectOnClick = selectOnClick;
        this.activity = activity;
        this.currentLanguage = currentLanguage;
        this.languageList = languageList;
        this.onLanguageClick = (Function1<LanguageModel, Unit>) onClick;
        // Starting at -1 lets the first bind of the row matching currentLanguage claim the
        // selection.
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.languageList.size();
    }

    /**
     * Returns -1 until a row matching currentLanguage has been bound or a row has been tapped with
     * selectOnClick on.
     */
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    @NotNull
    public LanguageAdapter.LanguageHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageTextRowBinding inflate = ImageTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LanguageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull LanguageHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanguageModel languageModel = this.languageList.get(position);
        Intrinsics.checkNotNullExpressionValue(languageModel, "get(...)");
        // The model is taken by position from languageList, so the list must not shrink between a
        // notify and the bind that follows it.
        holder.bind(position, languageModel);
    }

    @Override
    public void onBindViewHolder(@NotNull final LanguageHolder holder, final int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, the base class falls back to the two-argument onBindViewHolder, so the
        // row gets a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (Intrinsics.areEqual(payloads.get(0), (Object) 100)) {
            holder.setItemSelected(true);
        } else if (Intrinsics.areEqual(payloads.get(0), (Object) 200)) {
            holder.setItemSelected(false);
        }
    }

    /**
     * Sends no notify, so rows already on screen keep their selected state until they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    // Payload 200 clears the previous selection, payload 100 marks the new one.
    public void selectPosition(final int position) {
        // Tapping the row that is already selected sends no updates.
        if (this.selectedPosition != position) {
            int previous = this.selectedPosition;
            // The old index is captured before the field is overwritten so that the right row gets
            // payload 200. For example, with selectedPosition 2 and a tap on row 5, row 2 gets
            // 200, the field becomes 5, and row 5 gets 100.
            notifyItemChanged(previous, 200);
            this.selectedPosition = position;
            notifyItemChanged(position, 100);
        }
    }


    @SourceDebugExtension("SMAP\nLanguageAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageAdapter.kt\ncom/alletec/player/adapters/LanguageAdapter$LanguageHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,79:1\n257#2,2:80\n*S KotlinDebug\n*F\n+ 1 LanguageAdapter.kt\ncom/alletec/player/adapters/LanguageAdapter$LanguageHolder\n*L\n58#1:80,2\n*E\n")
    public final class LanguageHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageTextRowBinding binding;

        /**
         * Views are reached through the binding, and each bind replaces the row's click and focus
         * listeners, so a recycled holder never keeps the previous item's handlers.
         */
        public LanguageHolder(@NotNull ImageTextRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final int position, @NotNull final LanguageModel languageModel) {
            Intrinsics.checkNotNullParameter(languageModel, "languageModel");
            // The selected position starts at the current language's row only while nothing is
            // selected yet, so a selection made by tap is kept when rows are bound again.
            if (LanguageAdapter.this.selectedPosition == -1 && Intrinsics.areEqual(languageModel.getLanguageCode(), LanguageAdapter.this.currentLanguage)) {
                LanguageAdapter.this.setSelectedPosition(position);
            }
            // Every row gets the same background, picked from selectOnClick alone, not from the
            // item.
            this.binding.contentLayout.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(LanguageAdapter.this.activity.getResources(),
                    LanguageAdapter.this.selectOnClick ? R.drawable.bg_language_selectable : R.drawable.bg_language, null));
            View imgLanguageSelector = this.binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(imgLanguageSelector, "imgLanguageSelector");
            // The icon follows currentLanguage only, which is fixed at construction. The selected
            // state follows selectedPosition.
            imgLanguageSelector.setVisibility(Intrinsics.areEqual(languageModel.getLanguageCode(), LanguageAdapter.this.currentLanguage) ? View.VISIBLE : View.GONE);
            this.binding.contentLayout.setSelected(position == LanguageAdapter.this.selectedPosition);
            this.binding.captionText.setText(languageModel.getLanguageName());
            this.binding.contentLayout.setOnClickListener(v -> {
                // The position is read when the click happens, not when the row was bound, so the
                // looked-up language matches the row's current place after inserts or moves.
                int currentPosition = LanguageHolder.this.getAbsoluteAdapterPosition();
                LanguageModel clicked = LanguageAdapter.this.languageList.get(currentPosition);
                Intrinsics.checkNotNullExpressionValue(clicked, "get(...)");
                // The callback runs before the selection moves, so during the callback
                // getSelectedPosition still returns the previous row.
                LanguageAdapter.this.onLanguageClick.invoke(clicked);
                if (LanguageAdapter.this.selectOnClick) {
                    LanguageAdapter.this.selectPosition(currentPosition);
                }

            });
            this.binding.contentLayout.setOnFocusChangeListener((view, hasFocus) -> {
                // A focused row is scaled to 1.1 and an unfocused row goes back to 1.0, which
                // enlarges only the row that has focus.
                FocusScaleHelper.applyScale(
                        LanguageHolder.this.binding.contentLayout,
                        hasFocus ? 1.1f : 1.0f
                );
            });

        }

        @NotNull
        public final ImageTextRowBinding getBinding() {
            return this.binding;
        }

        /**
         * Called only from the payload path, so it changes the selected flag without rebinding the
         * caption or the icon.
         */
        public final void setItemSelected(boolean selected) {
            this.binding.contentLayout.setSelected(selected);
        }

    }

}
