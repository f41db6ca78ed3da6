/*
 * Shows a mixed list of BaseModel items in a RecyclerView: live channels as rows, and VOD and
 * series items as poster cards. getItemViewType picks the holder kind from the item's class, and
 * onCreateViewHolder inflates the matching binding. Full binds fill the views and attach
 * listeners. Partial binds read an integer payload and call one holder method. The adapter's
 * focusedPosition and selectedPosition are shared with the holders. setSelectedPosition, moveFocus
 * and clearFocus change them and then post payloads, so views pick up the change on their next
 * bind. Focus, click and long-click callbacks fire only for items whose stream_id (or series_id
 * for series) is non-null.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ViewUtils
import extensions.emptyIfNull
import extensions.isEmptyOrNull
import app.ui.binding.RowBinding
import app.ui.binding.SkyCardItemBinding
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import download.FocusScaleHelper

/**
 * Each of the three callbacks receives the adapter position and the item at that position, and the
 * long-click callback also receives the pressed view. isFocusEnabled switches off the row focus
 * listener for channels and turns on the smaller overlay text for cards.
 */
class HomeListAdapter(private val context: Context, private val isGridMode: Boolean, channelList: ArrayList<BaseModel>, private val isFocusEnabled: Boolean, private val onViewFocus : (position: Int, any: BaseModel) -> Unit, private val onViewClick : (position: Int,any: BaseModel) -> Unit, private val onLongClick : (position: Int, any: BaseModel, view: View) -> Unit) : RecyclerView. Adapter<RecyclerView.ViewHolder>() {
    /**
     * Listeners read this list when the event happens, not when the view is bound, so the index
     * they get from absoluteAdapterPosition points into whatever list is current at that moment.
     */
    var items = channelList

    companion object {
        const val VIEW_TYPE_CHANNEL = 0
        const val VIEW_TYPE_MOVIE = 1
    }

