package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Sets the favourite flag on every live channel of one connection at once; the parameters are
 * favourite, then connectionId.
 */
public final class LiveFavouriteUpdateStatement extends f2_2 {
    public LiveFavouriteUpdateStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String e() {
        return "UPDATE LiveChannelModel SET favourite = ? WHERE connectionId = ?";
    }
}
