package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel;

import ga.i_2;
import v9.u_2;

/**
 * Binds a ParentalHiddenControlModel to an update keyed on `_id`. OR ABORT makes a constraint
 * conflict fail the statement instead of replacing rows.
 */
public final class ParentalHiddenControlUpdateAdapter extends u_2 {
   public ParentalHiddenControlUpdateAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // Eleven placeholders: ten SET values, then the `_id` again for the WHERE clause.
      return "UPDATE OR ABORT `ParentalHiddenControlModel` SET `_id` = ?,`category_id` = ?,`category_title` = ?,`content_id` = ?,`content_type` = ?,`content_url` = ?,`control_id` = ?,`hide` = ?,`lock` = ?,`profile_id` = ? WHERE `_id` = ?";
   }

   @Override
   public final void i(i_2 statement, Object item) {
      ParentalHiddenControlModel model = (ParentalHiddenControlModel)item;
      if (model.get_id() == null) {
         statement.x2(1);
      } else {
         statement.A1(1, model.get_id());
      }

      if (model.getCategory_id() == null) {
         statement.x2(2);
      } else {
         statement.A1(2, model.getCategory_id());
      }

      if (model.getCategory_title() == null) {
         statement.x2(3);
      } else {
         statement.A1(3, model.getCategory_title());
      }

      if (model.getContent_id() == null) {
         statement.x2(4);
      } else {
         statement.A1(4, model.getContent_id());
      }

      if (model.getContent_type() == null) {
         statement.x2(5);
      } else {
         statement.A1(5, model.getContent_type());
      }

      if (model.getContent_url() == null) {
         statement.x2(6);
      } else {
         statement.A1(6, model.getContent_url());
      }

      if (model.getControl_id() == null) {
         statement.x2(7);
      } else {
         statement.A1(7, model.getControl_id());
      }

      Integer hideValue;
      // A null flag is stored as NULL, true as 1 and false as 0.
      Boolean hide = model.getHide();
      if (hide == null) {
         hideValue = null;
      } else if (model.getHide() == true) {
         hideValue = 1;
      } else {
         hideValue = 0;
      }

      if (hideValue == null) {
         statement.x2(8);
      } else {
         statement.X1(8, hideValue.intValue());
      }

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
         statement.x2(9);
      } else {
         statement.X1(9, lockValue.intValue());
      }

      if (model.getProfile_id() == null) {
         statement.x2(10);
      } else {
         statement.A1(10, model.getProfile_id());
      }

      // The eleventh parameter repeats `_id` to pick the row. A null `_id` matches no row, so
      // nothing is updated.
      if (model.get_id() == null) {
         statement.x2(11);
      } else {
         statement.A1(11, model.get_id());
      }

   }
}
