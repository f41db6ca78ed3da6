package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps every history row into a ContentHistoryModel; an empty result gives an empty list.
 */
public final class ContentHistoryListQuery implements Callable {
    public final z1_2 $_statement;
    public final ContentHistoryStore this$0;

    public ContentHistoryListQuery(ContentHistoryStore contentHistoryStore, z1_2 statement) {
        this.this$0 = contentHistoryStore;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = b_2.f(this.this$0.__db, this.$_statement, false, null);
        try {
            // Column indexes come from names, so the SELECT column order does not matter.
            int uidIndex = a_2.e(cursor, "uid");
            int connectionIdIndex = a_2.e(cursor, "connectionId");
            int profileIdIndex = a_2.e(cursor, "profileId");
            int playlistIdIndex = a_2.e(cursor, "playlistId");
            int contentIdIndex = a_2.e(cursor, "contentId");
            int contentTypeIndex = a_2.e(cursor, "contentType");
            int contentUrlIndex = a_2.e(cursor, "contentUrl");
            int skipTimeIndex = a_2.e(cursor, "skipTime");
            int progressIndex = a_2.e(cursor, "progress");
            int timeStampAtIndex = a_2.e(cursor, "timeStampAt");
            int historyIdIndex = a_2.e(cursor, "historyId");
            int seasonIndex = a_2.e(cursor, "season");
            int episodeIndex = a_2.e(cursor, "episode");
            int contentImageUrlIndex = a_2.e(cursor, "contentImageUrl");
            int lastWatchTimeIndex = a_2.e(cursor, "lastWatchTime");
            int profileUidIndex = a_2.e(cursor, "profileUId");
            // The row count is used as the starting list capacity.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and profileUId are read as plain longs, so a NULL reads as 0.
                // progress and lastWatchTime keep NULL as null. skipTime and timeStampAt are read
                // as strings.
                arrayList.add(new ContentHistoryModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex), cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex), cursor.isNull(skipTimeIndex) ? null : cursor.getString(skipTimeIndex), cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex)), cursor.isNull(timeStampAtIndex) ? null : cursor.getString(timeStampAtIndex), cursor.isNull(historyIdIndex) ? null : cursor.getString(historyIdIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.isNull(contentImageUrlIndex) ? null : cursor.getString(contentImageUrlIndex), cursor.isNull(lastWatchTimeIndex) ? null : Long.valueOf(cursor.getLong(lastWatchTimeIndex)), cursor.getLong(profileUidIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the statement released even if building a model throws.
            cursor.close();
            this.$_statement.release();
        }
    }
}
