/*
 * Holds the recording schedule helpers for one database: an insert adapter and three shared
 * statements for status updates and deletions, each built once against the same database and then
 * reused. room() bundles the database, a factory that turns a query into a
 * RecordingScheduleListQuery, and the insert adapter into a RoomRows object.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class DatabaseDaos implements EmptyMarker, RecordingScheduleDaoContract {
   public final RoomDatabase database;
   public final RoomDatabase __db;
   public final RecordingScheduleInsertAdapter recordingScheduleInsertAdapter;
   public final UpdateRecordingStatusStatement updateRecordingStatusStatement;
   public final DeleteRecordingScheduleStatement deleteRecordingScheduleStatement;
   public final DeleteRecordingSchedulesStatement deleteRecordingSchedulesStatement;

   public DatabaseDaos(PSDatabase database) {
      this.database = database;
      this.__db = database;
      this.recordingScheduleInsertAdapter = new RecordingScheduleInsertAdapter(database);
      this.updateRecordingStatusStatement = new UpdateRecordingStatusStatement(database);
      this.deleteRecordingScheduleStatement = new DeleteRecordingScheduleStatement(database);
      this.deleteRecordingSchedulesStatement = new DeleteRecordingSchedulesStatement(database);
   }

   @Override
   public final RoomRows room() {
      // Each call creates a new RoomRows; the lambda only captures this object, so no query runs
      // until the factory is used.
      return new RoomRows<>(database, query -> new RecordingScheduleListQuery(this, query), recordingScheduleInsertAdapter);
   }
}
