/*
 * Lists a channel's EPG programmes, each showing a title and a start–end range; the description is
 * shown only for the focused, clicked or current entry. The adapter reads straight from the list
 * it was given, so the owner must send a notify call after changing that list. Highlight changes
 * go through notifyItemChanged with payload 100 or 200, which the payload overload routes to the
 * holder's setFocused instead of a full rebind. selectedPosition starts at -1 and remembers the
 * last highlighted row, so a click can collapse it. Focus and click events are forwarded to two
 * callbacks that take no arguments.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.DateTimeUtilsKt;
import app.extensions.StringExtKt;

import app.ui.binding.ChannelItemBinding3;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.alletec.player.activities.ChannelDetailActivity;
import com.alletec.player.utils.AppConfig;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for displaying EPG (Electronic Program Guide) descriptions.
 */
public final class EpgDescAdapter extends RecyclerView.Adapter<EpgDescAdapter.EpgDesHolder> {
   public final Activity activity;
   public final List<EPGModelDescription> epgList;
   public final Function0<Unit> onEpgFocus;
   public final Function0<Unit> onEpgClick;
   public final int slotIndex;
   /**
    * Index of the highlighted row, with -1 meaning none. It is set by setFocused(true), by binding
    * the current programme and through setSelectedPosition.
    */
   public int selectedPosition;

   public EpgDescAdapter(Activity activity, List<EPGModelDescription> epgList, Function0<Unit> onEpgFocus, Function0<Unit> onEpgClick, int slotIndex) {
      super();
      this.activity = activity;
      this.epgList = epgList;
      this.onEpgFocus = onEpgFocus;
      this.onEpgClick = onEpgClick;
      this.slotIndex = slotIndex;
      this.selectedPosition = -1;
   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   public final void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
   }

   @Override
   public int getItemCount() {
      return this.epgList.size();
   }

   @Override
   public EpgDesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ChannelItemBinding3 binding = ChannelItemBinding3.inflate(inflater, parent, false);
      return new EpgDesHolder(binding);
   }

   @Override
   public void onBindViewHolder(EpgDesHolder holder, int position) {
      EPGModelDescription epgDesModel = this.epgList.get(position);
      holder.bindEpg(position, epgDesModel);
   }

   @Override
   public void onBindViewHolder(EpgDesHolder holder, int position, List<Object> payloads) {
      // Payload 100 focuses the item, payload 200 clears its focus
      if (payloads.isEmpty()) {
         super.onBindViewHolder(holder, position, payloads);
      } else if (Intrinsics.areEqual(payloads.get(0), 100)) {
         holder.setFocused(position, true);
      } else if (Intrinsics.areEqual(payloads.get(0), 200)) {
         holder.setFocused(position, false);
      }

   }

   public final class EpgDesHolder extends RecyclerView.ViewHolder {
      public final ChannelItemBinding3 binding;

      public EpgDesHolder(ChannelItemBinding3 binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final ChannelItemBinding3 getBinding() {
         return this.binding;
      }

      public final void bindEpg(int position, EPGModelDescription epgDesModel) {
         // Divider is hidden for the first item
         this.binding.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

         // Description starts hidden
         this.binding.titleText.setVisibility(View.GONE);

         // timeText shows the programme title, titleText the description and subtitleText the time
         // range.
         this.binding.timeText.setText(StringExtKt.emptyIfNull(epgDesModel.getProgramme_title()));
         this.binding.titleText.setText(StringExtKt.emptyIfNull(epgDesModel.getProgramme_desc()));

         // Start and end time
         String format = "%s - %s";
         // formatEpgDay is applied to both start_time and end_time, and the results are joined as
         // "start - end".
         Object[] times = new Object[]{DateTimeUtilsKt.formatEpgDay(epgDesModel.getStart_time()), DateTimeUtilsKt.formatEpgDay(epgDesModel.getEnd_time())};
         String timeRange = String.format(format, Arrays.copyOf(times, times.length));
         this.binding.subtitleText.setText(timeRange);

         // Live indicator for the programme currently shown in the channel details
         ChannelDetailActivity.Companion companion = ChannelDetailActivity.Companion;
         boolean isCurrent = false;
         // With no current description set, isCurrent stays false and no row shows the live icon;
         // otherwise the rows are matched by uid.
         if (companion.getEpgDescription() != null) {
            EPGModelDescription current = companion.getEpgDescription();
            Intrinsics.checkNotNull(current);
            isCurrent = current.getUid() == epgDesModel.getUid();
         }

         this.binding.logoImage.setVisibility(isCurrent ? View.VISIBLE : View.GONE);

         // Click listener only when the app config allows it
         if (AppConfig.instance().isClickEnabled()) {
            this.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
               public final void onClick(View view) {
                  // Before this row is highlighted, the previous row gets payload 200 to hide its
                  // description. This row then gets 100, which records it as selectedPosition
                  // through setFocused. Clicking the row that is already highlighted skips the 200
                  // and only reapplies 100.
                  if (EpgDescAdapter.this.getSelectedPosition() != position) {
                     EpgDescAdapter.this.notifyItemChanged(EpgDescAdapter.this.getSelectedPosition(), Integer.valueOf(200));
                  }

                  EpgDescAdapter.this.notifyItemChanged(position, Integer.valueOf(100));
                  // Runs after both notifications are queued; the callback is not told which item
                  // was clicked.
                  EpgDescAdapter.this.onEpgClick.invoke();
               }
            });
         }

         this.binding.containerLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public final void onFocusChange(View view, boolean hasFocus) {
               if (hasFocus) {
                  EpgDescAdapter.this.onEpgFocus.invoke();
               }

               // Focus alone shows the description and selects the title view without touching
               // selectedPosition; onEpgFocus fires only when focus is gained.
               binding.titleText.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
               binding.timeText.setSelected(hasFocus);
            }
         });

         // The current programme is expanded on every bind and becomes selectedPosition, so the
         // first click on another row collapses it via payload 200.
         if (isCurrent) {
            EpgDescAdapter.this.setSelectedPosition(position);
            this.binding.titleText.setVisibility(View.VISIBLE);
            this.binding.timeText.setSelected(true);
         }

      }

      /**
       * Payload handler: true records the row as selected and expands it; false collapses it but
       * leaves selectedPosition unchanged.
       */
      public final void setFocused(int position, boolean focused) {
         if (focused) {
            EpgDescAdapter.this.setSelectedPosition(position);
         }

         this.binding.titleText.setVisibility(focused ? View.VISIBLE : View.GONE);
         this.binding.timeText.setSelected(focused);
      }
   }
}
