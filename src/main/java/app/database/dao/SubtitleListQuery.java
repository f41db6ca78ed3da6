/*
 * Maps every row of a caller-prepared Room query over the SubtitleDao's database to a
 * SubtitleModel, in cursor order, and returns the list. The query is released when call()
 * finishes, so each instance runs once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SubtitleListQuery implements Callable {
    public final RoomSQLiteQuery roomQuery;
    public final SubtitleDao dao;

    public SubtitleListQuery(SubtitleDao subtitleDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = subtitleDao;
        this.roomQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // All eight columns are required by name. A missing one throws before any row is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            int imdbIdIndex = CursorUtil.getColumnIndexOrThrow(query, "imdbId");
            int subtitleIdIndex = CursorUtil.getColumnIndexOrThrow(query, "subtitleId");
            int languageNameIndex = CursorUtil.getColumnIndexOrThrow(query, "languageName");
            int subFileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "subFileName");
            int downloadedPathIndex = CursorUtil.getColumnIndexOrThrow(query, "downloadedPath");
            // The count only presizes the list. An empty result still returns an empty list.
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                // uid is the only column read without an isNull check.
                long uid = query.getLong(uidIndex);
                // Unlike the other loaders here, connectionId is boxed, so a NULL value reaches
                // the model as null.
                Long connectionId = query.isNull(connectionIdIndex) ? null : Long.valueOf(query.getLong(connectionIdIndex));
                String contentId = query.isNull(contentIdIndex) ? null : query.getString(contentIdIndex);
                String imdbId = query.isNull(imdbIdIndex) ? null : query.getString(imdbIdIndex);
                String subtitleId = query.isNull(subtitleIdIndex) ? null : query.getString(subtitleIdIndex);
                String languageName = query.isNull(languageNameIndex) ? null : query.getString(languageNameIndex);
                String subFileName = query.isNull(subFileNameIndex) ? null : query.getString(subFileNameIndex);
                String downloadedPath = query.isNull(downloadedPathIndex) ? null : query.getString(downloadedPathIndex);
                // The arguments are positional and match the order of the SubtitleModel
                // constructor.
                arrayList.add(new SubtitleModel(uid, connectionId, contentId, imdbId, subtitleId, languageName, subFileName, downloadedPath));
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are freed on every path, including a throw during
            // mapping.
            query.close();
            this.roomQuery.release();
        }
    }
}
