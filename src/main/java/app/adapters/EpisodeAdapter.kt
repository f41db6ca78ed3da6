/*
 * Shows a list of episode cards, each with a title, episode number, formatted runtime, artwork and
 * a watch-progress badge taken from optional history records. onBindViewHolder passes each item to
 * EpisodeHolder.bind, which fills the views and installs focus and click listeners. A click stores
 * the position in selectedPosition and reports the episode to onEpisodeClick. The selection
 * highlight comes from selectedPosition on a full bind, or directly from payload values 100 and
 * 200 without rebinding the rest of the card.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import app.ui.binding.SkyCardBinding
import extensions.emptyIfNull
import extensions.formatRuntime
import download.FocusScaleHelper

/**
 * highlightSelected only affects the styling in applySelectionStyle, and when history is null no
 * badge is shown.
 */
class EpisodeAdapter(
    val highlightSelected: Boolean,
    private val episodeList: ArrayList<Episodes>,
    private val history: ArrayList<HistoryModel>? = null,
    val onEpisodeClick: (Episodes, Int) -> Unit
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder>() {
/**
 * -1 means no episode selected. The click handler updates this without notifying the adapter, so
 * the highlight follows it on the next full bind or on the 100/200 payload updates.
 */
var selectedPosition = -1

    inner class EpisodeHolder(val binding: SkyCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs at the start of every bind; when highlightSelected is false nothing is reset, so
         * the layout keeps its inflated margins.
         */
        private fun applySelectionStyle() {
            if (highlightSelected) {
                binding.detailText.isSelected = true
                val  params = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                params.bottomMargin = 0
            }
        }

        fun bind(
            pos: Int,
            episode: Episodes,
        ) {
            applySelectionStyle()
            // Falls back to the series name when the episode title is null, empty or only
            // whitespace.
            binding.detailText.text = episode.episodeNameTitle.emptyIfNull().trim().ifEmpty {
                episode.seriesName.emptyIfNull()
            }

            binding.subtitleText.text = episode.episode_num.emptyIfNull()
            binding.titleText.text = formatRuntime(episode.duration)


            // A history record matches if its stream_id equals the episode id, or its play_name
            // equals either the episode title or episodeNameTitle. All comparisons are trimmed and
            // case-insensitive, and the first match in list order wins.
            val historyMatch = history?.firstOrNull { item ->

                item.stream_id.toString().trim().equals(episode.id.toString().trim(), ignoreCase = true) ||
                        (item.play_name != null && item.play_name.toString().trim().equals(episode.title.toString().trim(), ignoreCase = true)) ||
                        (item.play_name != null && item.play_name.toString().trim().equals(episode.episodeNameTitle.toString().trim(), ignoreCase = true))
            }
            if (historyMatch != null) {
                // Missing or non-numeric lengths count as 0, so a record with no usable current
                // length hides the badge. With total 1000, current 950 shows the watched icon and
                // 949 shows the in-progress icon; with total 0, any positive current counts as in
                // progress.
                val current = historyMatch.current_length?.toLongOrNull() ?: 0L
                val total = historyMatch.total_length?.toLongOrNull() ?: 0L

                if (current > 0L) {

                    binding.posterImage.visibility = View.VISIBLE


                    // Treat the episode as watched once 95% of it has been played
                    if (current >= (total * 0.95) && total > 0L) {
                        binding.posterImage.setImageResource(R.drawable.ic_watched)
                    } else {

                        binding.posterImage.setImageResource(R.drawable.ic_in_progress)
                    }
                } else {

                    binding.posterImage.visibility = View.GONE
                }
            } else {

                binding.posterImage.visibility = View.GONE
            }

            // skipMemoryCache keeps Glide from reusing an in-memory copy of the artwork on each
            // bind, and a failed load shows the episode placeholder.
            Glide.with(binding.badgeImage)
                .load(episode.movie_image)
                .error(R.drawable.ic_episode_placeholder)
                .skipMemoryCache(true)
                .into(binding.badgeImage)

            binding.contentLayout.onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    FocusScaleHelper.scaleView(binding.contentLayout, if (hasFocus) 1.1f else 1f)
                    binding.detailText.isSelected = hasFocus
                    }

                    // The position captured at bind time is what gets stored and passed on, while
                    // the episode itself is read at the holder's current adapter position.
                    binding.contentLayout.setOnClickListener {
                        selectedPosition = pos
                        onEpisodeClick.invoke(episodeList[absoluteAdapterPosition], pos)
                }
        }

        fun setSelectedState(isSelected: Boolean) {
            binding.contentLayout.isSelected = isSelected
        }
    }

    /**
     * An empty payload list means a full rebind through the two-argument overload. Otherwise only
     * the first payload is checked, and any value other than 100 or 200 leaves the row untouched.
     */
    override fun onBindViewHolder(holder: EpisodeHolder, position: Int, payloads: List<Any?>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (payloads[0]) {
                100 -> holder.setSelectedState(false)
                200 -> holder.setSelectedState(true)
            }
        }
    }

    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        holder.bind(position, episodeList[position])
        holder.setSelectedState(position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        return EpisodeHolder(
            SkyCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return episodeList.size
    }
}
