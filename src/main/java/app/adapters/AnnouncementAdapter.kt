package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.example.purpleiptv.R

/** The announcements list: one row per announcement (its title); a click opens it. */
class AnnouncementAdapter(
    private val context: Context,
    private val onItemClick: (AppAnnounceModel) -> Unit
) : ListAdapter<AppAnnounceModel, AnnouncementAdapter.AnnouncementHolder>(DIFF) {

    class AnnouncementHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AnnouncementHolder(LayoutInflater.from(context).inflate(R.layout.announcement_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: AnnouncementHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.title
        /**
         * The click captures the bound item rather than a position, so it opens the announcement
         * this row showed.
         */
        holder.text.setOnClickListener { onItemClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AppAnnounceModel>() {
            // Identity is full equality. An announcement whose fields change therefore counts as
            // removed and re-added, not as changed in place.
            override fun areItemsTheSame(old: AppAnnounceModel, new: AppAnnounceModel) = old == new
            override fun areContentsTheSame(old: AppAnnounceModel, new: AppAnnounceModel) = old == new
        }
    }
}
