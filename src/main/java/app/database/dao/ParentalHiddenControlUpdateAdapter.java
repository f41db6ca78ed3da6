/*
 * Binds a ParentalHiddenControlModel to an UPDATE OR ABORT that rewrites all ten columns of the
 * row whose _id equals the model's _id. Parameters 1 to 10 carry the new values in column order,
 * and parameter 11 carries the _id for the WHERE clause. Null strings become SQL NULL, and the
 * nullable hide and lock Booleans are stored as 1, 0 or NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ParentalHiddenControlUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public ParentalHiddenControlUpdateAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation undo this statement and raise an error; a model
      // whose _id matches no row changes nothing, and a null _id matches none because `_id` = NULL
      // is never true.
      return "UPDATE OR ABORT `ParentalHiddenControlModel` SET `_id` = ?,`category_id` = ?,`category_title` = ?,`content_id` = ?,`content_type` = ?,`content_url` = ?,`control_id` = ?,`hide` = ?,`lock` = ?,`profile_id` = ? WHERE `_id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      ParentalHiddenControlModel model = (ParentalHiddenControlModel)item;
      // Parameter 1 writes _id itself; since parameter 11 takes the same value, the key is written
      // back unchanged.
      if (model.get_id() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, model.get_id());
      }

      if (model.getCategory_id() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, model.getCategory_id());
      }

      if (model.getCategory_title() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, model.getCategory_title());
      }

      if (model.getContent_id() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, model.getContent_id());
      }

      if (model.getContent_type() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, model.getContent_type());
      }

      if (model.getContent_url() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, model.getContent_url());
      }

      if (model.getControl_id() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, model.getControl_id());
      }

      // hide maps to parameter 8 as null to NULL, true to 1 and false to 0.
      Integer hideValue;
      Boolean hide = model.getHide();
      if (hide == null) {
         hideValue = null;
      } else if (model.getHide() == true) {
         hideValue = 1;
      } else {
         hideValue = 0;
      }

      if (hideValue == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, hideValue.intValue());
      }

      // lock follows the same mapping into parameter 9.
      Boolean lock = model.getLock();
      Integer lockValue = null;
      if (lock != null) {
         if (model.getLock() == true) {
            lockValue = 1;
         } else {
            lockValue = 0;
         }
      }

      if (lockValue == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, lockValue.intValue());
      }

      if (model.getProfile_id() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, model.getProfile_id());
      }

      // Index 11 is the WHERE placeholder, the last ? in the query, after the ten SET values.
      if (model.get_id() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, model.get_id());
      }

   }
}
