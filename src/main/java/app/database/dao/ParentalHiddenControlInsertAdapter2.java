/*
 * Turns a ParentalHiddenControlModel into one row of the ParentalHiddenControlModel table for
 * Room's insertion adapter. createQuery gives a ten-column INSERT, and bind fills its placeholders
 * in the same order.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel;

/**
 * The raw supertype hands bind an Object, which is cast to ParentalHiddenControlModel; any other
 * type fails with ClassCastException.
 */
public final class ParentalHiddenControlInsertAdapter2 extends EntityInsertionAdapter {

    public ParentalHiddenControlInsertAdapter2(PSDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        // This is a plain INSERT without OR REPLACE, so a row that clashes with an existing unique
        // or primary key makes the statement fail with a constraint error instead of overwriting
        // it.
        return "INSERT INTO `ParentalHiddenControlModel` (`_id`,`category_id`,`category_title`,`content_id`,`content_type`,`content_url`,`control_id`,`hide`,`lock`,`profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // All string fields follow one pattern: null binds SQL NULL, and any other value binds the
        // text at its column's position.
        ParentalHiddenControlModel parentalHiddenControlModel = (ParentalHiddenControlModel) obj;
        String str = parentalHiddenControlModel.get_id();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = parentalHiddenControlModel.getCategory_id();
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = parentalHiddenControlModel.getCategory_title();
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = parentalHiddenControlModel.getContent_id();
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String nullable = parentalHiddenControlModel.getContent_type();
        if (nullable == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, nullable);
        }
        String nullable2 = parentalHiddenControlModel.getContent_url();
        if (nullable2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, nullable2);
        }
        String str5 = parentalHiddenControlModel.getControl_id();
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        // num starts as null and stays null unless lock is set, so a missing lock falls through to
        // the bindNull below.
        Integer num = null;
        // hide is a nullable Boolean mapped to three states: null gives SQL NULL, true gives 1 and
        // false gives 0. For example, a model with hide false and lock null binds 0 at index 8 and
        // NULL at index 9.
        Integer valueOf = parentalHiddenControlModel.getHide() == null ? null : Integer.valueOf(parentalHiddenControlModel.getHide().booleanValue() ? 1 : 0);
        if (valueOf == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, valueOf.intValue());
        }
        if (parentalHiddenControlModel.getLock() != null) {
            num = Integer.valueOf(parentalHiddenControlModel.getLock().booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, num.intValue());
        }
        String str6 = parentalHiddenControlModel.getProfile_id();
        if (str6 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str6);
        }
    }
}
