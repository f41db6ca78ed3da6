/*
 * Shows a mixed list of live channels, movies and series in a RecyclerView, using a channel row
 * layout for live channels and a poster card for movies and series. The adapter reads the shared
 * `items` list and `selectedPosition`, and each inner view holder reads and writes them directly.
 * Focus, click and long-click events go back to the caller through the three constructor lambdas,
 * and only when the item has a non-null stream or series id. Partial updates travel as integer
 * payloads, so callers can change selection, focus or favourite state on one row without rebinding
 * it fully.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.emptyIfNull
import extensions.isEmptyOrNull
import app.ui.binding.ItemListBinding
import app.ui.binding.SkyCardItemBinding
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import androidx.recyclerview.widget.RecyclerView
import download.FocusScaleHelper
import app.extensions.ViewUtils
import java.util.ArrayList

/**
 * `compactMode` and `tvMode` are fixed for the adapter's lifetime. Every holder it creates
 * therefore gets the same layout tweaks and listener setup, and no recycled holder can carry a
 * listener meant for the other mode.
 */
class ChannelListAdapter(
    private val context: Context,
    private val compactMode: Boolean,
    var items: ArrayList<BaseModel>,
    private val tvMode: Boolean,
    private val onViewFocus: (position: Int, data: BaseModel) -> Unit,
    private val onViewClick: (position: Int, data: BaseModel) -> Unit,
    private val onLongClick: (position: Int, data: BaseModel, view: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view-type ids returned by getItemViewType, and they pick which binding
     * onCreateViewHolder inflates.
     */
    companion object {
        const val TYPE_CHANNEL = 0
        const val TYPE_MOVIE = 1
    }

    /**
     * The index of the selected channel row, or -1 when no row is selected. bind compares each
     * channel position against it to restore the selected look after recycling.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    /**
     * Only VodModel and SeriesModel map to the movie card. LiveChannelModel and any other
     * BaseModel subtype fall through to the channel row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is VodModel || item is SeriesModel) TYPE_MOVIE
        else if (item is LiveChannelModel) TYPE_CHANNEL
        else TYPE_CHANNEL
    }

    /**
     * The else branch only matters if a view type other than the two constants ever arrives, and
     * it reuses the channel row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MOVIE -> {
                val binding = SkyCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MovieViewHolder(binding)
            }

            TYPE_CHANNEL -> {
                val binding = ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChannelViewHolder(binding)
            }

            else -> {
                val binding = ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChannelViewHolder(binding)
            }
        }
    }

    /**
     * Does a full bind with no payload. Holders of any other type are left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChannelViewHolder -> holder.bind(position)
            is MovieViewHolder -> holder.bind(position)
        }
    }

    /**
     * Sends payload 200 to the old row before resetting the index, so that row drops its selected
     * look without a full rebind. Nothing is notified when the index is already -1.
     */
    fun clearSelection() {
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition, 200)
        selectedPosition = -1
    }

    /**
     * Sends payload 200 to the old row and 100 to the new one, so only the selection state is
     * redrawn. Selecting the index that is already selected sends only 100 to that row.
     */
    fun selectPosition(index: Int) {
        if (selectedPosition >= 0 && selectedPosition != index) notifyItemChanged(selectedPosition, 200)
        selectedPosition = index
        notifyItemChanged(selectedPosition, 100)
    }

    /**
     * Only the first payload is checked. If RecyclerView merges several pending payloads for one
     * row, the later ones are ignored here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full refresh, and the base implementation sends it on
            // to the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // For channel rows, 100 and 200 set or clear the selected look. 300 requests focus,
            // and 400 selects the row and reports a click. 500 and 600 report a click with or
            // without requesting focus, and 700 refreshes the favourite icon. 800 reports a click,
            // 900 reports focus, and 1000 focuses the row and reports a click. Any other value
            // does nothing.
            if (holder is ChannelViewHolder) {
                if (payloads[0] == 100) {
                    holder.setSelectedState(true)
                } else if (payloads[0] == 200) {
                    holder.setSelectedState(false)
                } else if (payloads[0] == 300) {
                    holder.requestItemFocus()
                } else if (payloads[0] == 400) {
                    holder.selectItem(position)
                } else if (payloads[0] == 500) {
                    holder.focusItem(position, true)
                } else if (payloads[0] == 600) {
                    holder.focusItem(position, false)
                } else if (payloads[0] == 700) {
                    holder.updateFavorite(position)
                } else if (payloads[0] == 800) {
                    holder.onItemClicked(position)
                } else if (payloads[0] == 900) {
                    holder.notifyFocusChanged(position)
                } else if (payloads[0] == 1000) {
                    holder.onItemFocused(position)
                }
            } else if (holder is MovieViewHolder) {
                // Movie cards react only to 400, which records the selected index without
                // redrawing, and 700, which refreshes the favourite icon.
                if (payloads[0] == 400) {
                    holder.selectPosition(position)
                }
                if (payloads[0] == 700) {
                    holder.updateFavoriteIcon(position)
                }
            }
        }
    }

    /**
     * Sets up a channel row. Its helpers read the adapter's `items`, `selectedPosition` and
     * callbacks through the inner-class reference.
     */
    inner class ChannelViewHolder(val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The icon is hidden and the card narrowed only when compact and TV mode are both on.
            // Because this runs once per holder in init, every recycled row keeps that layout.
            if (compactMode && tvMode) {
                binding.imgChannelIcon.visibility = View.GONE
                binding.cardLayout.layoutParams.width = ViewUtils.dpToPx(150)
            } else {
                binding.imgChannelIcon.visibility = View.VISIBLE
            }
        }

        /**
         * This is the focus listener used outside TV mode. It enlarges the focused card to 1.1
         * scale and restores it to 1 on blur. It reports focus only for live channels that have a
         * stream id.
         */
        private fun onFocusChanged(holder: ChannelViewHolder, adapter: ChannelListAdapter, view: View, hasFocus: Boolean) {
            val position = holder.absoluteAdapterPosition
            // Selecting the name view on focus lets the text view show its selected state, such as
            // marquee scrolling if the layout enables it.
            holder.binding.txtChannelName.isSelected = hasFocus
            if (hasFocus) {
                FocusScaleHelper.scale(holder.binding.cardLayout, 1.1f)
                if (adapter.items[position] is LiveChannelModel) {
                    val model = adapter.items[position] as LiveChannelModel
                    if (model.stream_id != null) {
                        adapter.onViewFocus(position, adapter.items[position])
                    }
                }
            } else {
                FocusScaleHelper.scale(holder.binding.cardLayout, 1f)
            }
        }

        /**
         * Reports a click only for a live channel with a non-null stream id, so rows without a
         * playable stream ignore taps.
         */
        private fun onClick(holder: ChannelViewHolder, adapter: ChannelListAdapter, view: View) {
            val position = holder.absoluteAdapterPosition
            // The holder can be detached or its position pending during a data change, so a click
            // then is dropped rather than indexing `items` with -1.
            if (position == RecyclerView.NO_POSITION) return
            if (adapter.items[position] is LiveChannelModel) {
                val model = adapter.items[position] as LiveChannelModel
                if (model.stream_id != null) {
                    adapter.onViewClick(position, adapter.items[position])
                }
            }
        }

        /**
         * In TV mode this sets both texts to 12sp and marks the name as selected. Outside TV mode
         * the sizes come from the layout.
         */
        private fun enlargeText() {
            if (tvMode) {
                binding.txtChannelName.isSelected = true
                ViewUtils.setTextSizeSp(binding.txtChannelNo, 12)
                ViewUtils.setTextSizeSp(binding.txtChannelName, 12)
            }
        }

        /**
         * Payload 1000 lands here. It moves focus to the card and marks it selected, then reports
         * a click through onViewClick rather than onViewFocus.
         */
        fun onItemFocused(position: Int) {
            binding.cardLayout.requestFocus()
            setSelectedState(true)
            if (items[position] is LiveChannelModel) {
                val model = items[position] as LiveChannelModel
                if (model.stream_id != null) {
                    onViewClick(position, items[position])
                }
            }
        }

        fun onItemClicked(position: Int) {
            if (items[position] is LiveChannelModel) {
                val model = items[position] as LiveChannelModel
                if (model.stream_id != null) {
                    onViewClick(position, items[position])
                }
            }
        }

        /**
         * Applies selection first, so a recycled row picks up the right selected look even when
         * the item is not a live channel.
         */
        fun bind(position: Int) {
            enlargeText()
            setSelectedState(position == selectedPosition)
            if (items[position] is LiveChannelModel) {
                val model = items[position] as LiveChannelModel
                // The favourite, lock and catch-up icons are shown or hidden on every bind, so a
                // recycled row never keeps the previous item's icons. Catch-up shows only when
                // `tv_archive` is the string "1".
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility = if (model.parental_control) View.VISIBLE else View.GONE
                binding.imgCatchupInRow.visibility = if (model.tv_archive == "1") View.VISIBLE else View.GONE
                binding.txtChannelName.text = emptyIfNull(model.name)
                binding.txtChannelNo.text = model.num.toString()
                // In compact mode no image is loaded, which matches the icon being hidden when TV
                // mode is also on.
                if (!compactMode) {
                    Glide.with(binding.imgChannelIcon)
                        .load(model.stream_icon)
                        .error(R.drawable.default_channel_logo)
                        .into(binding.imgChannelIcon)
                }
            }

            // In TV mode focus is driven through payloads instead of the focus listener
            if (!tvMode) {
                binding.cardLayout.setOnFocusChangeListener { view, hasFocus ->
                    onFocusChanged(this, this@ChannelListAdapter, view, hasFocus)
                }
            }
            // Listeners are set again on each bind. They look up the position at event time
            // through absoluteAdapterPosition rather than capturing `position`, so moved or
            // shifted rows still report the right item.
            binding.cardLayout.setOnClickListener { view ->
                onClick(this, this@ChannelListAdapter, view)
            }
            binding.cardLayout.setOnLongClickListener { view ->
                val pos = absoluteAdapterPosition
                // Returning true here still consumes the long press, so no normal click follows
                // it.
                if (pos == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                if (items[pos] is LiveChannelModel) {
                    val model = items[pos] as LiveChannelModel
                    if (model.stream_id != null) {
                        onLongClick(pos, items[pos], view)
                    }
                }
                true
            }
        }

        fun requestItemFocus() {
            binding.cardLayout.requestFocus()
        }

        /**
         * Handles payloads 500 and 600. The only difference is whether focus is requested, and
         * both mark the row selected and report a click.
         */
        fun focusItem(position: Int, hasFocus: Boolean) {
            if (hasFocus) binding.cardLayout.requestFocus()
            setSelectedState(true)
            if (items[position] is LiveChannelModel) {
                val model = items[position] as LiveChannelModel
                if (model.stream_id != null) {
                    onViewClick(position, items[position])
                }
            }
        }

        /**
         * Writes the adapter's `selectedPosition` directly without notifying the previous row.
         * Only the size check guards the index, so a position past the end changes the look but
         * reports nothing.
         */
        fun selectItem(position: Int) {
            selectedPosition = position
            setSelectedState(true)
            if (items.size > position) {
                if (items[position] is LiveChannelModel) {
                    val model = items[position] as LiveChannelModel
                    if (model.stream_id != null) {
                        onViewClick(position, items[position])
                    }
                }
            }
        }

        /**
         * Unlike bind, this also handles VodModel and SeriesModel, setting the favourite icon for
         * whichever of the three types the item is.
         */
        fun updateFavorite(position: Int) {
            if (items[position] is LiveChannelModel) {
                val model = items[position] as LiveChannelModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
            } else if (items[position] is VodModel) {
                val model = items[position] as VodModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
            } else if (items[position] is SeriesModel) {
                val model = items[position] as SeriesModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
            }
        }

        /**
         * Payload 900 lands here. It marks the row selected and reports focus through onViewFocus
         * without moving real focus.
         */
        fun notifyFocusChanged(position: Int) {
            setSelectedState(true)
            if (items[position] is LiveChannelModel) {
                val model = items[position] as LiveChannelModel
                if (model.stream_id != null) {
                    onViewFocus(position, items[position])
                }
            }
        }

        /**
         * Only toggles the card's `isSelected`. The visual result depends on the card's background
         * state list.
         */
        fun setSelectedState(selected: Boolean) {
            binding.cardLayout.isSelected = selected
        }
    }

    /**
     * Sets up a poster card for a movie or series. Its name, info and shadow stay hidden until the
     * card gains focus.
     */
    inner class MovieViewHolder(val binding: SkyCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A movie reports only with a stream id and a series only with a series id. Unlike the
         * channel row, this listener is attached in TV mode as well.
         */
        private fun onFocusChanged(holder: MovieViewHolder, adapter: ChannelListAdapter, view: View, hasFocus: Boolean) {
            val position = holder.absoluteAdapterPosition
            holder.binding.contentLayout.isSelected = hasFocus
            holder.binding.imgIconShadow.visibility = if (hasFocus) View.VISIBLE else View.GONE
            holder.binding.txtName.visibility = if (hasFocus) View.VISIBLE else View.GONE
            holder.binding.txtInfo.visibility = if (hasFocus) View.VISIBLE else View.GONE
            if (hasFocus) {
                FocusScaleHelper.scale(holder.binding.contentLayout, 1.1f)
                if (adapter.items[position] is VodModel) {
                    val model = adapter.items[position] as VodModel
                    if (model.stream_id != null) {
                        adapter.onViewFocus(position, adapter.items[position])
                    }
                } else if (adapter.items[position] is SeriesModel) {
                    val model = adapter.items[position] as SeriesModel
                    if (model.series_id != null) {
                        adapter.onViewFocus(position, adapter.items[position])
                    }
                }
            } else {
                FocusScaleHelper.scale(holder.binding.contentLayout, 1f)
            }
        }

        /**
         * Reports a click using the same id rules as focus, and drops clicks made while the
         * position is unknown.
         */
        private fun onClick(holder: MovieViewHolder, adapter: ChannelListAdapter, view: View) {
            val position = holder.absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            if (adapter.items[position] is VodModel) {
                val model = adapter.items[position] as VodModel
                if (model.stream_id != null) {
                    adapter.onViewClick(position, adapter.items[position])
                }
            } else if (adapter.items[position] is SeriesModel) {
                val model = adapter.items[position] as SeriesModel
                if (model.series_id != null) {
                    adapter.onViewClick(position, adapter.items[position])
                }
            }
        }

        /**
         * Always returns true, so the long press is consumed even when nothing is reported.
         */
        private fun onLongClick2(holder: MovieViewHolder, adapter: ChannelListAdapter, view: View): Boolean {
            val position = holder.absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return true
            if (adapter.items[position] is VodModel) {
                val model = adapter.items[position] as VodModel
                if (model.stream_id != null) {
                    adapter.onLongClick(position, adapter.items[position], view)
                }
            } else if (adapter.items[position] is SeriesModel) {
                val model = adapter.items[position] as SeriesModel
                if (model.series_id != null) {
                    adapter.onLongClick(position, adapter.items[position], view)
                }
            }
            return true
        }

        /**
         * Called only in TV mode, and sets the name and info text to 12sp.
         */
        private fun shrinkText() {
            ViewUtils.setTextSizeSp(binding.txtName, 12)
            ViewUtils.setTextSizeSp(binding.txtInfo, 12)
        }

        fun bind(position: Int) {
            if (tvMode) {
                shrinkText()
            }
            // Reset on every bind, because a recycled card may have been focused and left these
            // views visible.
            binding.imgIconShadow.visibility = View.GONE
            binding.txtName.visibility = View.GONE
            binding.txtInfo.visibility = View.GONE
            if (items[position] is VodModel) {
                val model = items[position] as VodModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility = if (model.parental_control) View.VISIBLE else View.GONE
                binding.txtName.text = emptyIfNull(model.name)

                // Year and rating join into one line. For example, year "2020" with rating "4.5"
                // gives "2020  •   ⭐ 4.5", and with no year or rating the line reads " ⭐  0.0".
                val year = (if (!isEmptyOrNull(model.year)) emptyIfNull(model.year) + "  •  " else "") +
                        (if (!isEmptyOrNull(model.rating_5based)) " ⭐ " + model.rating_5based else " ⭐  0.0")
                binding.txtInfo.text = year

                Glide.with(binding.iconTwo)
                    .load(model.stream_icon)
                    .error(R.drawable.default_movie_poster)
                    .into(binding.iconTwo)
            } else if (items[position] is SeriesModel) {
                val model = items[position] as SeriesModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility = if (model.parental_control) View.VISIBLE else View.GONE
                binding.txtName.text = emptyIfNull(model.name)

                // The series string is built in a different order, but for the same inputs it
                // gives the same text as the movie branch, with " ⭐  0.0" when there is no rating.
                val year = (if (!isEmptyOrNull(model.year)) emptyIfNull(model.year) + "  •  " else "") +
                        " ⭐ " + (if (!isEmptyOrNull(model.rating_5based)) model.rating_5based else " 0.0")
                binding.txtInfo.text = year

                Glide.with(binding.iconTwo)
                    .load(model.cover)
                    .error(R.drawable.default_series_cover)
                    .into(binding.iconTwo)
            }
            binding.contentLayout.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(this, this@ChannelListAdapter, view, hasFocus)
            }
            binding.contentLayout.setOnClickListener { view ->
                onClick(this, this@ChannelListAdapter, view)
            }
            binding.contentLayout.setOnLongClickListener { view ->
                onLongClick2(this, this@ChannelListAdapter, view)
            }
        }

        /**
         * Only updates the adapter's `selectedPosition`. Movie cards have no selected look to
         * redraw.
         */
        fun selectPosition(position: Int) {
            selectedPosition = position
        }

        /**
         * Refreshes just the favourite icon, for payload 700. Items that are neither a movie nor a
         * series are left alone.
         */
        fun updateFavoriteIcon(position: Int) {
            if (items[position] is VodModel) {
                val model = items[position] as VodModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
            } else if (items[position] is SeriesModel) {
                val model = items[position] as SeriesModel
                binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
            }
        }
    }
}
