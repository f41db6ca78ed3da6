/*
 * Stores series and series keywords only when no matching row is already present, checking with a
 * single-row lookup through the generated SeriesDaoImpl before each insert. The list variants
 * handle items one at a time, each with its own lookup and insert.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

// Inserts the keyword unless one with the same keywordId is already stored.
suspend fun SeriesDao.saveSeriesKeyword(seriesKeywordFts: SeriesKeywordFts) {
    val impl = this as SeriesDaoImpl
    var insertData = false
    val keywordId = seriesKeywordFts.keywordId
    // A null keywordId skips the lookup and inserts directly, so keywords without an id can be
    // stored more than once.
    if (keywordId != null) {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM SeriesKeywordFts WHERE keywordId = ? LIMIT 1", 1)
        _statement.bindString(1, keywordId)
        val cancellationSignal = createCancellationSignal()
        val returnValue: SeriesKeywordFts? = CoroutinesRoom.execute(impl.database, false, cancellationSignal, FindSeriesKeywordCallable(impl, _statement))
        if (returnValue == null) {
            insertData = true
        }
    } else {
        insertData = true
    }
    if(insertData){
        CoroutinesRoom.execute(impl.database, true, InsertSeriesKeywordCallable(impl, seriesKeywordFts))
    }

}

// Inserts the series unless it is already stored for the connection.
suspend fun SeriesDao.saveSeries(model: SeriesModel, connectionId: Long) {
    // A series without a series_id is dropped without any query or insert.
    val seriesId = model.series_id ?: return
    val impl = this as SeriesDaoImpl
    // The match is per connection: the same series_id under another connectionId is inserted
    // again.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND series_id = ? LIMIT 1", 2)
    _statement.bindLong(1, connectionId)
    _statement.bindString(2, seriesId)
    val cancellationSignal = createCancellationSignal()
    val returnValue: SeriesModel? = CoroutinesRoom.execute(impl.database, false, cancellationSignal, FindSeriesCallable(impl, _statement))
    if (returnValue == null) {
        CoroutinesRoom.execute(impl.database, true, InsertSeriesCallable(impl, model))
    }
}

suspend fun SeriesDao.saveSeriesList(modelList: List<SeriesModel>, connectionId: Long) {
    // Items are saved one after another, so a later item with the same connection and series_id
    // finds the row an earlier one just inserted and is skipped.
    modelList.forEach { saveSeries(it, connectionId) }
}

suspend fun SeriesDao.saveSeriesKeywordList(modelList: List<SeriesKeywordFts>) {
    modelList.forEach { saveSeriesKeyword(it) }
}
