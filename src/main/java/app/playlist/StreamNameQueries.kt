package app.playlist

import androidx.sqlite.db.SimpleSQLiteQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * The reads StreamNameRepository makes through psDatabase.liveChannelDao / vodDao / seriesDao: a
 * connection's live, movie or series rows (all, favourite, archived or locked), each row carrying
 * what the repository reads from it (connectionId and name).
 */
class StreamNameQueries(private val db: PSDatabase) {
    /**
     * Only connectionId and name are read; the models' other fields keep their defaults. table is
     * spliced into the SQL and picks the model class, and any table not named below gives
     * LiveChannelModel.
     */
    private fun rows(table: String, where: String, connectionId: Long, flag: Any? = null): List<Any> {
        // A where clause holding a ? needs a non-null flag, which is bound after connectionId.
        val args: Array<Any?> = if (flag == null) arrayOf(connectionId) else arrayOf(connectionId, flag)
        return db.query(SimpleSQLiteQuery("SELECT connectionId, name FROM $table WHERE connectionId = ?$where", args)).use { c ->
            val out = ArrayList<Any>()
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val name = if (c.isNull(1)) null else c.getString(1)
                out.add(when (table) {
                    "VodModel" -> VodModel().apply { this.connectionId = id; this.name = name }
                    "SeriesModel" -> SeriesModel().apply { this.connectionId = id; this.name = name }
                    else -> LiveChannelModel().apply { this.connectionId = id; this.name = name }
                })
            }
            out
        }
    }

    /**
     * Every row of the connection's table, each as a stream model rather than a category.
     */
    fun getCategoryModel(connectionId: Long, all: Int) = rows("LiveChannelModel", "", connectionId)
    fun getVodCategories(connectionId: Long, all: Int) = rows("VodModel", "", connectionId)
    fun getSeriesCategories(connectionId: Long, all: Int) = rows("SeriesModel", "", connectionId)
    fun getTvArchiveChannels(connectionId: Long, archive: Int) = rows("LiveChannelModel", " AND tv_archive = ?", connectionId, archive)
    fun getFavoritesLiveList(connectionId: Long, isParentalControl: Boolean) = favourites("LiveChannelModel", connectionId, isParentalControl)
    fun getFavoritesVodList(connectionId: Long, isParentalControl: Boolean) = favourites("VodModel", connectionId, isParentalControl)
    fun getFavoritesSeriesList(connectionId: Long, isParentalControl: Boolean) = favourites("SeriesModel", connectionId, isParentalControl)
    /**
     * locked is bound against parental_control as given.
     */
    fun getLiveParentalControlList(connectionId: Long, locked: Int) = rows("LiveChannelModel", " AND parental_control = ?", connectionId, locked)
    fun getVodParentalControlList(connectionId: Long, locked: Int) = rows("VodModel", " AND parental_control = ?", connectionId, locked)
    fun getSeriesParentalControlList(connectionId: Long, locked: Int) = rows("SeriesModel", " AND parental_control = ?", connectionId, locked)

    /** Favourites; with parental control on, locked rows are left out. */
    private fun favourites(table: String, connectionId: Long, isParentalControl: Boolean) =
        if (isParentalControl) rows(table, " AND favourite = 1 AND parental_control = ?", connectionId, 0)
        else rows(table, " AND favourite = 1", connectionId)
}

/**
 * Each access builds a new StreamNameQueries. The three names give the same type, and the method
 * called picks the table.
 */
val PSDatabase.liveChannelDao get() = StreamNameQueries(this)
val PSDatabase.vodDao get() = StreamNameQueries(this)
val PSDatabase.seriesDao get() = StreamNameQueries(this)
