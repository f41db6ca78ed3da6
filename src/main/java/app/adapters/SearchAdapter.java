/*
 * Shows mixed search results: live channels as text rows with an icon, and movies or series as
 * poster cards. Clicks are reported with the item and its adapter position. getItemViewType
 * returns type 1 for VodModel or SeriesModel and 0 for everything else. onCreateViewHolder builds
 * the matching holder, and onBindViewHolder binds only when the holder type and the item type
 * agree. The adapter owns its items list, which updateItems replaces as a whole before a full
 * refresh. compactMode is fixed at construction; it selects title text views up front, shrinks
 * card text and turns off the card focus effects.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.StringExtKt;
import app.extensions.ViewUtils;


import app.ui.binding.InfoRowBinding;
import app.ui.binding.SkyCardItemBinding;

import com.bumptech.glide.Glide;

import com.example.purpleiptv.R;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import download.FocusScaleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapter for displaying search results, supporting both live channels and movies/series.
 */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean compactMode;
    public final Function2<BaseModel, Integer, Unit> onItemClick;
    /**
     * Owned by the adapter; outside code changes its contents only through updateItems.
     */
    public ArrayList<BaseModel> items;

    @SuppressWarnings("unchecked")
    public SearchAdapter(Context context, boolean compactMode, Function2<? super BaseModel, ? super Integer, Unit> onItemClick) {
        super();
        this.context = context;
        this.compactMode = compactMode;
        this.onItemClick = (Function2<BaseModel, Integer, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseModel item = this.items.get(position);
        // An item that is both a LiveChannelModel and a VodModel or SeriesModel gets type 0. Any
        // other BaseModel subtype also gets 0 and therefore a live-channel row.
        return !(item instanceof LiveChannelModel) && (item instanceof VodModel || item instanceof SeriesModel) ? 1 : 0;
    }

    public final void updateItems(List<? extends BaseModel> newItems) {
        this.items.clear();
        // The references from newItems are copied into the existing list; the raw Collection cast
        // only bridges the wildcard element type.
        this.items.addAll((Collection) newItems);
        // Every row is rebound, because no per-item change information is kept.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            InfoRowBinding binding = InfoRowBinding.inflate(inflater, parent, false);
            holder = new SearchAdapter.LiveChannelViewHolder(binding);
        } else {
            SkyCardItemBinding binding = SkyCardItemBinding.inflate(inflater, parent, false);
            holder = new SearchAdapter.MovieViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseModel baseModel = this.items.get(position);
        // A type-0 row whose item is not a LiveChannelModel matches neither branch and is not
        // bound here.
        if (holder instanceof LiveChannelViewHolder && baseModel instanceof LiveChannelModel) {
            ((LiveChannelViewHolder)holder).bindLiveChannel((LiveChannelModel)baseModel);
        } else if (holder instanceof MovieViewHolder && (baseModel instanceof VodModel || baseModel instanceof SeriesModel)) {
            ((MovieViewHolder)holder).bindItem(baseModel);
        }

    }

    public final class LiveChannelViewHolder extends RecyclerView.ViewHolder {
        public final InfoRowBinding binding;

        public LiveChannelViewHolder(InfoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final InfoRowBinding getBinding() {
            return this.binding;
        }

        public final void bindLiveChannel(LiveChannelModel item) {
            this.binding.labelText.setText(StringExtKt.emptyIfNull(item.getName()));
            // Glide shows default_channel_icon while the stream icon loads; the request is tied to
            // the adapter's context.
            Glide.with(SearchAdapter.this.context).load(item.getStream_icon()).placeholder(R.drawable.default_channel_icon).into(this.binding.leftIcon);
            // In compact mode the name is selected right away, and the focus listener below then
            // sets it on each focus change in both modes.
            if (SearchAdapter.this.compactMode) {
                this.binding.labelText.setSelected(true);
            }

            this.binding.buttonRow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public final void onFocusChange(View view, boolean focused) {
                    binding.labelText.setSelected(focused);
                }
            });
            this.binding.buttonRow.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // getBindingAdapterPosition is read at click time, so the index matches the
                    // row's current place in this adapter.
                    SearchAdapter.this.onItemClick.invoke(item, LiveChannelViewHolder.this.getBindingAdapterPosition());
                }
            });
        }
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final SkyCardItemBinding binding;

        public MovieViewHolder(SkyCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final SkyCardItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Used only in compact mode, where the name and info text are both set to size 12.
         */
        private final void applyTextSizes() {
            TextView subtitleText = this.binding.txtName;
            ViewUtils.setTextSize(subtitleText, 12);
            TextView titleText = this.binding.txtInfo;
            ViewUtils.setTextSize(titleText, 12);
        }

        public final void bindItem(BaseModel item) {
            if (SearchAdapter.this.compactMode) {
                this.applyTextSizes();
            }

            // The shadow, name and info start hidden on every bind. In non-compact mode the focus
            // listener reveals them; in compact mode nothing in this holder shows them again.
            View title = this.binding.imgIconShadow;
            title.setVisibility(View.GONE);
            title = this.binding.txtName;
            title.setVisibility(View.GONE);
            title = this.binding.txtInfo;
            title.setVisibility(View.GONE);
            String yearText;
            if (item instanceof VodModel) {
                title = this.binding.imgFavoriteInRow;
                title.setVisibility(((VodModel)item).getFavourite() ? View.VISIBLE : View.GONE);
                title = this.binding.imgLockInRow;
                title.setVisibility(((VodModel)item).getParental_control() ? View.VISIBLE : View.GONE);
                this.binding.txtName.setText(StringExtKt.emptyIfNull(((VodModel)item).getName()));

                // Build year and rating text
                yearText = "";
                // Info text is an optional year followed by "  •  ", then a star and the rating,
                // with 0.0 used when there is no rating. For a VodModel with no year and rating
                // "4" the text is " ⭐ 4", and with neither value it is " ⭐  0.0".
                if (!StringExtKt.isEmptyOrNull(((VodModel)item).getYear())) {
                    yearText = StringExtKt.emptyIfNull(((VodModel)item).getYear()) + "  •  ";
                }
                if (!StringExtKt.isEmptyOrNull(((VodModel)item).getRating_5based())) {
                    yearText += " ⭐ " + ((VodModel)item).getRating_5based();
                } else {
                    yearText += " ⭐  0.0";
                }
                this.binding.txtInfo.setText(yearText);

                // Movies load stream_icon with default_movie_poster as the placeholder; series
                // load cover with default_series_poster.
                Glide.with(this.binding.iconTwo).load(((VodModel)item).getStream_icon()).placeholder(R.drawable.default_movie_poster).into(this.binding.iconTwo);
            } else if (item instanceof SeriesModel) {
                title = this.binding.imgFavoriteInRow;
                title.setVisibility(((SeriesModel)item).getFavourite() ? View.VISIBLE : View.GONE);
                title = this.binding.imgLockInRow;
                title.setVisibility(((SeriesModel)item).getParental_control() ? View.VISIBLE : View.GONE);
                this.binding.txtName.setText(StringExtKt.emptyIfNull(((SeriesModel)item).getName()));

                // Build year and rating text
                yearText = "";
                if (!StringExtKt.isEmptyOrNull(((SeriesModel)item).getYear())) {
                    yearText = StringExtKt.emptyIfNull(((SeriesModel)item).getYear()) + "  •  ";
                }
                // Assembled in a different order from the VodModel branch, but it yields the same
                // string for the same year and rating.
                yearText += " ⭐ ";
                if (!StringExtKt.isEmptyOrNull(((SeriesModel)item).getRating_5based())) {
                    yearText += ((SeriesModel)item).getRating_5based();
                } else {
                    yearText += " 0.0";
                }
                this.binding.txtInfo.setText(yearText);

                Glide.with(this.binding.iconTwo).load(((SeriesModel)item).getCover()).placeholder(R.drawable.default_series_poster).into(this.binding.iconTwo);
            }

            if (SearchAdapter.this.compactMode) {
                this.binding.txtName.setSelected(true);
            }

            this.binding.contentLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public final void onFocusChange(View view, boolean hasFocus) {
                    // Non-compact cards only: gaining focus selects the layout, reveals the shadow
                    // and both texts and scales the card to 1.1; losing focus hides them again and
                    // scales back to 1.0.
                    if (!SearchAdapter.this.compactMode) {
                        binding.contentLayout.setSelected(hasFocus);
                        View shadow = binding.imgIconShadow;
                        shadow.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                        TextView text = binding.txtName;
                        text.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                        text = binding.txtInfo;
                        text.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                        if (hasFocus) {
                            FocusScaleHelper.scaleView(binding.contentLayout, 1.1F);
                        } else {
                            FocusScaleHelper.scaleView(binding.contentLayout, 1.0F);
                        }
                    }

                    // Runs in both modes, so the name's selected state always follows focus.
                    binding.txtName.setSelected(hasFocus);
                }
            });
            this.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Passes the same model reference that bindItem received, together with the
                    // row's position at click time.
                    SearchAdapter.this.onItemClick.invoke(item, MovieViewHolder.this.getBindingAdapterPosition());
                }
            });
        }
    }
}
