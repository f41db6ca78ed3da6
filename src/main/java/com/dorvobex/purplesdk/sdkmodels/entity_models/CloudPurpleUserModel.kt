/*
 * Defines one Room table, "CloudPurpleUserModel", that holds a cloud account's profile, credit
 * balance, trial and credit expiry, and account flags, with one row per userId. Every column is a
 * mutable constructor property with a default, so Room can build an instance from a row or from
 * partial data.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is the primary key and defaults to "", so any two rows saved without setting it share the
 * same key. Room stores the Boolean columns as 0 or 1, and keeps the date columns as plain text.
 * Because this is a data class, equals, hashCode and copy cover only these constructor properties,
 * not anything inherited from BaseModel.
 */
@Entity(tableName = "CloudPurpleUserModel")
data class CloudPurpleUserModel(

    @ColumnInfo(name = "token")
    var token: String? = null,
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    var userId: String = "",
    @ColumnInfo(name = "customer_id")
    var customerId: String? = null,
    @ColumnInfo(name = "user_type")
    var userType: Int = 0,
    @ColumnInfo(name = "first_name")
    var firstName: String? = null,
    @ColumnInfo(name = "last_name")
    var lastName: String? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "profile_picture")
    var profilePicture: String? = null,
    @ColumnInfo(name = "phone_no")
    var phoneNo: String? = null,
    @ColumnInfo(name = "credits")
    var credits: Int = 0,
    @ColumnInfo(name = "unlimited_credits")
    var unlimitedCredits: Int = 0,
    @ColumnInfo(name = "is_unlimited_credit")
    var isUnlimitedCredit: Boolean = false,
    @ColumnInfo(name = "credit_expire_date")
    var creditExpireDate: String? = null,
    @ColumnInfo(name = "trial_expire")
    var trialExpire: String? = null,
    @ColumnInfo(name = "last_login")
    var lastLogin: String? = null,
    @ColumnInfo(name = "status")
    var status: Int = 0,
    @ColumnInfo(name = "is_verified")
    var isVerified: Boolean = false,
    @ColumnInfo(name = "is_multi_dns")
    var isMultiDns: Boolean = false,
    @ColumnInfo(name = "added_by")
    var addedBy: String? = null,
    @ColumnInfo(name = "created_at")
    var createdAt: String? = null,
    @ColumnInfo(name = "updated_at")
    var updatedAt: String? = null,
    @ColumnInfo(name = "deleted_at")
    var deletedAt: String? = null
) : BaseModel()
