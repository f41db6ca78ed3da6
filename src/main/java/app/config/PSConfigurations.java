/*
 * Carries the parameters of one SDK request as a mutable set of public fields: request, login and
 * stream types, server URLs, credentials, lookup keys and titles, device identity, playlist
 * identity and option flags. Callers fill it through the 48-argument constructor, or start from
 * the no-argument defaults and assign fields directly. Three fields are final and can come only
 * from the constructor. equals and hashCode give it value semantics over those 48 constructor-set
 * fields, and toString renders the same set.
 */
package app.config;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.dorvobex.purplesdk.sdkrequest.PSRequestType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field except applicationId, appCode and isDebug is public and assignable, and most fields
 * feed equals and hashCode. Changing one after the instance is stored in a HashSet or used as a
 * HashMap key leaves it filed under its old hash, where lookups no longer find it.
 */
public final class PSConfigurations {

    /**
     * Held as an opaque string that this class never parses; it is the first value equals checks
     * and the seed of hashCode.
     */
    public String updatedGTTime;
    /**
     * The three enum fields may be null, as the no-argument constructor leaves them; equals
     * compares them with != because each enum constant exists once.
     */
    public PSRequestType requestType;
    public PSLoginType loginType;
    public PSStreamType streamType;
    /**
     * Held as given; nothing here adds a scheme to the URL, trims it or checks it.
     */
    public String baseUrl;
    public String epgUrl;
    /**
     * Credentials are stored as given, with no trimming or encoding, and take part in equals,
     * hashCode and toString like any other field.
     */
    public String username;
    public String password;
    public String playlistName;
    /**
     * Both flags start false from the no-argument constructor.
     */
    public boolean isDefaultLogin;
    public boolean isLogin;
    public String token;
    public String streamId;
    public String tvArchiveId;
    /**
     * The key, id and title fields are plain strings that the class only stores, compares and
     * prints.
     */
    public String tmdbApiKey;
    public String omdbApiKey;
    public String omdbMovieTitle;
    public String omdbSeriesTitle;
    public String omdbSeasonTitle;
    public String omdbEpisodeTitle;
    public String tmdbId;
    public String tmdbTitle;
    public String tmdbSearchWord;
    public String loginCode;
    public String macAddress;
    public String macKey;
    public String ipAddress;
    /**
     * Filled from the constructor parameter hDeviceType, and toString labels it hDeviceType rather
     * than by this field's name.
     */
    public String deviceTypeName;
    public String reSellerCode;
    public String appName;
    public String macType;
    /**
     * These three final fields can be set only through the 48-argument constructor; the
     * no-argument one fixes them at null, null and false for the object's lifetime.
     */
    public final String applicationId;
    public final String appCode;
    public final boolean isDebug;
    public String dnsName;
    public String playlistId;
    public String userId;
    public String userPin;
    public PSPlaylistType playlistType;
    /**
     * A primitive long compared with == in equals. hashCode folds its high and low 32 bits
     * together, so uid 4294967297, that is 2^32 + 1, contributes 1 ^ 1 = 0, the same as uid 0.
     */
    public long uid;
    /**
     * Defaults to PSConnectionType.DEFAULT rather than null; hashCode dereferences it without a
     * null check, so assigning null here makes hashCode throw NullPointerException.
     */
    public PSConnectionType connectionType;
    public boolean isUpdateConnection;
    /**
     * Boxed so it can be null, although the no-argument constructor sets -1; equals compares it by
     * value through a null-safe call rather than by reference.
     */
    public Integer dnsId;
    /**
     * Defaults to 0 and is added into hashCode as its own value.
     */
    public int withTmdbInfo;
    /**
     * The four flags that follow all default to false.
     */
    public boolean checkStatusOnly;
    public boolean deletePlaylistOnExpire;
    public boolean deletePlaylistOnCodeDelete;
    public boolean checkCodeStatusOnly;
    // Set by callers that want an inactive or expired activation code handled through the session-based activation.
    public boolean handleInactiveCode;

