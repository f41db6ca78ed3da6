package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Reads the content history rows for the query into a list; empty results give an empty list.
 */
public final class LoadContentHistoryList implements Callable {
    public final ContentHistoryStore dao;
    public final z1_2 query;

    public LoadContentHistoryList(ContentHistoryStore dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = b_2.f(dao.database, query, false, null);
        ArrayList result;
        try {
            // Positions are looked up by column name once, so the query's column order does not
            // matter.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int profileIdColumn = a_2.e(cursor, "profileId");
            int playlistIdColumn = a_2.e(cursor, "playlistId");
            int contentIdColumn = a_2.e(cursor, "contentId");
            int contentTypeColumn = a_2.e(cursor, "contentType");
            int contentUrlColumn = a_2.e(cursor, "contentUrl");
            int skipTimeColumn = a_2.e(cursor, "skipTime");
            int progressColumn = a_2.e(cursor, "progress");
            int timeStampAtColumn = a_2.e(cursor, "timeStampAt");
            int historyIdColumn = a_2.e(cursor, "historyId");
            int seasonColumn = a_2.e(cursor, "season");
            int episodeColumn = a_2.e(cursor, "episode");
            int contentImageUrlColumn = a_2.e(cursor, "contentImageUrl");
            int lastWatchTimeColumn = a_2.e(cursor, "lastWatchTime");
            int profileUIdColumn = a_2.e(cursor, "profileUId");
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Uid and connection id are primitives here, so NULL values become zero.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String contentId = cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn);
                String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                String contentUrl = cursor.isNull(contentUrlColumn) ? null : cursor.getString(contentUrlColumn);
                String skipTime = cursor.isNull(skipTimeColumn) ? null : cursor.getString(skipTimeColumn);
                // Progress and last watch time stay boxed so that a missing value is kept apart
                // from a real zero.
                Integer progress = cursor.isNull(progressColumn) ? null : Integer.valueOf(cursor.getInt(progressColumn));
                String timeStampAt = cursor.isNull(timeStampAtColumn) ? null : cursor.getString(timeStampAtColumn);
                String historyId = cursor.isNull(historyIdColumn) ? null : cursor.getString(historyIdColumn);
                String season = cursor.isNull(seasonColumn) ? null : cursor.getString(seasonColumn);
                String episode = cursor.isNull(episodeColumn) ? null : cursor.getString(episodeColumn);
                String contentImageUrl = cursor.isNull(contentImageUrlColumn) ? null : cursor.getString(contentImageUrlColumn);
                Long lastWatchTime = cursor.isNull(lastWatchTimeColumn) ? null : Long.valueOf(cursor.getLong(lastWatchTimeColumn));
                // profileUId has no null check and reads as zero when NULL.
                long profileUId = cursor.getLong(profileUIdColumn);
                ContentHistoryModel contentHistoryModel = new ContentHistoryModel(uid, connectionId, profileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime, profileUId);
                result.add(contentHistoryModel);
            }
        } finally {
            // Always runs; the query is released after the cursor closes, even when a read fails.
            cursor.close();
            query.release();
        }
        return result;
    }
}