    /**
     * Binds a LiveChannelModel row. Its public methods are the targets that the payload overload
     * of onBindViewHolder dispatches to.
     */
    inner class ChannelViewHolder(val binding: RowBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindChannel(position : Int) {
            // The row's selected state follows the adapter's focusedPosition: with focusedPosition
            // 3, only the row bound at position 3 is marked selected.
            setItemSelected(position == focusedPosition)
            val item = items[position]


            // Only live channels fill the label, lock icon and logo; the lock is visible when
            // parental_control is true.
            if (item is LiveChannelModel) {
                binding.labelView.isSelected = true
                binding.imgLockInRow.visibility = if (!item.parental_control) View.GONE else View.VISIBLE
                binding.labelView.text = item.name. emptyIfNull()
                Glide. with(binding.iconView)
                .load(item.stream_icon)
                .placeholder(R.drawable.placeholder_channel)
                .into(binding.iconView)
            }

            // This listener is attached only when focus handling is disabled, and it reports focus
            // through onViewFocus. Each bind replaces the previous listener.
            if (!isFocusEnabled) {
                binding.actionsLayout.setOnFocusChangeListener { view, focused ->
                    val pos: Int = absoluteAdapterPosition
                    if (focused) {
                        val newItem = items[pos]
                        if (newItem is LiveChannelModel) {
                            if (newItem.stream_id != null) {
                                onViewFocus.invoke(pos, items[pos])
                            }
                        }
                    }
                }
            }

            binding. actionsLayout. setOnClickListener {
                val pos: Int = absoluteAdapterPosition
                // NO_POSITION means the holder no longer maps to an item, for example during a
                // pending removal, and indexing items with it would throw.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val newItem = items[pos]
                if (newItem is LiveChannelModel) {
                    if (newItem.stream_id != null) {
                        onViewClick. invoke(pos, items[pos])
                    }
                }
            }

            binding. actionsLayout. setOnLongClickListener {
                val pos: Int = absoluteAdapterPosition
                val newItem = items[pos]
                if (newItem is LiveChannelModel) {
                    if (newItem.stream_id != null) {
                        onLongClick.invoke(pos, items[pos], it)
                    }
                }
                // Returning true consumes the long press, so a click is not also delivered.
                true
            }
        }

        /**
         * Payload 700 lands here for rows, so favourite updates change nothing on channel rows.
         */
        fun updateNothing(pos : Int){

        }

        /**
         * Marks the row selected and reports focus without requesting view focus.
         */
        fun notifyViewFocus(pos : Int) {
            setItemSelected(true)
            val newItem = items[pos]
            if (newItem is LiveChannelModel) {
                if (newItem.stream_id != null) {
                    onViewFocus.invoke(pos, items[pos])
                }
            }
        }

        /**
         * Takes view focus, marks the row selected and fires the click callback, so a payload of
         * 1000 acts like a user click.
         */
        fun activateItem(pos : Int) {
            binding.actionsLayout.requestFocus()
            setItemSelected(true)
            val newItem = items[pos]
            if (newItem is LiveChannelModel) {
                if (newItem.stream_id != null) {
                    onViewClick. invoke(pos, items[pos])
                }
            }
        }

        fun focusItem() {
            binding.actionsLayout.requestFocus()
        }

        /**
         * Payloads 500 and 600 both select the row and fire the click callback; they differ only
         * in whether view focus is requested.
         */
        fun selectItem(pos : Int, focus : Boolean) {
            if (focus) {
                binding.actionsLayout.requestFocus()
            }
            setItemSelected(true)
            val newItem = items[pos]
            if (newItem is LiveChannelModel) {
                if (newItem.stream_id != null) {
                    onViewClick.invoke(pos, items[pos])
                }
            }
        }

        /**
         * Fires the click callback without touching the row's focus or selected state.
         */
        fun clickItem(pos : Int) {

            val newItem = items[pos]

            if (newItem is LiveChannelModel) {
                if (newItem.stream_id != null) {
                    onViewClick.invoke(pos, items[pos])
                }
            }
        }

        /**
         * Writes the adapter-wide focusedPosition, so later full binds mark this row as selected.
         * This is the only row action that checks the index against the list size before reading.
         */
        fun playChannel(pos : Int) {

            focusedPosition = pos
            setItemSelected(true)

            if (items.size > pos) {
                val newItem = items[pos]
                if (newItem is LiveChannelModel) {
                    if (newItem.stream_id != null) {
                        onViewClick.invoke(pos, items[pos])
                    }
                }
            }
        }


        /**
         * Sets the selected state on the row's action layout. setIconSelected below writes the
         * same property and is what payload 1100 uses.
         */
        fun setItemSelected(selected : Boolean) {
            binding. actionsLayout. isSelected=selected
        }

        fun setIconSelected(selected : Boolean) {
            binding. actionsLayout. isSelected=selected
        }
    }

