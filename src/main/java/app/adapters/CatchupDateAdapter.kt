package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonRowBinding

/**
 * The catch-up days of the selected channel. Selecting a day (a click, or payload 100 from the screen)
 * marks it and hands the day to onDateSelected, which shows that day's programmes; payload 200 unmarks a row.
 */
class CatchupDateAdapter(private val isTvMode: Boolean, private val onDateSelected: (String) -> Unit) :
    ListAdapter<String, CatchupDateAdapter.DateHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {

    var selectedPosition = -1

    inner class DateHolder(val binding: ButtonRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DateHolder(ButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DateHolder, position: Int) {
        holder.binding.titleView.text = getItem(position)
        holder.binding.container.isSelected = position == selectedPosition
        holder.binding.container.isFocusable = true
        holder.binding.container.setOnClickListener { select(holder.bindingAdapterPosition) }
        if (isTvMode) holder.binding.container.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) select(holder.bindingAdapterPosition) }
    }

    override fun onBindViewHolder(holder: DateHolder, position: Int, payloads: MutableList<Any>) {
        when (payloads.firstOrNull()) {
            100 -> { holder.binding.container.isSelected = true; holder.itemView.post { select(position) } }
            200 -> holder.binding.container.isSelected = false
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun select(position: Int) {
        if (position !in 0 until itemCount) return
        if (selectedPosition != position && selectedPosition != -1) notifyItemChanged(selectedPosition, 200)
        selectedPosition = position
        onDateSelected(getItem(position))
    }

    fun clearSelection() {
        if (selectedPosition != -1) notifyItemChanged(selectedPosition, 200)
        selectedPosition = -1
    }
}
