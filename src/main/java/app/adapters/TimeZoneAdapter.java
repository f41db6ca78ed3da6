/*
 * Shows a list of time zone entries, each as one line of text made from the entry's name and time,
 * and passes the tapped entry to a callback. The adapter keeps the caller's list by reference and
 * reads from it both when binding and when a click happens. There is no selection state: each tap
 * simply calls the callback once.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alletec.player.models.SpinnerModel;

import app.ui.binding.SimpleRowBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder> {
    @NotNull
    private final Function1<SpinnerModel, Unit> onItemClick;
    @NotNull
    private final List<SpinnerModel> timeZones;
    private final String tag = TimeZoneAdapter.class.getSimpleName();

    public TimeZoneAdapter(@NotNull List<SpinnerModel> timeZoneList,
            @NotNull Function1<? super SpinnerModel, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(timeZoneList, "timeZoneList");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // Kept by reference, so changes the caller makes to the list show up only after the caller
        // notifies the adapter.
        this.timeZones = timeZoneList;
        this.onItemClick = (Function1<SpinnerModel, Unit>) onClickListener;
    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }

    @Override
    @NotNull
    public TimeZoneHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SimpleRowBinding inflate = SimpleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TimeZoneHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull TimeZoneAdapter.TimeZoneHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The model for each row comes straight from the list by position, with no null check on
        // the entry.
        holder.bind(timeZones.get(position));
    }


    public final class TimeZoneHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SimpleRowBinding binding;

        public TimeZoneHolder(@NotNull SimpleRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Rewrites the text and replaces the click listener on every bind, so a recycled row shows
         * and reports only its new entry.
         */
        public final void bind(@NotNull SpinnerModel spinnerModel) {
            Intrinsics.checkNotNullParameter(spinnerModel, "spinnerModel");
            // The name and time are joined by a single hyphen. A name "GMT" with time "+05:30"
            // shows as "GMT-+05:30".
            this.binding.titleText.setText(spinnerModel.getGmtName() + '-' + spinnerModel.getGmttime());
            // The position is looked up when the click happens, so the callback gets the entry at
            // the row's current place in the list.
            this.binding.container.setOnClickListener(v -> TimeZoneAdapter.this.onItemClick.invoke(TimeZoneAdapter.this.timeZones.get(TimeZoneHolder.this.getAbsoluteAdapterPosition())));
        }
    }

}
