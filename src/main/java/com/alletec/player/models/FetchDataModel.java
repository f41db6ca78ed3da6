package com.alletec.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;

/**
 * What the download screen (FetchDataActivity) is asked to fetch and where it goes after: passed
 * in the intent as FETCH_DATA_MODEL. mediaType is one of LIVE, EPG, VOD, SERIES (null: all);
 * mediaTypes, when set, queues several.
 */
public class FetchDataModel implements Parcelable {
    public boolean fromMain;
    public boolean fromSetting;
    public boolean fromDashboard;
    public boolean jumpToDashboard;
    public boolean refreshAll;
    public boolean refreshEpg;
    public boolean m3u;
    private String m3uUrl;
    private String mediaType;
    private ArrayList<PSStreamType> mediaTypes;

    public FetchDataModel() {
    }

    public boolean isFromMain() { return fromMain; }
    public void setFromMain(boolean value) { fromMain = value; }
    public boolean isFromSetting() { return fromSetting; }
    public void setFromSetting(boolean value) { fromSetting = value; }
    public boolean isFromDashboard() { return fromDashboard; }
    public void setFromDashboard(boolean value) { fromDashboard = value; }
    public boolean isJumpToDashboard() { return jumpToDashboard; }
    public void setJumpToDashboard(boolean value) { jumpToDashboard = value; }
    public boolean isRefreshAll() { return refreshAll; }
    public void setRefreshAll(boolean value) { refreshAll = value; }
    public boolean isRefreshEpg() { return refreshEpg; }
    public void setRefreshEpg(boolean value) { refreshEpg = value; }
    public boolean isM3u() { return m3u; }
    public void setM3u(boolean value) { m3u = value; }
    public String getM3uUrl() { return m3uUrl; }
    public void setM3uUrl(String value) { m3uUrl = value; }
    public String getMediaType() { return mediaType; }
    public void setMediaType(String value) { mediaType = value; }
    public ArrayList<PSStreamType> getMediaTypes() { return mediaTypes; }
    public void setMediaTypes(ArrayList<PSStreamType> value) { mediaTypes = value; }

    /**
     * Reads exactly in the order writeToParcel writes: seven flag bytes, m3uUrl, mediaType, then
     * the type names. A change to one side must be mirrored in the other.
     */
    protected FetchDataModel(Parcel in) {
        fromMain = in.readByte() != 0;
        fromSetting = in.readByte() != 0;
        fromDashboard = in.readByte() != 0;
        jumpToDashboard = in.readByte() != 0;
        refreshAll = in.readByte() != 0;
        refreshEpg = in.readByte() != 0;
        m3u = in.readByte() != 0;
        m3uUrl = in.readString();
        mediaType = in.readString();
        // A null list stays null, so "no queue" survives the round trip, while an empty list comes
        // back empty. A name with no matching PSStreamType constant makes valueOf throw
        // IllegalArgumentException.
        ArrayList<String> names = in.createStringArrayList();
        if (names != null) {
            mediaTypes = new ArrayList<>();
            for (String name : names) mediaTypes.add(PSStreamType.valueOf(name));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes as one byte, 1 or 0; the reader takes any non-zero byte as true.
        dest.writeByte((byte) (fromMain ? 1 : 0));
        dest.writeByte((byte) (fromSetting ? 1 : 0));
        dest.writeByte((byte) (fromDashboard ? 1 : 0));
        dest.writeByte((byte) (jumpToDashboard ? 1 : 0));
        dest.writeByte((byte) (refreshAll ? 1 : 0));
        dest.writeByte((byte) (refreshEpg ? 1 : 0));
        dest.writeByte((byte) (m3u ? 1 : 0));
        dest.writeString(m3uUrl);
        dest.writeString(mediaType);
        // The enum travels as constant names, e.g. [LIVE, VOD] becomes "LIVE", "VOD". No list is
        // written as a null list, not an empty one.
        ArrayList<String> names = null;
        if (mediaTypes != null) {
            names = new ArrayList<>();
            for (PSStreamType type : mediaTypes) names.add(type.name());
        }
        dest.writeStringList(names);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FetchDataModel> CREATOR = new Creator<FetchDataModel>() {
        @Override
        public FetchDataModel createFromParcel(Parcel in) {
            return new FetchDataModel(in);
        }

        @Override
        public FetchDataModel[] newArray(int size) {
            return new FetchDataModel[size];
        }
    };
}