    /**
     * Binds a VodModel or SeriesModel card whose overlay (shadow, name, info) and 1.1 scale mark
     * it as focused or selected.
     */
    inner class MovieViewHolder (val binding: SkyCardItemBinding): RecyclerView. ViewHolder(binding.root) {

        fun bindMovie(position : Int) {
            // Apply text size in focus-enabled mode
            if (isFocusEnabled) {
                // Sets the name and info text to size 12 through ViewUtils.
                applyTextSize()
            }

            // Hide overlay views by default
            binding.imgIconShadow.visibility=View.GONE
            binding.txtName. visibility=View.GONE
            binding. txtInfo. visibility=View.GONE
            // Runs after the overlays are hidden, so a card at selectedPosition shows them again
            // and is scaled up.
            updateSelection(position)

            val item = items[position]

            if (item is VodModel) {
                // Set favourite and parental control icons
                binding.imgFavoriteInRow.visibility=if (item.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility=if (item.parental_control) View.VISIBLE else View.GONE

                // Movie title
                binding. txtName. text = item.name.emptyIfNull()

                // Year and rating
                val yearText = if (!item.year.isEmptyOrNull()) "${item.year.emptyIfNull()}  •  " else ""
                // For example, year "2020" with rating "4.5" gives "2020  •   ⭐ 4.5". With neither
                // set, the text is " ⭐  0.0". The series branch below builds the same strings.
                val ratingText = if (!item.rating_5based.isEmptyOrNull()) " ⭐ ${item.rating_5based}" else " ⭐  0.0"
                binding. txtInfo. text="$yearText$ratingText"

                // Movie poster icon
                Glide. with(binding.iconTwo)
                .load(item.stream_icon)
                .placeholder(R.drawable.placeholder_movie)
                .into(binding.iconTwo)
            } else if (item is SeriesModel) {
                // Set favourite and parental control icons
                binding.imgFavoriteInRow.visibility=if (item.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility=if (item.parental_control) View.VISIBLE else View.GONE

                // Series title
                binding. txtName. text = item.name.emptyIfNull()

                // Year and rating
                val yearText = if (!item.year.isEmptyOrNull()) "${item.year.emptyIfNull()}  •  " else ""
                val ratingText = " ⭐ ${if (!item.rating_5based.isEmptyOrNull()) item.rating_5based else " 0.0"}"
                binding. txtInfo. text="$yearText$ratingText"

                // Series poster icon
                Glide. with(binding.iconTwo)
                .load(item.cover)
                .placeholder(R.drawable.placeholder_series)
                .into(binding.iconTwo)
            }

            // Setup focus change listener
            binding.contentLayout.setOnFocusChangeListener { view, focused ->
                val pos: Int = absoluteAdapterPosition
                // For cards this listener is attached whatever isFocusEnabled is. Focus drives the
                // same overlay and scale as selection but leaves selectedPosition unchanged, so a
                // later payload 1100 or rebind resets the card to the selection state.
                binding.contentLayout.isSelected = focused

                // Show/hide overlay views and apply scale
                binding.imgIconShadow.visibility=if (focused) View.VISIBLE else View.GONE
                binding.txtName. visibility=if (focused) View.VISIBLE else View.GONE
                binding. txtInfo. visibility=if (focused) View.VISIBLE else View.GONE

                if (focused) {
                    // Focused cards are drawn at 1.1 times their size and return to 1 when focus
                    // is lost.
                    FocusScaleHelper.applyScale(binding.contentLayout, 1.1f)

                    // Handle focus callback
                    val newItem = items[pos]
                    // A VOD item needs a stream_id and a series item needs a series_id before any
                    // callback fires; the click and long-click handlers below apply the same rule.
                    if (newItem is VodModel) {
                        if (newItem.stream_id != null) {
                            onViewFocus.invoke(pos, items[pos])
                        }
                    } else if (newItem is SeriesModel) {
                        if (newItem.series_id != null) {
                            onViewFocus.invoke(pos, items[pos])
                        }
                    }
                } else {
                    FocusScaleHelper.applyScale(binding.contentLayout, 1f)
                }
            }

            // Handle click
            binding. contentLayout. setOnClickListener {
                val pos: Int = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val newItem = items[pos]
                if (newItem is VodModel) {
                    if (newItem.stream_id != null) {
                        onViewClick. invoke(pos, items[pos])
                    }
                } else if (newItem is SeriesModel) {
                    if (newItem.series_id != null) {
                        onViewClick. invoke(pos, items[pos])
                    }
                }
            }

            // Handle long click
            binding. contentLayout. setOnLongClickListener {
                val pos: Int = absoluteAdapterPosition
                val newItem = items[pos]
                if (newItem is VodModel) {
                    if (newItem.stream_id != null) {
                        onLongClick. invoke(pos, items[pos], it)
                    }
                } else if (newItem is SeriesModel) {
                    if (newItem.series_id != null) {
                        onLongClick. invoke(pos, items[pos], it)
                    }
                }
                true
            }
        }

        /**
         * Payload 400 on a card only records the position as focused and does not redraw anything.
         */
        fun updateFocusPosition(position : Int) {
            focusedPosition = position
        }

        /**
         * Payload 700 refreshes only the favourite icon, leaving the poster and text alone.
         */
        fun updateFavorite(position: Int) {
            val item = items[position]

            if (item is VodModel) {
                binding.imgFavoriteInRow.visibility=if (item.favourite) View.VISIBLE else View.GONE
            } else if (item is SeriesModel) {
                binding.imgFavoriteInRow.visibility=if (item.favourite) View.VISIBLE else View.GONE
            }
        }

        /**
         * The selected state, overlay visibility and scale all come from comparing the position
         * with selectedPosition.
         */
        fun updateSelection(position: Int) {
            val selected = (position == selectedPosition)

            // Update selected state
            binding.contentLayout.isSelected=selected

            // Show/hide overlay views
            binding.imgIconShadow.visibility=if (selected) View.VISIBLE else View.GONE
            binding.txtName. visibility=if (selected) View.VISIBLE else View.GONE
            binding. txtInfo. visibility=if (selected) View.VISIBLE else View.GONE

            // Apply scale
            FocusScaleHelper.applyScale(binding.contentLayout, if (selected) 1.1f else 1f)
        }

        private fun applyTextSize() {
            // Apply text size to overlay text
            ViewUtils. setTextSize(binding.txtName, 12)
            ViewUtils. setTextSize(binding.txtInfo, 12)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Anything that is not VOD or series, including unknown BaseModel subclasses, gets the channel
     * row type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is VodModel, is SeriesModel -> VIEW_TYPE_MOVIE
            is LiveChannelModel -> VIEW_TYPE_CHANNEL
            else -> VIEW_TYPE_CHANNEL
        }
    }

    /**
     * The view type decides the binding: movie-type items get a card, and every other type gets a
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MOVIE -> {
                val binding = SkyCardItemBinding. inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MovieViewHolder(binding)
            }
            else -> {
                val binding = RowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChannelViewHolder(binding)
            }
        }
    }

    /**
     * -1 means no position; both values are read by the holders during binds.
     */
    private var focusedPosition = -1
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getFocusedPosition(): Int {
        return focusedPosition
    }

    /**
     * Notifies the old and the new position with payload 1100. For example, moving from 2 to 5
     * redraws card 2 as unselected and card 5 as selected. Passing -1 clears the selection and
     * redraws only the old item.
     */
    fun setSelectedPosition(position : Int) {
        val previousPosition = selectedPosition
        selectedPosition=position
        
        // Update previous selected item
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition, 1100)
        }
        // Update newly selected item
        if (position >= 0) {
            notifyItemChanged(position, 1100)
        }
    }

