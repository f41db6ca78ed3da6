package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alletec.player.models.SpinnerModel;

import app.ui.binding.SimpleRowBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

import rv.l_2;

import xo.y2_2;

import yp.l0_2;

/**
 * Shows one row per time zone and reports a tap on a row to the callback given at construction.
 * The list is held by reference, not copied.
 */
public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder> {
    @l_2
    private final Function1<SpinnerModel, y2_2> onItemClick;
    @l_2
    private final List<SpinnerModel> timeZones;
    private final String tag = TimeZoneAdapter.class.getSimpleName();

    public TimeZoneAdapter(@l_2 List<SpinnerModel> timeZoneList,
            @l_2 Function1<? super SpinnerModel, y2_2> onClickListener) {
        l0_2.p(timeZoneList, "timeZoneList");
        l0_2.p(onClickListener, "onClickListener");
        this.timeZones = timeZoneList;
        this.onItemClick = (Function1<SpinnerModel, y2_2>) onClickListener;
    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }

    @Override
    @l_2
    public TimeZoneHolder onCreateViewHolder(@l_2 ViewGroup parent, int i) {
        l0_2.p(parent, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        SimpleRowBinding inflate = SimpleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l0_2.o(inflate, "inflate(...)");
        return new TimeZoneHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@l_2 TimeZoneAdapter.TimeZoneHolder holder, int position) {
        l0_2.p(holder, "holder");
        holder.bind(timeZones.get(position));
    }


    public final class TimeZoneHolder extends RecyclerView.ViewHolder {
        @l_2
        private final SimpleRowBinding binding;

        public TimeZoneHolder(@l_2 SimpleRowBinding binding) {
            super(binding.getRoot());
            l0_2.p(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@l_2 SpinnerModel spinnerModel) {
            l0_2.p(spinnerModel, "spinnerModel");
            // Row text is the zone name and its time joined by a hyphen, e.g. "GMT" and "+05:30"
            // give "GMT-+05:30".
            this.binding.titleText.setText(spinnerModel.getGmtName() + '-' + spinnerModel.getGmttime());
            // The position is read when the tap happens rather than captured at bind time, so a
            // moved row still reports its current item.
            this.binding.container.setOnClickListener(v -> TimeZoneAdapter.this.onItemClick.invoke(TimeZoneAdapter.this.timeZones.get(TimeZoneHolder.this.getAbsoluteAdapterPosition())));
        }
    }

}
