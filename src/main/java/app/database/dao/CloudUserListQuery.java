/*
 * Runs a Room query against the database held by a ContentDaoHolder and maps each result row into
 * a CloudPurpleUserModel, returned in cursor order as an ArrayList. The 22 column indexes are
 * resolved once before the loop. Every row is then read into locals in constructor argument order.
 * A finally block closes the cursor and releases the query on success or failure. Dates and
 * timestamps stay as the strings stored, with no parsing.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CloudUserListQuery implements Callable {
    /**
     * Only the database field is used, as the query target.
     */
    public final ContentDaoHolder dao;

    public final RoomSQLiteQuery query;

    public CloudUserListQuery(ContentDaoHolder dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // With false, DBUtil returns the cursor as is rather than copying it into memory; null
        // means no cancellation signal is attached.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow fails on a missing name, so the query must select all 22
            // columns with these snake_case names; a SELECT that omits deleted_at, for example,
            // throws before any row is mapped.
            int tokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int customerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customer_id");
            int userTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_type");
            int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int profilePictureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profile_picture");
            int phoneNoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone_no");
            int creditsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "credits");
            int unlimitedCreditsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unlimited_credits");
            int isUnlimitedCreditColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_unlimited_credit");
            int creditExpireDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "credit_expire_date");
            int trialExpireColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trial_expire");
            int lastLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_login");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int isVerifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
            int isMultiDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_multi_dns");
            int addedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added_by");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
            // Capacity equals the row count, e.g. 4 rows give a list of 4; with zero rows the loop
            // is skipped and an empty list is returned.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // String columns test isNull first, so NULL becomes Java null.
                String token = cursor.isNull(tokenColumn) ? null : cursor.getString(tokenColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String customerId = cursor.isNull(customerIdColumn) ? null : cursor.getString(customerIdColumn);
                // user_type and status are kept as raw ints; like the credit counts they are read
                // without a NULL check, so they cannot be null here.
                int userType = cursor.getInt(userTypeColumn);
                String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                String profilePicture = cursor.isNull(profilePictureColumn) ? null : cursor.getString(profilePictureColumn);
                String phoneNo = cursor.isNull(phoneNoColumn) ? null : cursor.getString(phoneNoColumn);
                int credits = cursor.getInt(creditsColumn);
                int unlimitedCredits = cursor.getInt(unlimitedCreditsColumn);
                // is_unlimited_credit is true for any nonzero value; it is read separately from
                // the integer unlimited_credits, and the two are not reconciled here.
                boolean isUnlimitedCredit = cursor.getInt(isUnlimitedCreditColumn) != 0;
                // credit_expire_date, trial_expire and last_login, like the three audit columns
                // below, are passed on as unparsed strings.
                String creditExpireDate = cursor.isNull(creditExpireDateColumn) ? null : cursor.getString(creditExpireDateColumn);
                String trialExpire = cursor.isNull(trialExpireColumn) ? null : cursor.getString(trialExpireColumn);
                String lastLogin = cursor.isNull(lastLoginColumn) ? null : cursor.getString(lastLoginColumn);
                int status = cursor.getInt(statusColumn);
                boolean isVerified = cursor.getInt(isVerifiedColumn) != 0;
                boolean isMultiDns = cursor.getInt(isMultiDnsColumn) != 0;
                String addedBy = cursor.isNull(addedByColumn) ? null : cursor.getString(addedByColumn);
                String createdAt = cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn);
                String updatedAt = cursor.isNull(updatedAtColumn) ? null : cursor.getString(updatedAtColumn);
                String deletedAt = cursor.isNull(deletedAtColumn) ? null : cursor.getString(deletedAtColumn);

                // Every argument is positional and must follow the CloudPurpleUserModel
                // constructor order; swapping two adjacent String locals such as firstName and
                // lastName would still compile but put the data in the wrong fields.
                list.add(new CloudPurpleUserModel(token, userId, customerId, userType, firstName, lastName, email, profilePicture, phoneNo, credits, unlimitedCredits, isUnlimitedCredit, creditExpireDate, trialExpire, lastLogin, status, isVerified, isMultiDns, addedBy, createdAt, updatedAt, deletedAt));
            }
            return list;
        } finally {
            // Closing and releasing in finally returns the query to Room's pool even if mapping
            // throws, so each instance serves one call.
            cursor.close();
            this.query.release();
        }
    }
}
