package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

public final class MarkDeletedStatement extends f2_2 {
    public MarkDeletedStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // With no WHERE clause this flags every connection row, not one.
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1'";
    }
}
