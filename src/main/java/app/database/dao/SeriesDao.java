/*
 * Builds and holds the Room database together with the ParentalHiddenControl insert, update and
 * upsert adapters; it declares no query methods of its own.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class SeriesDao implements EntityMarker {
    public final RoomDatabase database;
    public final ParentalHiddenControlInsertAdapter insertAdapter;
    public final ParentalHiddenControlUpdateAdapter updateAdapter;
    public final EntityUpsertionAdapter upsertionAdapter;

    public SeriesDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new ParentalHiddenControlInsertAdapter(database);
        this.updateAdapter = new ParentalHiddenControlUpdateAdapter(database);
        new ParentalHiddenClearStatement(database);
        // Room's upsertion adapter tries the insert adapter first; on a unique-key conflict, it
        // runs the update adapter for that entity instead.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new ParentalHiddenControlInsertAdapter2(database), new ParentalHiddenControlUpdate(database));
    }
}
