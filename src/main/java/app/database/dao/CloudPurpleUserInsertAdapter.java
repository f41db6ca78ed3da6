/*
 * Binds a CloudPurpleUserModel onto a 22-column INSERT OR REPLACE so Room can write one user row
 * per item. Room supplies the compiled statement and calls bind for each entity, and bind fills
 * placeholders 1 to 22 in the same order as the column list in createQuery.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CloudPurpleUserInsertAdapter extends EntityInsertionAdapter {
    public CloudPurpleUserInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a unique or primary key
        // replaces it instead of failing. The 22 placeholders must stay in step with both the
        // column list and the bind indexes, so adding a column means changing all three.
        return "INSERT OR REPLACE INTO `CloudPurpleUserModel` (`token`,`user_id`,`customer_id`,`user_type`,`first_name`,`last_name`,`email`,`profile_picture`,`phone_no`,`credits`,`unlimited_credits`,`is_unlimited_credit`,`credit_expire_date`,`trial_expire`,`last_login`,`status`,`is_verified`,`is_multi_dns`,`added_by`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Room passes items as Object; anything that is not a CloudPurpleUserModel fails this cast
        // with a ClassCastException.
        CloudPurpleUserModel cloudPurpleUserModel = (CloudPurpleUserModel) item;
        // Every nullable text field follows this pattern: a null value is bound as SQL NULL,
        // because bindString rejects null.
        if (cloudPurpleUserModel.getToken() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cloudPurpleUserModel.getToken());
        }
        if (cloudPurpleUserModel.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, cloudPurpleUserModel.getUserId());
        }
        if (cloudPurpleUserModel.getCustomerId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cloudPurpleUserModel.getCustomerId());
        }
        // Numeric fields are bound with bindLong and no null check, so user_type, credits,
        // unlimited_credits and status always receive a number.
        statement.bindLong(4, cloudPurpleUserModel.getUserType());
        if (cloudPurpleUserModel.getFirstName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, cloudPurpleUserModel.getFirstName());
        }
        if (cloudPurpleUserModel.getLastName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, cloudPurpleUserModel.getLastName());
        }
        if (cloudPurpleUserModel.getEmail() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, cloudPurpleUserModel.getEmail());
        }
        if (cloudPurpleUserModel.getProfilePicture() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, cloudPurpleUserModel.getProfilePicture());
        }
        if (cloudPurpleUserModel.getPhoneNo() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, cloudPurpleUserModel.getPhoneNo());
        }
        statement.bindLong(10, cloudPurpleUserModel.getCredits());
        statement.bindLong(11, cloudPurpleUserModel.getUnlimitedCredits());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. For example,
        // isUnlimitedCredit true is written as 1 into is_unlimited_credit at index 12.
        statement.bindLong(12, cloudPurpleUserModel.isUnlimitedCredit() ? 1L : 0L);
        if (cloudPurpleUserModel.getCreditExpireDate() == null) {
            statement.bindNull(13);
        } else {
            // Date-like fields are written as the text the model holds; no parsing or format
            // change happens here.
            statement.bindString(13, cloudPurpleUserModel.getCreditExpireDate());
        }
        if (cloudPurpleUserModel.getTrialExpire() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, cloudPurpleUserModel.getTrialExpire());
        }
        if (cloudPurpleUserModel.getLastLogin() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, cloudPurpleUserModel.getLastLogin());
        }
        statement.bindLong(16, cloudPurpleUserModel.getStatus());
        // is_verified and is_multi_dns use the same 1/0 encoding at indexes 17 and 18.
        statement.bindLong(17, cloudPurpleUserModel.isVerified() ? 1L : 0L);
        statement.bindLong(18, cloudPurpleUserModel.isMultiDns() ? 1L : 0L);
        if (cloudPurpleUserModel.getAddedBy() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, cloudPurpleUserModel.getAddedBy());
        }
        if (cloudPurpleUserModel.getCreatedAt() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, cloudPurpleUserModel.getCreatedAt());
        }
        if (cloudPurpleUserModel.getUpdatedAt() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, cloudPurpleUserModel.getUpdatedAt());
        }
        if (cloudPurpleUserModel.getDeletedAt() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, cloudPurpleUserModel.getDeletedAt());
        }
    }
}
