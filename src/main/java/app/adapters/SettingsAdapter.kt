/*
 * Shows settings rows, each with an icon and a label. Each value in settingList is an index into
 * AppConfig's id lists. One row is selected at a time, and the previously selected row is
 * remembered so it can be restored. A click or selectItem clears the old row with payload 200,
 * selects the new one with 100 (click) or 400 (selectItem, which also requests focus), and then
 * passes the item value, not the position, to onClickListener. clearSelection and restoreSelection
 * notify without a payload, so the affected rows are fully rebound and re-read selectedIndex.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ViewUtils
import app.ui.binding.ListRowBinding
import com.alletec.player.utils.AppConfig
import download.FocusScaleHelper

class SettingsAdapter(
    private val context: Context,
    private val largeLayout: Boolean,
    private val settingList: ArrayList<Int>,
    private val onFocusListener: (Int) -> Unit,
    private val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    private var selectedIndex: Int = -1  // No selection by default
    /**
     * Worked example: with row 3 selected, selectItem(1) sets previousIndex to 3. clearSelection
     * then sets selectedIndex to -1 but leaves previousIndex alone. restoreSelection then
     * reselects row 3 and resets previousIndex to -1.
     */
    private var previousIndex: Int = -1  // Track previous selection

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding =ListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return SettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 100) {
            holder.setSelectedState(true)
        } else if (payloads[0] == 200) {
            holder.setSelectedState(false)
        } else if (payloads[0] == 300) {
            holder.focusAndSelect()
        } else if (payloads[0] == 400) {
            holder.selectAndFocus()
        }
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.bindSetting(settingList.get(position))
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    // Clear the current selection
    fun clearSelection() {
        val prevIndex = selectedIndex
        selectedIndex = -1  // Reset to no selection
        if (prevIndex >= 0 && prevIndex < settingList.size) {
            // A full rebind makes bindSetting compare the row's position with -1, which leaves the
            // row unselected.
            notifyItemChanged(prevIndex)
        }
    }

    // Restore previous selection
    fun restoreSelection() {
        val prevIndex = selectedIndex
        selectedIndex = previousIndex
        previousIndex = -1

        // Both the row losing selection and the restored row are rebound, each only if it is
        // within the list.
        if (prevIndex >= 0 && prevIndex < settingList.size) {
            notifyItemChanged(prevIndex)
        }
        if (selectedIndex >= 0 && selectedIndex < settingList.size) {
            notifyItemChanged(selectedIndex)
        }
    }

    // Programmatically select an item
    fun selectItem(index: Int) {
        val prevIndex = selectedIndex
        if (prevIndex != index) {
            // The outgoing index is kept so that restoreSelection can return to it.
            previousIndex = prevIndex

            notifyItemChanged(prevIndex,200)
            selectedIndex = index
            // Payload 400 selects the row and requests focus for it. The listener then receives
            // the item value at that index.
            notifyItemChanged(index,400)
            onClickListener(settingList.get(index))
        }
    }

    inner class SettingsViewHolder(val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The argument is the item value from settingList. The selected state compares the row's
         * adapter position with selectedIndex, which holds a position.
         */
        fun bindSetting(position: Int) {
            adjustViewsForTabletIfNeeded()
            setSelectedState(getAbsoluteAdapterPosition() == selectedIndex)
            // The item value must be a valid index into both AppConfig.bannerIconIds (the label
            // string) and AppConfig.menuIconIds (the icon).
            binding.label.setText(context.getResources().getString(AppConfig.bannerIconIds.get(position)))
            binding.imageView.setImageResource(AppConfig.menuIconIds.get(position))
            binding.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val pos = getAbsoluteAdapterPosition()
                    // Clicking the row that is already selected does nothing.
                    if (selectedIndex != pos) {
                        previousIndex = selectedIndex

                        notifyItemChanged(selectedIndex,200)
                        selectedIndex = pos
                        // Payload 100 only sets the selected state, because the clicked row
                        // already has the user's attention.
                        notifyItemChanged(selectedIndex,100)

                        onClickListener(settingList.get(pos))
                    }
                }
            })
            binding.container.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    // A focused row is enlarged to 1.2 times its size. Selection does not change
                    // on focus.
                    FocusScaleHelper.scaleView(binding.container, (if (hasFocus) 1.2f else 1.0f))
                }
            })
        }

        private fun adjustViewsForTabletIfNeeded() {
            if (largeLayout) {
                // The margins are changed in place on the existing layout params, which must be
                // margin params. Because the values are fixed, repeating this on every bind gives
                // the same result.
                val containerParams=binding.container.layoutParams as ViewGroup.MarginLayoutParams
                containerParams.bottomMargin= ViewUtils.dpToPx(20)
                val textParams=binding.label.layoutParams as ViewGroup.MarginLayoutParams
                textParams.bottomMargin= ViewUtils.dpToPx(25)
                textParams.topMargin= ViewUtils.dpToPx(20)
                ViewUtils.resizeView(binding.imageView,25)
                ViewUtils.setTextSizeSp(binding.label,13)
            }
        }

        fun setSelectedState(selected: Boolean) {
            binding.container.setSelected(selected)
        }

        /**
         * Reached through payload 300. It has the same visible effect as selectAndFocus, which
         * payload 400 triggers.
         */
        fun focusAndSelect() {
            setSelectedState(true)
            binding.container.requestFocus()
        }

        fun selectAndFocus() {
            binding.container.setSelected(true)
            binding.container.requestFocus()
        }

    }
}
