package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

public final class UpdateVodFavouriteStatement extends f2_2 {

    public UpdateVodFavouriteStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        return "UPDATE VodModel SET favourite = ? WHERE connectionId = ? AND stream_id = ?";
    }
}
