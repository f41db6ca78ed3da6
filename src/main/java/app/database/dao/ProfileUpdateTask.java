package app.database.dao;

import java.util.concurrent.Callable;

import ga.i_2;
import xo.y2_2;

/**
 * Fills the nine parameters of the deleteAdapter statement and runs it inside a transaction.
 */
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
        // Parameters 2 to 4 all take codec and 6 to 8 all take progress, so the statement expects
        // each of those values in three places.
        i_2 acquire = this.holder.deleteAdapter.b();
        String uid = this.uid;
        if (uid == null) {
            acquire.x2(1);
        } else {
            acquire.A1(1, uid);
        }
        String codec = this.codec;
        if (codec == null) {
            acquire.x2(2);
        } else {
            acquire.A1(2, codec);
        }
        String codec2 = this.codec;
        if (codec2 == null) {
            acquire.x2(3);
        } else {
            acquire.A1(3, codec2);
        }
        String codec3 = this.codec;
        if (codec3 == null) {
            acquire.x2(4);
        } else {
            acquire.A1(4, codec3);
        }
        // video and value are plain longs and always bound, never NULL.
        acquire.X1(5, this.video);
        String progress = this.progress;
        if (progress == null) {
            acquire.x2(6);
        } else {
            acquire.A1(6, progress);
        }
        String progress2 = this.progress;
        if (progress2 == null) {
            acquire.x2(7);
        } else {
            acquire.A1(7, progress2);
        }
        String progress3 = this.progress;
        if (progress3 != null) {
            acquire.A1(8, progress3);
        } else {
            acquire.x2(8);
        }
        acquire.X1(9, this.value);
        // The transaction is marked successful only after a0 completes; k always closes it.
        this.holder.database.e();
        try {
            acquire.a0();
            this.holder.database.Q();
            return y2_2.a;
        } finally {
            this.holder.database.k();
            // Hands the statement back to deleteAdapter even when execution fails.
            this.holder.deleteAdapter.h(acquire);
        }
    }
}
