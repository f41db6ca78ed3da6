/*
 * Updates one ParentalHiddenControlModel row for each entity handed to Room's update adapter,
 * matching rows by the entity's _id. For every entity, bind fills the eleven placeholders of the
 * UPDATE: ten SET values in column order, then the _id again for the WHERE clause. Null fields are
 * written as SQL NULL, and the two Boolean flags are stored as 1, 0 or NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ParentalHiddenControlUpdate extends EntityDeletionOrUpdateAdapter {
    public ParentalHiddenControlUpdate(PSDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `ParentalHiddenControlModel` SET `_id` = ?,`category_id` = ?,`category_title` = ?,`content_id` = ?,`content_type` = ?,`content_url` = ?,`control_id` = ?,`hide` = ?,`lock` = ?,`profile_id` = ? WHERE `_id` = ?";
    }

    /**
     * Placeholder numbers are 1-based and must match the column order written in createQuery;
     * moving a column there means renumbering every bind call after it here.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ParentalHiddenControlModel entity = (ParentalHiddenControlModel) o;
        Integer _tmp;
        if (entity.get_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.get_id());
        }
        if (entity.getCategory_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCategory_id());
        }
        if (entity.getCategory_title() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCategory_title());
        }
        if (entity.getContent_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getContent_id());
        }
        if (entity.getContent_type() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getContent_type());
        }
        if (entity.getContent_url() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getContent_url());
        }
        if (entity.getControl_id() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getControl_id());
        }
        if (entity.getHide() == null) {
            _tmp = null;
        } else {
            // hide maps TRUE to 1 and FALSE to 0; a null hide leaves _tmp null, which is then
            // bound as NULL at position 8.
            _tmp = Integer.valueOf(entity.getHide().booleanValue() ? 1 : 0);
        }
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmp.intValue());
        }
        // lock follows the same three-way mapping, so a FALSE lock binds 0 at position 9.
        Integer _tmp2 = entity.getLock() == null ? null : Integer.valueOf(entity.getLock().booleanValue() ? 1 : 0);
        if (_tmp2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmp2.intValue());
        }
        if (entity.getProfile_id() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getProfile_id());
        }
        // Position 11 is the WHERE key and is bound from the same _id as position 1, so the row
        // keeps its key; an entity with a null _id matches no row, since = NULL is never true in
        // SQL.
        if (entity.get_id() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.get_id());
        }
    }
}