    /**
     * Stores each argument in the field at the same position, with no validation and no
     * defaulting. Parameters, fields, the equals chain, the hashCode fold and the toString labels
     * all follow this one order. A new field must go into equals and hashCode together to keep
     * equal objects hashing alike. handleInactiveCode is not a parameter and keeps its Java
     * default of false.
     */
    public PSConfigurations(
            final String hupdatedGTTime,
            final PSRequestType hPsRequestType,
            final PSLoginType hPsLoginType,
            final PSStreamType hPsStreamType,
            final String hBaseUrl,
            final String hEpgUrl,
            final String hUsername,
            final String hPassword,
            final String hPlaylistName,
            final boolean hIsDefaultLogin,
            final boolean hIsLogin,
            final String hToken,
            final String hStreamId,
            final String hTvArchiveId,
            final String hTmdbApiKey,
            final String hOmdbApiKey,
            final String hOmdbMovieTitle,
            final String hOmdbSeriesTitle,
            final String hOmdbSeasonTitle,
            final String hOmdbEpisodeTitle,
            final String hTmdbId,
            final String hTmdbTitle,
            final String hTmdbSearchWord,
            final String hLoginCode,
            final String hMacAddress,
            final String hMacKey,
            final String hIpAddress,
            final String hDeviceType,
            final String hReSellerCode,
            final String hAppName,
            final String hMacType,
            final String hApplicationId,
            final String hAppCode,
            final boolean hIsDebug,
            final String hDnsName,
            final String hPlaylistId,
            final String hUserId,
            final String hUserPin,
            final PSPlaylistType hPlaylistType,
            final long hUid,
            final PSConnectionType hConnectionType,
            final boolean hIsUpdateConnection,
            final Integer hDnsId,
            final int hWithTmdbInfo,
            final boolean hCheckStatusOnly,
            final boolean hDeletePlaylistOnExpire,
            final boolean hDeletePlaylistOnCodeDelete,
            final boolean hCheckCodeStatusOnly
    ) {
        this.updatedGTTime = hupdatedGTTime;
        this.requestType = hPsRequestType;
        this.loginType = hPsLoginType;
        this.streamType = hPsStreamType;
        this.baseUrl = hBaseUrl;
        this.epgUrl = hEpgUrl;
        this.username = hUsername;
        this.password = hPassword;
        this.playlistName = hPlaylistName;
        this.isDefaultLogin = hIsDefaultLogin;
        this.isLogin = hIsLogin;
        this.token = hToken;
        this.streamId = hStreamId;
        this.tvArchiveId = hTvArchiveId;
        this.tmdbApiKey = hTmdbApiKey;
        this.omdbApiKey = hOmdbApiKey;
        this.omdbMovieTitle = hOmdbMovieTitle;
        this.omdbSeriesTitle = hOmdbSeriesTitle;
        this.omdbSeasonTitle = hOmdbSeasonTitle;
        this.omdbEpisodeTitle = hOmdbEpisodeTitle;
        this.tmdbId = hTmdbId;
        this.tmdbTitle = hTmdbTitle;
        this.tmdbSearchWord = hTmdbSearchWord;
        this.loginCode = hLoginCode;
        this.macAddress = hMacAddress;
        this.macKey = hMacKey;
        this.ipAddress = hIpAddress;
        this.deviceTypeName = hDeviceType;
        this.reSellerCode = hReSellerCode;
        this.appName = hAppName;
        this.macType = hMacType;
        // Final fields must be assigned here exactly once, or the class will not compile.
        this.applicationId = hApplicationId;
        this.appCode = hAppCode;
        this.isDebug = hIsDebug;
        this.dnsName = hDnsName;
        this.playlistId = hPlaylistId;
        this.userId = hUserId;
        this.userPin = hUserPin;
        this.playlistType = hPlaylistType;
        this.uid = hUid;
        this.connectionType = hConnectionType;
        this.isUpdateConnection = hIsUpdateConnection;
        // No range check is made: any Integer, including null, is accepted.
        this.dnsId = hDnsId;
        this.withTmdbInfo = hWithTmdbInfo;
        this.checkStatusOnly = hCheckStatusOnly;
        this.deletePlaylistOnExpire = hDeletePlaylistOnExpire;
        this.deletePlaylistOnCodeDelete = hDeletePlaylistOnCodeDelete;
        this.checkCodeStatusOnly = hCheckCodeStatusOnly;
    }

