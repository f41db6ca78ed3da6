/*
 * Binds a list of live, VOD or series category rows into a RecyclerView, showing each BaseModel as
 * an icon, a title, an item count and a lock marker. Each ViewHolder's bind step sets these
 * visuals and installs focus and click listeners. The listeners pass the row's position, an action
 * name, a category id and the model back to the two callbacks the owner supplies. The shared
 * selectedPosition field decides which row shows the highlight line. The owner moves it through
 * integer payloads sent to the three-argument onBindViewHolder, which update one row without a
 * full rebind.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import download.FocusScaleHelper
import app.extensions.ViewUtils
import extensions.emptyIfNull
import app.ui.binding.ChannelCategoryBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel

/**
 * selectable turns on the fixed focused-row sizing, and streamType picks the icon and history
 * query for CustomModel rows, whose own data carries no stream kind.
 */
class ChannelCategoryAdapter(
    var channels: ArrayList<BaseModel>,
    private val selectable: Boolean,
    private val onFocusCallback: (position: Int, action_name: String, category_id: String, baseModel: BaseModel) -> Unit,
    private val onClickCallback: (position: Int, action_name: String, category_id: String, baseModel: BaseModel) -> Unit,
    private val streamType: PSStreamType
) :
    RecyclerView.Adapter<ChannelCategoryAdapter.ChannelViewHolder>() {

    /**
     * Index of the highlighted row, shared by all holders and compared in bind; -1 matches no
     * position, so no row shows the line until focusAt or notifyItemClicked sets it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = channels.size

    inner class ChannelViewHolder(val binding: ChannelCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Does nothing unless the adapter was built with selectable = true; then it marks the
         * title selected and sets fixed sizes on the line, row, icon and text through ViewUtils.
         * It runs at the start of every bind, so recycled rows get the sizes again.
         */
        private fun applyFocusedStyle() {
            if (selectable) {
                binding.txtChannelCategory.isSelected = true
                ViewUtils.setViewWidth(binding.viewBgChannelLine, 5)
                ViewUtils.setViewHeight(binding.rowChannelCategory, 150)
                ViewUtils.setIconSize(binding.imgCategoryIcon, 70)
                ViewUtils.setTextSizeSp(binding.txtChannelCategory, 13)
            }
        }

        /**
         * Maps four exact titles of synthetic categories to string resources for the current
         * locale; any other name is shown unchanged. Example: "Favorites" becomes
         * R.string.category_favorites, while "Sports" or "favorites" stays as given.
         */
        fun getLocalizedName(context: Context, categoryName: String): String {
            return when (categoryName) {
                "All" -> context.getString(R.string.category_all)
                "Favorites" -> context.getString(R.string.category_favorites)
                "Recently Added" -> context.getString(R.string.category_recently_added)
                "Recently Watched" -> context.getString(R.string.category_recently_watched)
                else -> categoryName // return the raw name if no match
            }
        }

        /**
         * Redraws the row for position in full: sizing, highlight, per-type content, then fresh
         * listeners that replace those of any earlier binding of this recycled view.
         */
        fun bind(position: Int) {
            applyFocusedStyle()
            setSelectedState(position == selectedPosition)
            binding.viewBgChannelLine.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
            // The count text is filled below but stays hidden until the row gains focus.
            binding.txtChannelCount.visibility = View.GONE

            val item = channels[position]
            // There is no else branch, so an item of any other type keeps the icon and text the
            // recycled view last showed.
            when (item) {
                is CustomModel -> {
                    // Any streamType other than SERIES or VOD gets the live icon.
                    when(streamType){
                        PSStreamType.SERIES -> {
                            binding.imgCategoryIcon.setImageResource(R.drawable.ic_category_series)
                        }
                        PSStreamType.VOD -> {
                            binding.imgCategoryIcon.setImageResource(R.drawable.ic_category_vod)
                        }
                        else -> {
                            binding.imgCategoryIcon.setImageResource(R.drawable.ic_category_live)
                        }
                    }
                    binding.txtChannelCount.text = emptyIfNull(item.count.toString())
                    binding.txtChannelCategory.text = getLocalizedName(itemView.context, emptyIfNull(item.title))
                    binding.imgLockIcon.visibility = View.GONE
                }
                is LiveChannelModel -> {
                    binding.imgCategoryIcon.setImageResource(R.drawable.ic_category_live)
                    binding.txtChannelCount.text = emptyIfNull(item.channel_count_per_group.toString())
                    binding.txtChannelCategory.text = emptyIfNull(item.category_name)
                    // The lock follows parental_control for the three real model types;
                    // CustomModel rows always hide it.
                    binding.imgLockIcon.visibility = if (item.parental_control) View.VISIBLE else View.GONE

                }
                is VodModel -> {
                    binding.imgCategoryIcon.setImageResource(R.drawable.ic_category_vod)
                    binding.txtChannelCount.text = emptyIfNull(item.channel_count_per_group.toString())
                    binding.txtChannelCategory.text = emptyIfNull(item.category_name)
                    binding.imgLockIcon.visibility = if (item.parental_control) View.VISIBLE else View.GONE
                }
                is SeriesModel -> {
                    binding.imgCategoryIcon.setImageResource(R.drawable.ic_category_series)
                    binding.txtChannelCount.text = emptyIfNull(item.channel_count_per_group.toString())
                    binding.txtChannelCategory.text = emptyIfNull(item.category_name)
                    binding.imgLockIcon.visibility = if (item.parental_control) View.VISIBLE else View.GONE
                }
            }

            // Listeners read absoluteAdapterPosition when the event fires instead of capturing
            // position, so a row that moved after binding reports its current index. When the
            // holder has no position (-1), getOrNull returns null and no branch runs.
            binding.rowChannelCategory.setOnFocusChangeListener { _, hasFocus ->
                val currentPosition = absoluteAdapterPosition
                binding.txtChannelCount.visibility = if (hasFocus) View.VISIBLE else View.GONE
                // The title's selected state follows focus, like the count's visibility above.
                binding.txtChannelCategory.isSelected = hasFocus
                if (hasFocus) {
                    // Focused rows are scaled to 1.1 and set back to 1.0 when focus leaves.
                    FocusScaleHelper.scale(binding.rowChannelCategory, 1.1f)
                        when (val channelItem = channels.getOrNull(currentPosition)) {
                            is CustomModel -> {
                                // Only the "Recently Watched" synthetic row reacts to focus, and
                                // it never calls onFocusCallback. It replaces the count with the
                                // size of the history list for streamType, or 0 when the list is
                                // null. Other CustomModel rows, and stream types other than LIVE,
                                // VOD and SERIES, do nothing here.
                                if (channelItem.title == "Recently Watched") {
                                    when(streamType){
                                        PSStreamType.LIVE -> {
                                            PurpleSDK.getDb().history()
                                                .getLastPlayedList(PSStreamType.LIVE) { list: List<HistoryModel>? ->
                                                    val size = list?.size ?: 0
                                                    binding.txtChannelCount.text =
                                                        emptyIfNull(size.toString())
                                                }
                                        }
                                        PSStreamType.VOD -> {
                                            PurpleSDK.getDb().history()
                                                .getLastPlayedList(PSStreamType.VOD) { list: List<HistoryModel>? ->
                                                    val size = list?.size ?: 0
                                                    binding.txtChannelCount.text =
                                                        emptyIfNull(size.toString())
                                                }
                                        }
                                        PSStreamType.SERIES -> {
                                            PurpleSDK.getDb().history()
                                                .getLastPlayedList(PSStreamType.SERIES) { list: List<HistoryModel>? ->
                                                    // each series is counted once, however many episodes were watched
                                                    val size = list?.distinctBy { it.series_id }?.size ?: 0
                                                    // Example: history entries with series_id 7, 7 and 9
                                                    // show 2 here, whereas the LIVE and VOD branches
                                                    // count every entry and would show 3.
                                                    binding.txtChannelCount.text =
                                                        emptyIfNull(size.toString())
                                                }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                            is LiveChannelModel -> {
                                // Real category rows report focus to the owner; a row whose
                                // category_id is null sends nothing. The live, VOD and series
                                // branches differ only in the action name.
                                channelItem.category_id?.let {
                                    onFocusCallback(
                                        currentPosition,
                                        "get_live_info",
                                        it,
                                        channels[currentPosition]
                                    )
                                }
                            }
                            is VodModel -> {
                                channelItem.category_id?.let {
                                    onFocusCallback(
                                        currentPosition,
                                        "get_vod_info",
                                        it,
                                        channels[currentPosition]
                                    )
                                }
                            }
                            is SeriesModel -> {
                                channelItem.category_id?.let {
                                    onFocusCallback(
                                        currentPosition,
                                        "get_series_info",
                                        it,
                                        channels[currentPosition]
                                    )
                                }
                            }
                        }

                } else {
                    FocusScaleHelper.scale(binding.rowChannelCategory,1.0f)
                }
            }

            binding.rowChannelCategory.setOnClickListener {
                val currentPosition = absoluteAdapterPosition
                when (val channelItem = channels.getOrNull(currentPosition)) {
                    is CustomModel -> {
                        // CustomModel rows pass their title as the category id argument and use
                        // "get_live_info" whatever streamType is; a null title sends nothing.
                        // Unlike focus, a click on any CustomModel row reaches the owner.
                        channelItem.title?.let {
                            onClickCallback(
                                currentPosition,
                                "get_live_info",
                                it,
                                channels[currentPosition]
                            )
                        }
                    }
                    is LiveChannelModel -> {
                        // The three real model types use the same action names and null check as
                        // the focus listener.
                        channelItem.category_id?.let {
                            onClickCallback(
                                currentPosition,
                                "get_live_info",
                                it,
                                channels[currentPosition]
                            )
                        }
                    }
                    is VodModel -> {
                        channelItem.category_id?.let {
                            onClickCallback(
                                currentPosition,
                                "get_vod_info",
                                it,
                                channels[currentPosition]
                            )
                        }
                    }
                    is SeriesModel -> {
                        channelItem.category_id?.let {
                            onClickCallback(
                                currentPosition,
                                "get_series_info",
                                it,
                                channels[currentPosition]
                            )
                        }
                    }
                }
            }
        }

        /**
         * Handles payload 300. It records position as selected, asks the row for focus, which runs
         * the focus listener above, and shows the highlight. Only this row is redrawn, so a row
         * highlighted earlier keeps its line until it is rebound or gets payload 200.
         */
        fun focusAt(position: Int) {
            selectedPosition = position
            binding.rowChannelCategory.requestFocus()
            setSelectedState(true)
        }

        /**
         * Handles payload 400. It selects and highlights the row, then calls onClickCallback with
         * the same arguments a click would. It uses the bound position and indexes channels
         * directly, so a position outside the list throws IndexOutOfBoundsException.
         */
        fun notifyItemClicked(position: Int) {
            selectedPosition = position
            setSelectedState(true)

            when (val item = channels[position]) {
                is CustomModel -> {
                    item.title?.let {
                        onClickCallback(position, "get_live_info", it, channels[position])
                    }
                }
                is LiveChannelModel -> {
                    item.category_id?.let {
                        onClickCallback(position, "get_live_info", it, channels[position])
                    }
                }
                is VodModel -> {
                    item.category_id?.let {
                        onClickCallback(position, "get_vod_info", it, channels[position])
                    }
                }
                is SeriesModel -> {
                    item.category_id?.let {
                        onClickCallback(position, "get_series_info", it, channels[position])
                    }
                }
            }
        }

        /**
         * Shows or hides the highlight line and sets the row's selected flag together. It leaves
         * selectedPosition unchanged, so payloads 100 and 200 change only the look.
         */
        fun setSelectedState(selected: Boolean) {
            binding.viewBgChannelLine.visibility =
                if (selected) View.VISIBLE
                else View.GONE
            binding.rowChannelCategory.isSelected = selected
        }

        /**
         * Handles payload 500. It refreshes just the count text from the model, for example after
         * the owner changed channel_count_per_group. Icon, title, listeners and the count's
         * visibility stay as bound.
         */
        fun updateChannelCount(position: Int) {
            when (val channelItem = channels[position]) {
                is LiveChannelModel -> binding.txtChannelCount.text = emptyIfNull(channelItem.channel_count_per_group.toString())
                is VodModel -> binding.txtChannelCount.text = channelItem.channel_count_per_group.toString()
                is SeriesModel -> binding.txtChannelCount.text = channelItem.channel_count_per_group.toString()
                is CustomModel -> binding.txtChannelCount.text = emptyIfNull(channelItem.count.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        // The binding is inflated with attachToParent false, because RecyclerView attaches the row
        // itself.
        val binding =
            ChannelCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Partial-update entry point. An empty payload list goes to the base implementation, which
     * calls the two-argument overload and so does a full bind. Otherwise only the first payload is
     * read and matched against the codes 100 to 500. Example: notifyItemChanged(3, 300) focuses
     * row 3 without rebinding it. Any other payload value leaves the row unchanged.
     */
    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (payloads[0]) {
                100 -> {
                    holder.setSelectedState(true)
                }

                200 -> {
                    holder.setSelectedState(false)
                }

                300 -> {
                    holder.focusAt(position)
                }

                400 -> {
                    holder.notifyItemClicked(position)
                }

                500 -> {
                    holder.updateChannelCount(position)
                }
            }
        }
    }
}
