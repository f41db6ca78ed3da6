package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

public final class UpdateSeriesYearStatement extends f2_2 {
    public UpdateSeriesYearStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // Only rows matching both connectionId and series_id are updated, so one series id can
        // differ per connection.
        return "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND series_id = ?";
    }
}
