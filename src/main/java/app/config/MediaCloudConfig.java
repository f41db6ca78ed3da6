/*
 * Groups account, profile, PIN, favourite, history, category and content values into one object,
 * filled in a single constructor call. equals, hashCode and toString each visit every field in
 * declaration order, so two instances are equal only when all fields match, and the hash depends
 * on all of them. toString hides PIN and password values behind a fixed mask by way of mask. The
 * no-argument constructor fills in defaults by calling the full constructor, so the non-null check
 * on favName runs for every instance.
 */
package app.config;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel;
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest;
import com.dorvobex.purplesdk.sdknums.PSContentType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class MediaCloudConfig {

    /**
     * The no-argument constructor fills this from SdkValues.userMediaDataBaseUrl(). The full
     * constructor stores whatever it is given, including null.
     */
    public String baseUrl;

    public String userName;

    /**
     * toString shows this only as "****" or null, but equals and hashCode still use the real
     * value.
     */
    public String password;

    public String playlistId;

    /**
     * newPin, newParentalPin, pin and parentalPin are masked in toString in the same way as
     * password.
     */
    public String newPin;

    public String deviceId;

    public String newProfileImage;

    public String newParentalPin;

    public String profileName;

    public String pin;

    public String profileImage;

    public String parentalPin;

    public String profileId;

    /**
     * Primitive flags such as this one add 1 or 0 to the hash, not Boolean's own hash codes.
     */
    public boolean kidsProfile;

    public String selectedCertificate;

    public String ageRating;

    /**
     * This field is boxed, so unlike the primitive flags it can be null. Its default is
     * Boolean.FALSE.
     */
    public Boolean updateLocalDbForFav;

    /**
     * equals compares this field by identity. That is enough for enum constants, and it also
     * treats two nulls as equal.
     */
    public PSContentType contentType;

    public String contentIdOrSeriesId;

    public String contentUrl;

    public boolean favorite;

    /**
     * This field must stay non-null. The constructor rejects null, and hashCode calls
     * favName.hashCode() with no null check, so assigning null later makes hashCode throw.
     */
    public String favName;

    /**
     * This is a raw List, compared and hashed through the list's own equals and hashCode. It
     * defaults to an empty list.
     */
    public List favList;

    /**
     * This defaults to an empty list and is compared and hashed the same way as favList.
     */
    public List historyList;

    public String favoriteId;

    public BulkFavouriteRequest bulkFavourite;

    /**
     * This field and the six below it are final, so they keep the values given to the constructor.
     * The no-argument constructor leaves them null, 0 or false.
     */
    public final String contentId;

    public final int historyProgress;

    /**
     * This is filled from the constructor parameter hSkipTime. That parameter comes before
     * historyProgress in the argument list, even though this field is declared after it.
     */
    public final String historySkipTime;

    public final String categoryId;

    public final String categoryName;

    /**
     * This is filled from the constructor parameter named locked.
     */
    public final boolean lock;

    public final boolean hide;

    public UpdateHistory updateHistory;

    /**
     * This field is a boxed Long, so null is distinct from every number. historyUid and
     * profilePrimaryKey both hash through Long.hashCode when set.
     */
    public Long historyUid;

    public String seriesId;

    public Long profilePrimaryKey;

    public EditProfileReqModel editProfileRequest;

    /**
     * Each argument is stored as given, and the lists are not copied; only favName is checked.
     * Arguments are positional, so callers must follow the parameter order, in which hSkipTime
     * precedes historyProgress.
     */
    public MediaCloudConfig(String baseUrl, String userName, String password, String playlistId, String newPin, String deviceId, String newProfileImage, String newParentalPin, String profileName, String pin, String profileImage, String parentalPin, String profileId, boolean kidsProfile, String selectedCertificate, String ageRating, Boolean updateLocalDbForFav, PSContentType contentType, String contentIdOrSeriesId, String contentUrl, boolean favorite, String favName, List favList, List historyList, String favoriteId, BulkFavouriteRequest bulkFavourite, String contentId, String hSkipTime, int historyProgress, String categoryId, String categoryName, boolean locked, boolean hide, UpdateHistory updateHistory, Long historyUid, String seriesId, Long profilePrimaryKey, EditProfileReqModel editProfileRequest) {
        // A null favName is rejected before any field is set. The check names the parameter
        // hFavName.
        Intrinsics.checkNotNullParameter(favName, "hFavName");
        this.baseUrl = baseUrl;
        this.userName = userName;
        this.password = password;
        this.playlistId = playlistId;
        this.newPin = newPin;
        this.deviceId = deviceId;
        this.newProfileImage = newProfileImage;
        this.newParentalPin = newParentalPin;
        this.profileName = profileName;
        this.pin = pin;
        this.profileImage = profileImage;
        this.parentalPin = parentalPin;
        this.profileId = profileId;
        this.kidsProfile = kidsProfile;
        this.selectedCertificate = selectedCertificate;
        this.ageRating = ageRating;
        this.updateLocalDbForFav = updateLocalDbForFav;
        this.contentType = contentType;
        this.contentIdOrSeriesId = contentIdOrSeriesId;
        this.contentUrl = contentUrl;
        this.favorite = favorite;
        this.favName = favName;
        this.favList = favList;
        this.historyList = historyList;
        this.favoriteId = favoriteId;
        this.bulkFavourite = bulkFavourite;
        this.contentId = contentId;
        this.historySkipTime = hSkipTime;
        this.historyProgress = historyProgress;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        // The field is lock and the parameter is locked; toString labels it hLock.
        this.lock = locked;
        this.hide = hide;
        this.updateHistory = updateHistory;
        this.historyUid = historyUid;
        this.seriesId = seriesId;
        this.profilePrimaryKey = profilePrimaryKey;
        this.editProfileRequest = editProfileRequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaCloudConfig)) {
            return false;
        }
        MediaCloudConfig mediaCloudConfig = (MediaCloudConfig) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it uses the first
        // value's equals.
        if (!Intrinsics.areEqual(this.baseUrl, mediaCloudConfig.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, mediaCloudConfig.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, mediaCloudConfig.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlistId, mediaCloudConfig.playlistId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPin, mediaCloudConfig.newPin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, mediaCloudConfig.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newProfileImage, mediaCloudConfig.newProfileImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newParentalPin, mediaCloudConfig.newParentalPin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileName, mediaCloudConfig.profileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pin, mediaCloudConfig.pin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileImage, mediaCloudConfig.profileImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentalPin, mediaCloudConfig.parentalPin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, mediaCloudConfig.profileId)) {
            return false;
        }
        // Primitive and enum fields are compared with != directly. Reference fields go through
        // Intrinsics.areEqual, which is also used on nullable fields.
        if (this.kidsProfile != mediaCloudConfig.kidsProfile) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCertificate, mediaCloudConfig.selectedCertificate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageRating, mediaCloudConfig.ageRating)) {
            return false;
        }
        // Boolean values compare by value here, so Boolean.FALSE matches any false Boolean, while
        // null matches only null.
        if (!Intrinsics.areEqual(this.updateLocalDbForFav, mediaCloudConfig.updateLocalDbForFav)) {
            return false;
        }
        if (this.contentType != mediaCloudConfig.contentType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentIdOrSeriesId, mediaCloudConfig.contentIdOrSeriesId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentUrl, mediaCloudConfig.contentUrl)) {
            return false;
        }
        if (this.favorite != mediaCloudConfig.favorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favName, mediaCloudConfig.favName)) {
            return false;
        }
        // List equality goes element by element and depends on order, so the same favourites in
        // another order make the objects unequal.
        if (!Intrinsics.areEqual(this.favList, mediaCloudConfig.favList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historyList, mediaCloudConfig.historyList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteId, mediaCloudConfig.favoriteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bulkFavourite, mediaCloudConfig.bulkFavourite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, mediaCloudConfig.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historySkipTime, mediaCloudConfig.historySkipTime)) {
            return false;
        }
        if (this.historyProgress != mediaCloudConfig.historyProgress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, mediaCloudConfig.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, mediaCloudConfig.categoryName)) {
            return false;
        }
        if (this.lock != mediaCloudConfig.lock) {
            return false;
        }
        if (this.hide != mediaCloudConfig.hide) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateHistory, mediaCloudConfig.updateHistory)) {
            return false;
        }
        // Long values compare by value through equals, so two separately boxed values of 5 match
        // even where == would not.
        if (!Intrinsics.areEqual(this.historyUid, mediaCloudConfig.historyUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesId, mediaCloudConfig.seriesId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePrimaryKey, mediaCloudConfig.profilePrimaryKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editProfileRequest, mediaCloudConfig.editProfileRequest)) {
            return false;
        }
        // This is reached only when every field matched.
        return true;
    }

    @Override
    public final int hashCode() {
        String baseUrl = this.baseUrl;
        // Null fields contribute 0. For example, with baseUrl hashing to b and userName null, the
        // value after two steps is (b*31 + 0)*31 = 961*b.
        int hashBaseUrl = (baseUrl == null ? 0 : baseUrl.hashCode()) * 31;
        String userName = this.userName;
        int hashUserName = (hashBaseUrl + (userName == null ? 0 : userName.hashCode())) * 31;
        String password = this.password;
        int hashPassword = (hashUserName + (password == null ? 0 : password.hashCode())) * 31;
        String playlistId = this.playlistId;
        int hashPlaylistId = (hashPassword + (playlistId == null ? 0 : playlistId.hashCode())) * 31;
        String newPin = this.newPin;
        int hashNewPin = (hashPlaylistId + (newPin == null ? 0 : newPin.hashCode())) * 31;
        String deviceId = this.deviceId;
        int hashDeviceId = (hashNewPin + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String newProfileImage = this.newProfileImage;
        int hashNewProfileImage = (hashDeviceId + (newProfileImage == null ? 0 : newProfileImage.hashCode())) * 31;
        String newParentalPin = this.newParentalPin;
        int hashNewParentalPin = (hashNewProfileImage + (newParentalPin == null ? 0 : newParentalPin.hashCode())) * 31;
        String profileName = this.profileName;
        int hashProfileName = (hashNewParentalPin + (profileName == null ? 0 : profileName.hashCode())) * 31;
        String pin = this.pin;
        int hashPin = (hashProfileName + (pin == null ? 0 : pin.hashCode())) * 31;
        String profileImage = this.profileImage;
        int hashProfileImage = (hashPin + (profileImage == null ? 0 : profileImage.hashCode())) * 31;
        String parentalPin = this.parentalPin;
        int hashParentalPin = (hashProfileImage + (parentalPin == null ? 0 : parentalPin.hashCode())) * 31;
        String profileId = this.profileId;
        // Two fields are folded in here. profileId's hash is added and multiplied by 31, then
        // kidsProfile adds 1 or 0 before the next multiplication.
        int hashKidsProfile = (((hashParentalPin + (profileId == null ? 0 : profileId.hashCode())) * 31) + (this.kidsProfile ? 1 : 0)) * 31;
        String selectedCertificate = this.selectedCertificate;
        int hashSelectedCertificate = (hashKidsProfile + (selectedCertificate == null ? 0 : selectedCertificate.hashCode())) * 31;
        String ageRating = this.ageRating;
        int hashAgeRating = (hashSelectedCertificate + (ageRating == null ? 0 : ageRating.hashCode())) * 31;
        Boolean updateLocalDbForFav = this.updateLocalDbForFav;
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null gives 0, so the
        // default Boolean.FALSE adds 1237.
        int hashUpdateLocalDbForFav = (hashAgeRating + (updateLocalDbForFav == null ? 0 : updateLocalDbForFav.hashCode())) * 31;
        PSContentType contentType = this.contentType;
        // An enum constant's hashCode is identity-based, so this part of the hash can differ
        // between process runs, though it stays fixed within one run.
        int hashContentType = (hashUpdateLocalDbForFav + (contentType == null ? 0 : contentType.hashCode())) * 31;
        String contentIdOrSeriesId = this.contentIdOrSeriesId;
        int hashContentIdOrSeriesId = (hashContentType + (contentIdOrSeriesId == null ? 0 : contentIdOrSeriesId.hashCode())) * 31;
        String contentUrl = this.contentUrl;
        int hashFavorite = (((hashContentIdOrSeriesId + (contentUrl == null ? 0 : contentUrl.hashCode())) * 31) + (this.favorite ? 1 : 0)) * 31;
        // There is no null check here; this relies on the constructor having made favName
        // non-null.
        int hashFavName = (hashFavorite + this.favName.hashCode()) * 31;
        List favList = this.favList;
        int hashFavList = (hashFavName + (favList == null ? 0 : favList.hashCode())) * 31;
        List historyList = this.historyList;
        int hashHistoryList = (hashFavList + (historyList == null ? 0 : historyList.hashCode())) * 31;
        String favoriteId = this.favoriteId;
        int hashFavoriteId = (hashHistoryList + (favoriteId == null ? 0 : favoriteId.hashCode())) * 31;
        BulkFavouriteRequest bulkFavourite = this.bulkFavourite;
        int hashBulkFavourite = (hashFavoriteId + (bulkFavourite == null ? 0 : bulkFavourite.hashCode())) * 31;
        String contentId = this.contentId;
        int hashContentId = (hashBulkFavourite + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String historySkipTime = this.historySkipTime;
        // historyProgress goes through Integer.hashCode, which returns the int itself, so a
        // progress of 40 adds 40.
        int hashHistoryProgress = (((hashContentId + (historySkipTime == null ? 0 : historySkipTime.hashCode())) * 31) + Integer.hashCode(this.historyProgress)) * 31;
        String categoryId = this.categoryId;
        int hashCategoryId = (hashHistoryProgress + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String categoryName = this.categoryName;
        // categoryName, lock and hide are folded in on this one line, with each step adding and
        // then multiplying by 31.
        int hashHide = (((((hashCategoryId + (categoryName == null ? 0 : categoryName.hashCode())) * 31) + (this.lock ? 1 : 0)) * 31) + (this.hide ? 1 : 0)) * 31;
        UpdateHistory updateHistory = this.updateHistory;
        int hashUpdateHistory = (hashHide + (updateHistory == null ? 0 : updateHistory.hashCode())) * 31;
        Long historyUid = this.historyUid;
        int hashHistoryUid = (hashUpdateHistory + (historyUid == null ? 0 : historyUid.hashCode())) * 31;
        String seriesId = this.seriesId;
        int hashSeriesId = (hashHistoryUid + (seriesId == null ? 0 : seriesId.hashCode())) * 31;
        Long profilePrimaryKey = this.profilePrimaryKey;
        int hashProfilePrimaryKey = (hashSeriesId + (profilePrimaryKey == null ? 0 : profilePrimaryKey.hashCode())) * 31;
        EditProfileReqModel editProfileRequest = this.editProfileRequest;
        // The last field is added without a final multiplication. Most fields are public and
        // non-final and all are hashed, so changing one while the object sits in a hash-based
        // collection leaves it stored under its old hash.
        return hashProfilePrimaryKey + (editProfileRequest != null ? editProfileRequest.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String baseUrl = this.baseUrl;
        String userName = this.userName;
        String password = this.password;
        String playlistId = this.playlistId;
        String newPin = this.newPin;
        String deviceId = this.deviceId;
        String newProfileImage = this.newProfileImage;
        String newParentalPin = this.newParentalPin;
        String profileName = this.profileName;
        String pin = this.pin;
        String profileImage = this.profileImage;
        String parentalPin = this.parentalPin;
        String profileId = this.profileId;
        boolean kidsProfile = this.kidsProfile;
        String selectedCertificate = this.selectedCertificate;
        String ageRating = this.ageRating;
        Boolean updateLocalDbForFav = this.updateLocalDbForFav;
        PSContentType contentType = this.contentType;
        String contentIdOrSeriesId = this.contentIdOrSeriesId;
        String contentUrl = this.contentUrl;
        boolean favorite = this.favorite;
        String favName = this.favName;
        List favList = this.favList;
        List historyList = this.historyList;
        String favoriteId = this.favoriteId;
        BulkFavouriteRequest bulkFavourite = this.bulkFavourite;
        String contentId = this.contentId;
        String historySkipTime = this.historySkipTime;
        int historyProgress = this.historyProgress;
        String categoryId = this.categoryId;
        String categoryName = this.categoryName;
        boolean lock = this.lock;
        boolean hide = this.hide;
        UpdateHistory updateHistory = this.updateHistory;
        Long historyUid = this.historyUid;
        String seriesId = this.seriesId;
        Long profilePrimaryKey = this.profilePrimaryKey;
        EditProfileReqModel editProfileRequest = this.editProfileRequest;
        // The label text uses the h-prefixed names, not the field names, so log search must use
        // those labels. The password and PIN fields are masked in the output.
        return "PMediaMCloudConfiguration(hBaseUrl=" + baseUrl + ", hUserName=" + userName + ", hPassword=" + mask(password)
                + ", playlistId=" + playlistId + ", hNewPin=" + mask(newPin) + ", hDeviceId=" + deviceId
                + ", hNewProfileImage=" + newProfileImage + ", hNewParentalPin=" + mask(newParentalPin)
                + ", hProfileName=" + profileName + ", hPin=" + mask(pin) + ", hProfileImage=" + profileImage
                + ", hParentalPin=" + mask(parentalPin) + ", hProfileId=" + profileId + ", hIsKidsProfile=" + kidsProfile
                + ", hSelectedCertificate=" + selectedCertificate + ", hAgeRating=" + ageRating
                + ", hUpdateLocalDBForFav=" + updateLocalDbForFav + ", contentType=" + contentType
                + ", contentIdOrSeriesId=" + contentIdOrSeriesId + ", contentUrl=" + contentUrl
                + ", hIsFavorite=" + favorite + ", hFavName=" + favName + ", hFavList=" + favList
                + ", hHistoryList=" + historyList + ", favoriteId=" + favoriteId + ", hBulkFavourite=" + bulkFavourite
                + ", hContentId=" + contentId + ", hHistorySkipTime=" + historySkipTime
                + ", hHistoryProgress=" + historyProgress + ", hCategoryId=" + categoryId
                + ", hCategoryName=" + categoryName + ", hLock=" + lock + ", hHide=" + hide
                + ", hUpdateHistory=" + updateHistory + ", historyUid=" + historyUid + ", hSeriesId=" + seriesId
                + ", hProfilePrimaryKey=" + profilePrimaryKey + ", hEditProfileRequest=" + editProfileRequest + ")";
    }

    /**
     * Any non-null value becomes "****" whatever its length, so "1234" and "" both print as
     * "****". null is returned as is and prints as null.
     */
    private static String mask(String value) {
        return value == null ? null : "****";
    }

    // Defaults: the SDK's user media base URL, an empty favourite name and empty favourite/history lists.
    public MediaCloudConfig() {
        // Every flag is false, historyProgress is 0 and updateLocalDbForFav is Boolean.FALSE. All
        // remaining fields are null, so the final fields stay empty for the life of this instance.
        this(app.remote.SdkValues.userMediaDataBaseUrl(), null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, Boolean.FALSE, null, null, null, false, "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null,
                null, null, null, 0, null, null, false, false, null, null, null, null, null);
    }
}
