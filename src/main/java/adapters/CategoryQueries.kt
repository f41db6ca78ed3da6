package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The adapter of the popup lists (sort, history, player options): one text row per option; a click gives its index. */
class CategoryQueries(private val options: List<String>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<CategoryQueries.OptionHolder>() {

    class OptionHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The cast depends on simple_list_item_1 having a TextView as its root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        holder.text.text = options[position]
        // Focusable, so key navigation can reach and click each row.
        holder.text.isFocusable = true
        // The position is read at click time, so it stays correct after rows move. It is -1 once
        // the row is gone.
        holder.text.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}
