/*
 * Shows catch-up programmes as rows, each with a time range and a title, and reports clicks back
 * to the caller. Being a ListAdapter, it diffs each submitted list: rows are matched by id and
 * redrawn only when the whole model differs. onCreateViewHolder inflates a ButtonRowBinding, and
 * onBindViewHolder passes the current list item and its position to the holder's bindItem.
 * bindItem fills the views, shrinks the layout in compact mode and wires the click and focus
 * listeners. selectedPosition is only stored and reset here, and the payload overload binds only
 * when no payload is given.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.DateTimeUtilsKt;
import app.extensions.StringExtKt;
import app.extensions.ViewUtils;

import app.ui.binding.ButtonRowBinding;

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for displaying catch-up TV descriptions.
 */
public final class CatchupDescAdapter extends ListAdapter<CatchupShowModel, CatchupDescAdapter.CatchupDateHolder> {
   /**
    * Starts at 0 and goes back to 0 in clearSelection; nothing in this adapter reads it while
    * binding.
    */
   public int selectedPosition;
   public final boolean isCompact;
   public final Function2<CatchupShowModel, Integer, Unit> onCatchupDescClick;

   @SuppressWarnings("unchecked")
   public CatchupDescAdapter(boolean isCompact, Function2<? super CatchupShowModel, ? super Integer, Unit> onCatchupDescClick) {
      super(new DiffUtil.ItemCallback<CatchupShowModel>() {
         @Override
         public boolean areContentsTheSame(CatchupShowModel oldItem, CatchupShowModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
         }

         @Override
         public boolean areItemsTheSame(CatchupShowModel oldItem, CatchupShowModel newItem) {
            // Rows with equal ids count as the same item, so a changed title under the same id is
            // treated as an update rather than a removal plus an insertion; areEqual also treats
            // two null ids as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
         }
      });
      this.isCompact = isCompact;
      // The unchecked cast narrows the wildcard types so the stored callback can be invoked with a
      // CatchupShowModel and an Integer, which are exactly what the click listener passes.
      this.onCatchupDescClick = (Function2<CatchupShowModel, Integer, Unit>) onCatchupDescClick;
   }

   public final Function2<CatchupShowModel, Integer, Unit> getOnCatchupDescClick() {
      return this.onCatchupDescClick;
   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   @Override
   public CatchupDateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ButtonRowBinding binding = ButtonRowBinding.inflate(inflater, parent, false);
      return new CatchupDateHolder(binding);
   }

   @Override
   public void onBindViewHolder(CatchupDateHolder holder, int position) {
      CatchupShowModel dataModel = this.getCurrentList().get(position);
      holder.bindItem(position, dataModel);
   }

   @Override
   public void onBindViewHolder(CatchupDateHolder holder, int position, List<Object> payloads) {
      // A non-empty payload list, such as the 200 sent by clearSelection, leaves the row as it is;
      // only an empty list falls through to the full bind in onBindViewHolder(holder, position).
      if (payloads.isEmpty()) {
         super.onBindViewHolder(holder, position, payloads);
      }

   }

   public final void clearSelection() {
      // The old row is notified before the field is reset, because the index of the previous
      // selection is lost once it is overwritten.
      this.notifyItemChanged(this.selectedPosition, Integer.valueOf(200));
      this.selectedPosition = 0;
   }

   public final void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
   }

   public final class CatchupDateHolder extends RecyclerView.ViewHolder {
      public final ButtonRowBinding binding;

      public CatchupDateHolder(ButtonRowBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * Compact sizing: the divider is 12 high and the subtitle 100 high, the subtitle gets scaled
       * padding of 20 on the left and 250 on the right with text size 12, and the time view gets
       * margin 15 and text size 10. subtitleView holds the programme title and titleView holds the
       * time range.
       */
      private final void applyLayout() {
         View divider = this.binding.divider;
         ViewUtils.setHeight(divider, 12);
         TextView title = this.binding.subtitleView;
         ViewUtils.setHeight(title, 100);
         TextView paddedTitle = this.binding.subtitleView;
         paddedTitle.setPadding(ViewUtils.toScaledWidth(20), 0, ViewUtils.toScaledWidth(250), ViewUtils.toScaledHeight(2));
         ViewUtils.setTextSize(paddedTitle, 12);
         TextView time = this.binding.titleView;
         ViewUtils.setMargin(time, 15);
         TextView timeText = this.binding.titleView;
         ViewUtils.setTextSize(timeText, 10);
      }

      public final ButtonRowBinding getBinding() {
         return this.binding;
      }

      public final void bindItem(int position, CatchupShowModel dataModel) {
         if (CatchupDescAdapter.this.isCompact) {
            this.applyLayout();
         }

         View divider = this.binding.divider;
         // 8 and 0 are View.GONE and View.VISIBLE, so only the row at position 0 has no divider.
         divider.setVisibility(position == 0 ? 8 : 0);
         this.binding.subtitleView.setText(StringExtKt.emptyIfNull(dataModel.getProgramTitle()));
         TextView timeView = this.binding.titleView;
         String format = "%s - %s";
         // Both timestamps are multiplied by 1000 in long arithmetic before formatting, so a
         // start_timestamp of 90 reaches formatTime as 90000; the two results then fill "%s - %s".
         Object[] times = new Object[]{DateTimeUtilsKt.formatTime$default(dataModel.getStart_timestamp() * (long)1000, false, 1, null), DateTimeUtilsKt.formatTime$default(dataModel.getStop_timestamp() * (long)1000, false, 1, null)};
         String timeRange = String.format(format, Arrays.copyOf(times, times.length));
         timeView.setText(timeRange);
         View container = this.binding.container;
         container.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
               // The position is read when the click happens rather than captured at bind time, so
               // the callback receives the row's current index and the item at that index.
               int position = CatchupDateHolder.this.getAbsoluteAdapterPosition();
               Function2<CatchupShowModel, Integer, Unit> onClick = CatchupDescAdapter.this.getOnCatchupDescClick();
               CatchupShowModel item = CatchupDescAdapter.this.getItem(position);
               onClick.invoke(item, position);
            }
         });
         binding.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public final void onFocusChange(View view, boolean isFocused) {
               // Mirrors focus into the selected state, so anything styled on the container's
               // selected state follows focus.
               binding.container.setSelected(isFocused);
            }
         });

      }

   }
}
