package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.CastItemModel
import com.example.purpleiptv.R

/** The cast row of the details screen: each actor's TMDB photo and name. */
class CastAdapter(private val cast: List<CastItemModel>) : RecyclerView.Adapter<CastAdapter.CastHolder>() {

    class CastHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks either id fail when the holder is created, not later at
         * bind time.
         */
        val image: ImageView = view.findViewById(R.id.imgCast)!!
        val name: TextView = view.findViewById(R.id.txtCastName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CastHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cast, parent, false))

    override fun getItemCount() = cast.size

    override fun onBindViewHolder(holder: CastHolder, position: Int) {
        val item = cast[position]
        // A null name shows as empty text.
        holder.name.text = item.name.orEmpty()
        if (!item.profilePath.isNullOrEmpty()) {
            // TMDB gives a relative profile path, so the w185 image base goes in front of it. Rows
            // without a path load nothing.
            Glide.with(holder.image).load("https://image.tmdb.org/t/p/w185" + item.profilePath).into(holder.image)
        }
    }
}
