/*
 * Shows a list of season rows, each labelled with the season's name, and highlights one row at a
 * time using selectedIndex. When a row gains focus and is not the selected one, or is clicked
 * while clickEnabled is true, the row's position and season are passed to onSeasonFocus; the
 * adapter does not change its own selection then. select moves the highlight by sending payload
 * 100 to the old row and 200 to the new one, so only the selected state changes and the row is not
 * fully rebound. Payloads 300 and 400 let a caller fire the callback through notifyItemChanged.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextRowBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.Seasons
import download.FocusScaleHelper

/**
 * selectedIndex is a position in seasonList, and -1 means no row is highlighted.
 */
class SeasonAdapter(
    val activity: Activity,
    val largeLayout: Boolean,
    val clickEnabled: Boolean,
    private val seasonList: ArrayList<Seasons>,
    var selectedIndex: Int = 0,
    val onSeasonFocus: (Int, Seasons) -> Unit
) : RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val binding = SingleTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return SeasonViewHolder(binding)
    }

    // Payloads: 100 deselect, 200 select, 300 report for mobile, 400 select and report
    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int, payloads: MutableList<Any?>) {
        // With no payload, the base implementation falls through to the two-argument
        // onBindViewHolder, which fully rebinds the row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 100) {
            holder.setSelectedState(false)
        } else if (payloads[0] == 200) {
            holder.setSelectedState(true)
        } else if (payloads[0] == 300) {
            holder.notifySelectionForMobile(position)
        } else if (payloads[0] == 400) {
            holder.selectAndNotify(position)
        }
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bindSeason(position)
    }

    override fun getItemCount(): Int {
        return seasonList.size
    }

    fun select(index: Int) {
        val prevIndex = selectedIndex
        // Selecting the row that is already selected sends no updates.
        if (prevIndex != index) {
            if (prevIndex != -1) {
                notifyItemChanged(prevIndex,100)
            }
            selectedIndex = index
            // For example, if selectedIndex is 2, select(5) sends 100 to row 2 to clear its
            // highlight, then 200 to row 5 to set it.
            notifyItemChanged(index,200)
        }
    }

    inner class SeasonViewHolder(val binding: SingleTextRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindSeason(position: Int) {
            resetScale()

            if (largeLayout) {
                binding.titleText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_season_large, null))
            } else {
                binding.titleText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_season, null))
            }
            // A null season name falls back to the generic seasons string.
            binding.titleText.setText(seasonList.get(position).name ?: activity.getString(R.string.seasons))

            binding.contentLayout.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    FocusScaleHelper.scaleView(binding.contentLayout, (if (hasFocus) 1.10f else 1.0f))
                    if (hasFocus) {
                        // The position is read when the event fires, because a recycled holder may
                        // now show a different row.
                        val pos = getAbsoluteAdapterPosition()
                        // Moving focus onto the row that is already selected does not fire the
                        // callback. Losing focus only scales the row back down.
                        if (selectedIndex != pos) {
                            onSeasonFocus(pos, seasonList.get(pos))
                        }
                    }
                }
            })

            if (clickEnabled) {
                binding.contentLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val pos = getAbsoluteAdapterPosition()
                        // Unlike focus, a click fires the callback even for the selected row.
                        onSeasonFocus(pos, seasonList.get(pos))
                    }
                })
            }

            // Recomputing the highlight from selectedIndex keeps a recycled view from carrying
            // over an old row's selected state.
            setSelectedState(selectedIndex == position)
        }

        fun setSelectedState(selected: Boolean) {
            binding.contentLayout.setSelected(selected)
        }

        private fun resetScale() {
        }

        /**
         * Called for payload 300; it reports the row without changing how it looks.
         */
        fun notifySelectionForMobile(position: Int) {
            onSeasonFocus(position, seasonList.get(position))
        }

        fun selectAndNotify(position: Int) {
            setSelectedState(true)
            onSeasonFocus(position, seasonList.get(position))
        }

    }
}
