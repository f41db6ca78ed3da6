/*
 * Executes the shared statement held in the CategoryContentDao's deleteAdapter with nine bound
 * parameters inside a transaction, and returns Unit after committing. The same codec string fills
 * slots 2 to 4 and the same progress string fills slots 6 to 8, so the statement's placeholders
 * must appear in exactly that order. The long values go to slot 5 (video) and slot 9 (value).
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ProfileUpdateTask implements Callable {
    public final String codec;
    public final CategoryContentDao holder;
    public final String progress;
    public final String uid;
    public final long value;
    public final long video;

    public ProfileUpdateTask(CategoryContentDao categoryContentDao, String uid, String codec, long video, String progress, long value) {
        this.holder = categoryContentDao;
        this.uid = uid;
        this.codec = codec;
        this.video = video;
        this.progress = progress;
        this.value = value;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.holder.deleteAdapter.acquire();
        String uid = this.uid;
        // Each string slot binds SQL NULL when its field is null; the same rule applies to uid,
        // codec and progress.
        if (uid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uid);
        }
        String codec = this.codec;
        if (codec == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, codec);
        }
        String codec2 = this.codec;
        if (codec2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, codec2);
        }
        String codec3 = this.codec;
        if (codec3 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, codec3);
        }
        acquire.bindLong(5, this.video);
        String progress = this.progress;
        if (progress == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, progress);
        }
        String progress2 = this.progress;
        if (progress2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, progress2);
        }
        String progress3 = this.progress;
        // The branches are written in the opposite order here, but the outcome matches slots 6 and
        // 7: a null progress binds NULL.
        if (progress3 != null) {
            acquire.bindString(8, progress3);
        } else {
            acquire.bindNull(8);
        }
        acquire.bindLong(9, this.value);
        // endTransaction rolls back unless setTransactionSuccessful ran, and the statement is
        // released afterwards so the adapter can hand it out again.
        this.holder.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.holder.database.endTransaction();
            this.holder.deleteAdapter.release(acquire);
        }
    }
}
