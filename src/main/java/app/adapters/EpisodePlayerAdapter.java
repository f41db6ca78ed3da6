/*
 * Shows episodes as poster cards. Each bind fills the title, episode number, runtime, plot and
 * image, then installs focus and click listeners. Focusing a card calls onEpisodeFocus, enlarges
 * it and raises its alpha; clicking passes the episode and a position to onEpisodeClick. isCompact
 * decides whether the title starts selected and whether the card starts dimmed.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PosterCardBinding;

import com.bumptech.glide.Glide;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkmodels.Episodes;

import download.FocusScaleHelper;

import app.extensions.StringExtKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class EpisodePlayerAdapter extends RecyclerView.Adapter<EpisodePlayerAdapter.EpisodeHolder> {

    @NotNull
    public final ArrayList<Episodes> episodes;
    public final boolean isCompact;

    @NotNull
    public final Function2<Episodes, Integer, Unit> onEpisodeClick;

    /**
     * Called with no arguments, only when a card gains focus, not when it loses it.
     */
    @NotNull
    public final kotlin.jvm.functions.Function0<Unit> onEpisodeFocus;

    public EpisodePlayerAdapter(boolean isCompact, @NotNull ArrayList<Episodes> episodeList, @NotNull kotlin.jvm.functions.Function0<Unit> onEpisodeFocus, @NotNull Function2<? super Episodes, ? super Integer, Unit> onEpisodeClick) {
        this.isCompact = isCompact;
        this.episodes = episodeList;
        this.onEpisodeFocus = onEpisodeFocus;
        // The cast only narrows the wildcard types for the field; it is unchecked at runtime.
        this.onEpisodeClick = (Function2<Episodes, Integer, Unit>) onEpisodeClick;
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public void onBindViewHolder(@NotNull EpisodeHolder episodeHolder, int position) {
        Episodes episode = this.episodes.get(position);
        episodeHolder.bind(position, episode);
    }

    @Override
    @NotNull
    public EpisodeHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        PosterCardBinding binding = PosterCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeHolder(binding);
    }

    public final class EpisodeHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final PosterCardBinding binding;

        public EpisodeHolder(@NotNull PosterCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Compact rows keep the episode title selected
        private final void selectTitleIfCompact() {
            if (EpisodePlayerAdapter.this.isCompact()) {
                this.binding.textView8.setSelected(true);
            }
        }

        @NotNull
        public final PosterCardBinding getBinding() {
            return this.binding;
        }

        /**
         * The views are filled by their names as they stand: textView8 gets the title,
         * linearLayoutTime the episode number, tvDescription the runtime and time the plot.
         */
        public final void bind(final int position, @NotNull Episodes episode) {
            selectTitleIfCompact();
            if (!EpisodePlayerAdapter.this.isCompact()) {
                // Non-compact cards start at 0.5 alpha and reach 1.0 only while focused.
                this.binding.rLayoutSeries.setAlpha(0.5f);
            }
            this.binding.viewTopMargin.setVisibility(8);
            // Blank titles fall back to the series name: "  " trims to "", has length 0, and
            // getSeriesName is shown instead.
            CharSequence title = kotlin.text.StringsKt.trim(StringExtKt.emptyIfNull(episode.getEpisodeNameTitle())).toString();
            this.binding.textView8.setText(title.length() == 0 ? episode.getSeriesName() : title);
            this.binding.linearLayoutTime.setText(StringExtKt.emptyIfNull(episode.getEpisode_num()));
            this.binding.tvDescription.setText(StringExtKt.formatRuntime(episode.getDuration()));
            this.binding.time.setText(StringExtKt.emptyIfNull(episode.getPlot()));
            // Glide shows the placeholder until the image loads; skipMemoryCache(true) bypasses
            // Glide's memory cache, so each bind loads the image again.
            Glide.with(this.binding.imgVod).load(episode.getMovie_image()).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(this.binding.imgVod);
            this.binding.rLayoutSeries.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    EpisodePlayerAdapter.this.onEpisodeFocus.invoke();
                }
                // Focused cards scale to 110 percent and return to normal size when focus leaves.
                FocusScaleHelper.scaleView(this.binding.rLayoutSeries, hasFocus ? 1.1f : 1.0f);
                this.binding.textView8.setSelected(hasFocus);
                // This runs for compact cards too, so a compact card is dimmed to 0.5 once it has
                // lost focus.
                this.binding.rLayoutSeries.setAlpha(!hasFocus ? 0.5f : 1.0f);
            });
            // The episode is looked up by the current adapter position, but the second argument is
            // the position captured when the card was bound.
            this.binding.rLayoutSeries.setOnClickListener(view -> EpisodePlayerAdapter.this.onEpisodeClick.invoke(EpisodePlayerAdapter.this.episodes.get(getAbsoluteAdapterPosition()), position));
        }
    }

    public final boolean isCompact() {
        return this.isCompact;
    }
}