    /**
     * Changes the selection without notifying, so views show it only at their next bind.
     */
    fun setSelectedPositionSilently(position : Int) {
        selectedPosition=position
    }

    /**
     * Stores the focus without notifying, like setSelectedPositionSilently.
     */
    fun setFocusedPosition(position : Int) {
        focusedPosition=position
    }

    /**
     * Payload 200 unselects a channel row. The card branch has no 200 case, so cards are left
     * unchanged.
     */
    fun clearFocus() {
        if (focusedPosition >= 0) {
            notifyItemChanged(focusedPosition, 200)
        }
        focusedPosition = -1
    }

    /**
     * The previous position gets payload 200 and the new one gets 100, so on channel rows the
     * selected marker moves from the old row to the new one.
     */
    fun moveFocus(position : Int) {
        if (focusedPosition >= 0) {
            notifyItemChanged(focusedPosition, 200)
        }

        focusedPosition=position
        notifyItemChanged(focusedPosition, 100)
    }

    override fun onBindViewHolder(holder: RecyclerView. ViewHolder, position: Int) {
        when (holder) {
            is MovieViewHolder -> {
                holder.bindMovie(position)
            }
            is ChannelViewHolder -> {
                holder.bindChannel(position)
            }
        }
    }

    /**
     * With no payload the call falls through to the full bind. Otherwise only the first payload is
     * read, and codes with no branch do nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        if (payloads.isEmpty()) {
            // Full bind only when RecyclerView doesn't provide partial payloads.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // If payloads provided, update only what's needed
        when (holder) {
            is MovieViewHolder -> {
                when (payloads[0]) {
                    400 -> holder.updateFocusPosition(position)
                    700 -> holder.updateFavorite(position)
                    1100 -> holder.updateSelection(position)
                }
            }

            is ChannelViewHolder -> {
                // Codes 400, 500, 600, 800 and 1000 all reach onViewClick, so posting any of them
                // with notifyItemChanged triggers the click action for that row.
                when (payloads[0]) {
                    100-> holder.setItemSelected(true)
                    200 -> holder.setItemSelected(false)
                    300 -> holder.focusItem()
                    400 -> holder.playChannel(position)
                    500 -> holder.selectItem(position, true)
                    600 -> holder.selectItem(position, false)
                    700 -> holder.updateNothing(position)
                    800 -> holder.clickItem(position)
                    900 -> holder.notifyViewFocus(position)
                    1000 -> holder.activateItem(position)
                    // Unlike payload 100, this derives the row state from selectedPosition instead
                    // of forcing it on.
                    1100 -> holder.setIconSelected(position == selectedPosition)
                }
            }

        }
    }
}