    /**
     * Produces an empty configuration for callers that set fields one by one. Every reference is
     * null except connectionType, which is PSConnectionType.DEFAULT, and dnsId, which is -1;
     * booleans are false, uid is 0L and withTmdbInfo is 0. Two instances built this way are equal
     * and hash alike within one run.
     */
    public PSConfigurations() {
        this(null, null, null, null, null, null, null, null, null, false, false, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, null,
                null, null, 0L, PSConnectionType.DEFAULT,
                false, Integer.valueOf(-1), 0, false,
                false, false, false);
    }

    /**
     * Returns -1 after the no-argument constructor, and null only if null was passed in or
     * assigned, so callers that unbox to int must check for null first.
     */
    public final Integer getDnsId() {
        return this.dnsId;
    }

    /**
     * The getters return the public fields unchanged; reading a field directly gives the same
     * value.
     */
    public final String getAppName() {
        return this.appName;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final boolean isUpdateConnection() {
        return this.isUpdateConnection;
    }

    public final String getLoginCode() {
        return this.loginCode;
    }

    /**
     * Checks identity first, then type, then the 48 constructor-set fields in declaration order,
     * returning false at the first difference. Because the class is final, instanceof here accepts
     * only PSConfigurations itself, which keeps equals symmetric. A null argument fails the
     * instanceof test and gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PSConfigurations)) {
            return false;
        } else {
            final PSConfigurations configurations = (PSConfigurations)obj;
            // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
            // unequal; otherwise it calls equals on the first value, so string fields compare by
            // content.
            if (!Intrinsics.areEqual(this.updatedGTTime, configurations.updatedGTTime)) {
                return false;
            } else if (this.requestType != configurations.requestType) {
                return false;
            } else if (this.loginType != configurations.loginType) {
                return false;
            } else if (this.streamType != configurations.streamType) {
                return false;
            } else if (!Intrinsics.areEqual(this.baseUrl, configurations.baseUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.epgUrl, configurations.epgUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, configurations.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.password, configurations.password)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playlistName, configurations.playlistName)) {
                return false;
            } else if (this.isDefaultLogin != configurations.isDefaultLogin) {
                return false;
            } else if (this.isLogin != configurations.isLogin) {
                return false;
            } else if (!Intrinsics.areEqual(this.token, configurations.token)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streamId, configurations.streamId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tvArchiveId, configurations.tvArchiveId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbApiKey, configurations.tmdbApiKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbApiKey, configurations.omdbApiKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbMovieTitle, configurations.omdbMovieTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbSeriesTitle, configurations.omdbSeriesTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbSeasonTitle, configurations.omdbSeasonTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbEpisodeTitle, configurations.omdbEpisodeTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbId, configurations.tmdbId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbTitle, configurations.tmdbTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbSearchWord, configurations.tmdbSearchWord)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loginCode, configurations.loginCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.macAddress, configurations.macAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.macKey, configurations.macKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ipAddress, configurations.ipAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceTypeName, configurations.deviceTypeName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reSellerCode, configurations.reSellerCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appName, configurations.appName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.macType, configurations.macType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.applicationId, configurations.applicationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appCode, configurations.appCode)) {
                return false;
            } else if (this.isDebug != configurations.isDebug) {
                return false;
            } else if (!Intrinsics.areEqual(this.dnsName, configurations.dnsName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playlistId, configurations.playlistId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, configurations.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userPin, configurations.userPin)) {
                return false;
            } else if (this.playlistType != configurations.playlistType) {
                return false;
            } else if (this.uid != configurations.uid) {
                return false;
            } else if (this.connectionType != configurations.connectionType) {
                return false;
            } else if (this.isUpdateConnection != configurations.isUpdateConnection) {
                return false;
            } else if (!Intrinsics.areEqual(this.dnsId, configurations.dnsId)) {
                return false;
            } else if (this.withTmdbInfo != configurations.withTmdbInfo) {
                return false;
            } else if (this.checkStatusOnly != configurations.checkStatusOnly) {
                return false;
            } else if (this.deletePlaylistOnExpire != configurations.deletePlaylistOnExpire) {
                return false;
            } else if (this.deletePlaylistOnCodeDelete != configurations.deletePlaylistOnCodeDelete) {
                return false;
            } else {
                // The last comparison's result is returned directly, so true here means every
                // earlier field check passed.
                return this.checkCodeStatusOnly == configurations.checkCodeStatusOnly;
            }
        }
    }

    public final String getMacKey() {
        return this.macKey;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPlaylistId() {
        return this.playlistId;
    }

    /**
     * Folds the same 48 fields as equals, in the same order, with the usual multiply-by-31-and-add
     * step, so objects that equals accepts hash alike. Null references add 0, and booleans add 1
     * for true and 0 for false. Arithmetic overflow wraps around in int and never throws.
     */
    @Override
    public final int hashCode() {
        int result = this.updatedGTTime == null ? 0 : this.updatedGTTime.hashCode();
        // If updatedGTTime hashed to 3 and requestType were null, the running result after this
        // line would be 3 * 31 + 0 = 93; each later field multiplies the total by 31 again before
        // adding its own part.
        result = result * 31 + (this.requestType == null ? 0 : this.requestType.hashCode());
        result = result * 31 + (this.loginType == null ? 0 : this.loginType.hashCode());
        result = result * 31 + (this.streamType == null ? 0 : this.streamType.hashCode());
        result = result * 31 + (this.baseUrl == null ? 0 : this.baseUrl.hashCode());
        result = result * 31 + (this.epgUrl == null ? 0 : this.epgUrl.hashCode());
        result = result * 31 + (this.username == null ? 0 : this.username.hashCode());
        result = result * 31 + (this.password == null ? 0 : this.password.hashCode());
        result = result * 31 + (this.playlistName == null ? 0 : this.playlistName.hashCode());
        result = result * 31 + (this.isDefaultLogin ? 1 : 0);
        result = result * 31 + (this.isLogin ? 1 : 0);
        result = result * 31 + (this.token == null ? 0 : this.token.hashCode());
        result = result * 31 + (this.streamId == null ? 0 : this.streamId.hashCode());
        result = result * 31 + (this.tvArchiveId == null ? 0 : this.tvArchiveId.hashCode());
        result = result * 31 + (this.tmdbApiKey == null ? 0 : this.tmdbApiKey.hashCode());
        result = result * 31 + (this.omdbApiKey == null ? 0 : this.omdbApiKey.hashCode());
        result = result * 31 + (this.omdbMovieTitle == null ? 0 : this.omdbMovieTitle.hashCode());
        result = result * 31 + (this.omdbSeriesTitle == null ? 0 : this.omdbSeriesTitle.hashCode());
        result = result * 31 + (this.omdbSeasonTitle == null ? 0 : this.omdbSeasonTitle.hashCode());
        result = result * 31 + (this.omdbEpisodeTitle == null ? 0 : this.omdbEpisodeTitle.hashCode());
        result = result * 31 + (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
        result = result * 31 + (this.tmdbTitle == null ? 0 : this.tmdbTitle.hashCode());
        result = result * 31 + (this.tmdbSearchWord == null ? 0 : this.tmdbSearchWord.hashCode());
        result = result * 31 + (this.loginCode == null ? 0 : this.loginCode.hashCode());
        result = result * 31 + (this.macAddress == null ? 0 : this.macAddress.hashCode());
        result = result * 31 + (this.macKey == null ? 0 : this.macKey.hashCode());
        result = result * 31 + (this.ipAddress == null ? 0 : this.ipAddress.hashCode());
        result = result * 31 + (this.deviceTypeName == null ? 0 : this.deviceTypeName.hashCode());
        result = result * 31 + (this.reSellerCode == null ? 0 : this.reSellerCode.hashCode());
        result = result * 31 + (this.appName == null ? 0 : this.appName.hashCode());
        result = result * 31 + (this.macType == null ? 0 : this.macType.hashCode());
        result = result * 31 + (this.applicationId == null ? 0 : this.applicationId.hashCode());
        result = result * 31 + (this.appCode == null ? 0 : this.appCode.hashCode());
        result = result * 31 + (this.isDebug ? 1 : 0);
        result = result * 31 + (this.dnsName == null ? 0 : this.dnsName.hashCode());
        result = result * 31 + (this.playlistId == null ? 0 : this.playlistId.hashCode());
        result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
        result = result * 31 + (this.userPin == null ? 0 : this.userPin.hashCode());
        // Enum hashCode is the identity hash inherited from Object, so this value, and with it the
        // whole result, can differ between JVM runs; these hashes should not be stored or compared
        // across processes.
        result = result * 31 + (this.playlistType == null ? 0 : this.playlistType.hashCode());
        // Long.valueOf(uid).hashCode() equals (int)(uid ^ (uid >>> 32)); a uid of 5 adds 5.
        result = result * 31 + Long.valueOf(this.uid).hashCode();
        // There is no null guard on connectionType: with it null this line throws
        // NullPointerException, while equals still works. The no-argument constructor avoids that
        // by setting DEFAULT.
        result = result * 31 + this.connectionType.hashCode();
        result = result * 31 + (this.isUpdateConnection ? 1 : 0);
        // A dnsId of -1, the default, contributes -1 because Integer.hashCode is the value itself;
        // null contributes 0.
        result = result * 31 + (this.dnsId == null ? 0 : this.dnsId.hashCode());
        result = result * 31 + this.withTmdbInfo;
        result = result * 31 + (this.checkStatusOnly ? 1 : 0);
        result = result * 31 + (this.deletePlaylistOnExpire ? 1 : 0);
        result = result * 31 + (this.deletePlaylistOnCodeDelete ? 1 : 0);
        // The last flag is added after the final multiply, matching the last check in equals.
        return result * 31 + (this.checkCodeStatusOnly ? 1 : 0);
    }

    public final String getPlaylistName() {
        return this.playlistName;
    }

    public final PSPlaylistType getPlaylistType() {
        return this.playlistType;
    }

    public final PSLoginType getLoginType() {
        return this.loginType;
    }

    public final PSStreamType getStreamType() {
        return this.streamType;
    }

    public final String getReSellerCode() {
        return this.reSellerCode;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserPin() {
        return this.userPin;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getUpdatedGTTime() {
        return this.updatedGTTime;
    }

    /**
     * Reads each field into a local and joins them into one string; null values print as the text
     * null. Labels follow the constructor's parameter names, not the field names, so
     * deviceTypeName appears as hDeviceType and requestType as hPsRequestType, while dnsId alone
     * is labelled by its field name. Password, token and key values appear as stored.
     */
    @Override
    public final String toString() {
        String updatedGTTime = this.updatedGTTime;
        PSRequestType requestType = this.requestType;
        PSLoginType loginType = this.loginType;
        PSStreamType streamType = this.streamType;
        String baseUrl = this.baseUrl;
        String epgUrl = this.epgUrl;
        String username = this.username;
        String password = this.password;
        String playlistName = this.playlistName;
        boolean isDefaultLogin = this.isDefaultLogin;
        boolean isLogin = this.isLogin;
        String token = this.token;
        String streamId = this.streamId;
        String tvArchiveId = this.tvArchiveId;
        String tmdbApiKey = this.tmdbApiKey;
        String omdbApiKey = this.omdbApiKey;
        String omdbMovieTitle = this.omdbMovieTitle;
        String omdbSeriesTitle = this.omdbSeriesTitle;
        String omdbSeasonTitle = this.omdbSeasonTitle;
        String omdbEpisodeTitle = this.omdbEpisodeTitle;
        String tmdbId = this.tmdbId;
        String tmdbTitle = this.tmdbTitle;
        String tmdbSearchWord = this.tmdbSearchWord;
        String loginCode = this.loginCode;
        String macAddress = this.macAddress;
        String macKey = this.macKey;
        String ipAddress = this.ipAddress;
        String deviceTypeName = this.deviceTypeName;
        String reSellerCode = this.reSellerCode;
        String appName = this.appName;
        String macType = this.macType;
        String applicationId = this.applicationId;
        String appCode = this.appCode;
        boolean isDebug = this.isDebug;
        String dnsName = this.dnsName;
        String playlistId = this.playlistId;
        String userId = this.userId;
        String userPin = this.userPin;
        PSPlaylistType playlistType = this.playlistType;
        long uid = this.uid;
        PSConnectionType connectionType = this.connectionType;
        boolean isUpdateConnection = this.isUpdateConnection;
        Integer dnsId = this.dnsId;
        int withTmdbInfo = this.withTmdbInfo;
        boolean checkStatusOnly = this.checkStatusOnly;
        boolean deletePlaylistOnExpire = this.deletePlaylistOnExpire;
        boolean deletePlaylistOnCodeDelete = this.deletePlaylistOnCodeDelete;
        boolean checkCodeStatusOnly = this.checkCodeStatusOnly;
        // For a default instance the text begins PSConfigurations(hupdatedGTTime=null,
        // hPsRequestType=null. It later contains hUid=0, then hConnectionType= followed by the
        // DEFAULT constant's toString, then dnsId=-1.
        return "PSConfigurations(hupdatedGTTime="
                + updatedGTTime
                + ", hPsRequestType="
                + requestType
                + ", hPsLoginType="
                + loginType
                + ", hPsStreamType="
                + streamType
                + ", hBaseUrl="
                + baseUrl
                + ", hEpgUrl="
                + epgUrl
                + ", hUsername="
                + username
                + ", hPassword="
                + password
                + ", hPlaylistName="
                + playlistName
                + ", hIsDefaultLogin="
                + isDefaultLogin
                + ", hIsLogin="
                + isLogin
                + ", hToken="
                + token
                + ", hStreamId="
                + streamId
                + ", hTvArchiveId="
                + tvArchiveId
                + ", hTmdbApiKey="
                + tmdbApiKey
                + ", hOmdbApiKey="
                + omdbApiKey
                + ", hOmdbMovieTitle="
                + omdbMovieTitle
                + ", hOmdbSeriesTitle="
                + omdbSeriesTitle
                + ", hOmdbSeasonTitle="
                + omdbSeasonTitle
                + ", hOmdbEpisodeTitle="
                + omdbEpisodeTitle
                + ", hTmdbId="
                + tmdbId
                + ", hTmdbTitle="
                + tmdbTitle
                + ", hTmdbSearchWord="
                + tmdbSearchWord
                + ", hLoginCode="
                + loginCode
                + ", hMacAddress="
                + macAddress
                + ", hMacKey="
                + macKey
                + ", hIpAddress="
                + ipAddress
                + ", hDeviceType="
                + deviceTypeName
                + ", hReSellerCode="
                + reSellerCode
                + ", hAppName="
                + appName
                + ", hMacType="
                + macType
                + ", hApplicationId="
                + applicationId
                + ", hAppCode="
                + appCode
                + ", hIsDebug="
                + isDebug
                + ", hDnsName="
                + dnsName
                + ", hPlaylistId="
                + playlistId
                + ", hUserId="
                + userId
                + ", hUserPin="
                + userPin
                + ", hPlaylistType="
                + playlistType
                + ", hUid="
                + uid
                + ", hConnectionType="
                + connectionType
                + ", hIsUpdateConnection="
                + isUpdateConnection
                + ", dnsId="
                + dnsId
                + ", hWithTmdbInfo="
                + withTmdbInfo
                + ", hCheckStatusOnly="
                + checkStatusOnly
                + ", hDeletePlaylistOnExpire="
                + deletePlaylistOnExpire
                + ", hDeletePlaylistOnCodeDelete="
                + deletePlaylistOnCodeDelete
                + ", hCheckCodeStatusOnly="
                + checkCodeStatusOnly
                + ")";
    }
}
