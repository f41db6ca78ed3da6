/*
 * Fills the dao's shared upsertAdapter statement with an enabled flag, a connection id, a key and
 * a stream type name, runs it in its own transaction and returns Unit.
 */
package app.database.dao;

import app.database.converters.EnumParsersKt;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class StreamTypeUpdateCallable implements Callable {
   public final CategoryDao dao;
   public final boolean enabled;
   public final long connectionId;
   public final String key;
   public final PSStreamType streamType;

   public StreamTypeUpdateCallable(CategoryDao dao, boolean enabled, long connectionId, String key, PSStreamType streamType) {
      this.dao = dao;
      this.enabled = enabled;
      this.connectionId = connectionId;
      this.key = key;
      this.streamType = streamType;
   }

   @Override
   public final Object call() {
      SupportSQLiteStatement upsertAdapter = this.dao.upsertAdapter.acquire();
      // The flag is stored as 1 or 0; the four bind indices must follow the placeholder order of
      // that statement's query.
      upsertAdapter.bindLong(1, this.enabled ? 1 : 0);
      upsertAdapter.bindLong(2, this.connectionId);
      if (this.key == null) {
         upsertAdapter.bindNull(3);
      } else {
         upsertAdapter.bindString(3, this.key);
      }

      PSStreamType streamType = this.streamType;
      this.dao.lock.getClass();
      // If the converted name is null, NULL is bound rather than passing null to bindString.
      String text = EnumParsersKt.streamTypeName(streamType);
      if (text == null) {
         upsertAdapter.bindNull(4);
      } else {
         upsertAdapter.bindString(4, text);
      }

      this.dao.database.beginTransaction();

      Object result;
      try {
         upsertAdapter.execute();
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.upsertAdapter.release(upsertAdapter);
      }

      return result;
   }
}
