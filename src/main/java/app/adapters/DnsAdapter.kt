package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.DnsModel

/** The DNS servers the config offers, one title a row (the code login's DNS drop-down). */
class DnsAdapter(
    private val items: List<DnsModel>,
    private val onItemClick: (DnsModel) -> Unit
) : RecyclerView.Adapter<DnsAdapter.DnsHolder>() {

    class DnsHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DnsHolder =
        DnsHolder(TextView(parent.context).apply { isFocusable = true })

    override fun onBindViewHolder(holder: DnsHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.mDnsTitle
        // The click hands over the bound DnsModel itself.
        holder.text.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
