package com.dorvobex.purplesdk.sdkutils;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest;
import com.dorvobex.purplesdk.sdknums.PSContentType;

import java.util.List;

/**
 * Values of one favourite or history cloud call, gathered by a PMediaMCloudPlaylistRequest
 * builder. The base URL is the media-management cloud URL the SDK was initialised with; every
 * other value stays null (false for the flags) until a builder sets it.
 */
public final class MediaBuilder {
    private final String baseUrl = PurpleSDK.Companion.getUserMediaDataBaseUrl();
    private String profileId;
    private Long profileUId;
    private PSContentType contentType;
    private String contentId;
    private String liveTVUrl;
    private boolean isFavorite;
    private String favName = "";
    private boolean updateLocalDb;
    private List<String> favIds;
    private String favouriteId;
    private String seriesId;
    private Long uId;
    private UpdateHistory updateHistory;
    private List<String> historyIds;
    private BulkFavouriteRequest bulkRequest;

    public String getBaseUrl() { return baseUrl; }

    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }

    public Long getProfileUId() { return profileUId; }
    public void setProfileUId(Long profileUId) { this.profileUId = profileUId; }

    public PSContentType getContentType() { return contentType; }
    public void setContentType(PSContentType contentType) { this.contentType = contentType; }

    public String getContentId() { return contentId; }
    public void setContentOrSeriesId(String contentId) { this.contentId = contentId; }

    public String getLiveTVUrl() { return liveTVUrl; }
    public void setLiveTVUrl(String liveTVUrl) { this.liveTVUrl = liveTVUrl; }

    public boolean getIsFavorite() { return isFavorite; }
    public void setIsFavorite(boolean isFavorite) { this.isFavorite = isFavorite; }

    public String getFavName() { return favName; }
    public void setFavName(String favName) { this.favName = favName; }

    public boolean getUpdateLocalDb() { return updateLocalDb; }
    public void setUpdateLocalDb(boolean updateLocalDb) { this.updateLocalDb = updateLocalDb; }

    public List<String> getFavIds() { return favIds; }
    public void setFavIds(List<String> favIds) { this.favIds = favIds; }

    public String getFavouriteId() { return favouriteId; }
    public void setFavouriteId(String favouriteId) { this.favouriteId = favouriteId; }

    public String getSeriesId() { return seriesId; }
    public void setSeriesId(String seriesId) { this.seriesId = seriesId; }

    public Long getUId() { return uId; }
    public void setUId(Long uId) { this.uId = uId; }

    public UpdateHistory getUpdateHistory() { return updateHistory; }
    public void setUpdateHistory(UpdateHistory updateHistory) { this.updateHistory = updateHistory; }

    public List<String> getHistoryIds() { return historyIds; }
    public void setHistoryIds(List<String> historyIds) { this.historyIds = historyIds; }

    public BulkFavouriteRequest getBulkRequest() { return bulkRequest; }
    public void setBulkRequest(BulkFavouriteRequest bulkRequest) { this.bulkRequest = bulkRequest; }
}
