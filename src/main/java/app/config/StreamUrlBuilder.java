package app.config;

import android.net.Uri;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel;
import com.dorvobex.purplesdk.sdkmodels.Episodes;
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.OSLinkMovieSeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.dorvobex.purplesdk.sdkmodels.mode_code.Livetv;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;

import app.convert.DateUtils;
import app.convert.StringUtils;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Facade for stream URL construction.
 * Each method encapsulates the branching conditions for:
 * - Code Login mode
 * - OneStream mode
 * - Normal/Xtreme mode
 */
public final class StreamUrlBuilder implements KoinComponent {
    /**
     * The session is looked up through Koin on the first getSession() call and then reused for
     * later calls.
     */
    public final Lazy sessionLazy = LazyKt.lazy(new KoinComponentProvider(this));

    public final ClientSession getSession() {
        return (ClientSession) this.sessionLazy.getValue();
    }

    /**
     * Builds a stream URL for live TV, VOD, series, or 24/7 channels.
     *
     * @param streamType The type of stream (LIVE, VOD, SERIES, _247)
     * @param streamId The stream identifier
     * @param extension The file extension
     * @param episodes Optional series episodes data for OneStream mode
     * @return The constructed stream URL or null if it cannot be built
     */
    public final String buildStreamUrl(PSStreamType streamType, String streamId, String extension, Episodes episodes) {
        // The check is case-sensitive and also matches "https". Such an id is returned unchanged,
        // with no extension added.
        if (StringsKt.startsWith(streamId, "http", false)) {
            return streamId;  // Already a complete URL
        }

        // Code login is checked before the login type, so it takes priority even when the login
        // type is ONESTREAM.
        if (getSession().isCodeLogin()) {
            // Code Login Mode: Use server info from the stored login JSON
            ServerInfo serverInfo = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo();
            switch (streamType) {
                case LIVE:
                    return serverInfo.getLivetv().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getLivetv().getUsername() + "/" + serverInfo.getLivetv().getPassword() + "/" + streamId + "." + extension;
                case SERIES:
                    return serverInfo.getShow().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getShow().getUsername() + "/" + serverInfo.getShow().getPassword() + "/" + streamId + "." + extension;
                case VOD:
                    return serverInfo.getMovie().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getMovie().getUsername() + "/" + serverInfo.getMovie().getPassword() + "/" + streamId + "." + extension;
                // The 24/7 path is always "/live/" and does not come from getNm().
                case _247:
                    return serverInfo.getJsonMember247().getUrl() + "/live/" + serverInfo.getJsonMember247().getUsername() + "/" + serverInfo.getJsonMember247().getPassword() + "/" + streamId + "." + extension;
                // Any stream type without its own server block gives null in code login mode.
                default:
                    return null;
            }
        } else if (getSession().getConnectionInfo().getLoginType() == PSLoginType.ONESTREAM) {
            // OneStream Mode: Handle play/link URLs and series episode links
            switch (streamType) {
                // Live OneStream URLs put the code-mode token in place of the username and
                // password, in the form base/play/link/<id>/<token>.<ext>.
                case LIVE:
                    // Live streams always use play/link
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/play/link/" + streamId + "/" + getSession().getConnectionInfo().getCodeModeToken() + "." + extension;
                case SERIES:
                    // Only the first playing link is used. A null or empty list falls through to
                    // the built URL below.
                    ArrayList<OSLinkMovieSeriesModel> playingLink = episodes != null ? episodes.getPlayingLinkList() : null;
                    String episodeLink = null;
                    if (playingLink != null) {
                        OSLinkMovieSeriesModel firstEpisode = (OSLinkMovieSeriesModel) CollectionsKt.firstOrNull(playingLink);
                        if (firstEpisode != null) {
                            episodeLink = firstEpisode.getLink();
                        }
                    }
                    
                    if (episodeLink != null) {
                        // A provided episode link is returned as it is, so the extension is
                        // ignored.
                        streamId = episodeLink;  // Use provided episode link
                    } else if (!StringUtils.isEmptyOrNullText(extension)) {
                        // Build default URL
                        streamId = ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
                    } else {
                        // With no episode link and no extension, nothing usable can be built.
                        return null;
                    }
                    return streamId;
                default:
                    // VOD and others use direct URL
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
            }
        } else {
            // xstream mode
            return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Builds a stream URL for VOD or Series with explicit OneStream link handling.
     * Supports OneStream links and episode-specific URLs.
     *
     * @param streamType The type of stream (LIVE, VOD, SERIES, _247)
     * @param streamId The stream identifier
     * @param extension The file extension
     * @param model Optional VOD media info containing playing links
     * @param episodes Optional series episodes with playing links
     * @return The constructed stream URL or null if it cannot be built
     */
    public final String buildVodOrSeriesUrl(
        PSStreamType streamType,
        String streamId,
        String extension,
        MediaInfoModel model,
        Episodes episodes
    ) {
        // The same pass-through applies as in buildStreamUrl: an id starting with "http" is
        // returned unchanged.
        if (StringsKt.startsWith(streamId, "http", false)) {
            return streamId;  // Already a complete URL
        }

        // Unlike buildStreamUrl, code login here needs a non-empty extension before any URL is
        // built.
        if (getSession().isCodeLogin()) {
            // Code Login Mode
            if (StringUtils.isEmptyOrNullText(extension)) {
                return null;
            }
            ServerInfo serverInfo = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo();
            switch (streamType) {
                case LIVE:
                    return serverInfo.getLivetv().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getLivetv().getUsername() + "/" + serverInfo.getLivetv().getPassword() + "/" + streamId + "." + extension;
                case SERIES:
                    return serverInfo.getShow().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getShow().getUsername() + "/" + serverInfo.getShow().getPassword() + "/" + streamId + "." + extension;
                case VOD:
                    return serverInfo.getMovie().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getMovie().getUsername() + "/" + serverInfo.getMovie().getPassword() + "/" + streamId + "." + extension;
                case _247:
                    return serverInfo.getJsonMember247().getUrl() + "/live/" + serverInfo.getJsonMember247().getUsername() + "/" + serverInfo.getJsonMember247().getPassword() + "/" + streamId + "." + extension;
                default:
                    return null;
            }
        } else if (getSession().getConnectionInfo().getLoginType() == PSLoginType.ONESTREAM) {
            // OneStream Mode
            switch (streamType) {
                // A VOD playing link comes from the media model, not from the episodes.
                case VOD:
                    // VOD in OneStream mode uses playing link list
                    ArrayList<OSLinkMovieSeriesModel> vodLinks = model != null ? model.getPlayingLinkList() : null;
                    String vodLink = null;
                    if (vodLinks != null) {
                        OSLinkMovieSeriesModel firstVod = (OSLinkMovieSeriesModel) CollectionsKt.firstOrNull(vodLinks);
                        if (firstVod != null) {
                            vodLink = firstVod.getLink();
                        }
                    }
                    
                    // A direct link wins over a built URL. Without either a link or an extension
                    // the result is null.
                    if (vodLink != null) {
                        return vodLink;
                    } else if (!StringUtils.isEmptyOrNullText(extension)) {
                        return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
                    } else {
                        return null;
                    }
                // Series links come only from the episodes argument, never from the media model.
                case SERIES:
                    // Series in OneStream mode uses episode link list
                    ArrayList<OSLinkMovieSeriesModel> episodeLinks = episodes != null ? episodes.getPlayingLinkList() : null;
                    String episodeLink = null;
                    if (episodeLinks != null) {
                        OSLinkMovieSeriesModel firstEpisode = (OSLinkMovieSeriesModel) CollectionsKt.firstOrNull(episodeLinks);
                        if (firstEpisode != null) {
                            episodeLink = firstEpisode.getLink();
                        }
                    }
                    
                    if (episodeLink != null) {
                        return episodeLink;
                    } else if (!StringUtils.isEmptyOrNullText(extension)) {
                        return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
                    } else {
                        return null;
                    }
                // In OneStream mode, LIVE uses the credential path here, not the play/link token
                // form that buildStreamUrl uses.
                case LIVE:
                default:
                    // Live and unknown use direct URL
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
            }
        } else {
            // xstream mode
            return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + extension;
        }
    }

    /**
     * Builds a stream URL for movies.
     * In OneStream mode a playing link is used when present; otherwise the extension
     * after the last dot of the second extension argument selects a play/link URL.
     *
     * @param streamType The type of stream (LIVE, VOD, SERIES, _247)
     * @param streamId The stream identifier
     * @param movieExtension The file extension
     * @param movieExtensionForPlayingOS Name whose part after the last dot is used as extension in OneStream mode
     * @param model Optional VOD media info with playing links
     * @return The constructed stream URL or null if it cannot be built
     */
    public final String buildMovieUrl(
        PSStreamType streamType,
        String streamId,
        String movieExtension,
        String movieExtensionForPlayingOS,
        MediaInfoModel model
    ) {
        // A stream id that is already a full URL skips every mode branch.
        if (StringsKt.startsWith(streamId, "http", false)) {
            return streamId;  // Already a complete URL
        }

        // Code login always uses the movie server block, whatever streamType is passed. Only the
        // path segment comes from streamType.
        if (getSession().isCodeLogin()) {
            // Code Login Mode
            if (StringUtils.isEmptyOrNullText(movieExtension)) {
                return null;
            }
            ServerInfo serverInfo = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo();
            return serverInfo.getMovie().getUrl() + "/" + streamType.getNm() + "/" + serverInfo.getMovie().getUsername() + "/" + serverInfo.getMovie().getPassword() + "/" + streamId + "." + movieExtension;
        } else if (getSession().getConnectionInfo().getLoginType() == PSLoginType.ONESTREAM) {
            // OneStream Mode - check if we have a playing link
            ArrayList<OSLinkMovieSeriesModel> playingLinks = model != null ? model.getPlayingLinkList() : null;
            String playingMediaLink = null;
            if (playingLinks != null) {
                OSLinkMovieSeriesModel firstLink = (OSLinkMovieSeriesModel) CollectionsKt.firstOrNull(playingLinks);
                if (firstLink != null) {
                    playingMediaLink = firstLink.getLink();
                }
            }
            
            // When a first link exists, the method returns the link read from the model's list.
            if (playingMediaLink != null) {
                ArrayList<OSLinkMovieSeriesModel> currentLinks = model.getPlayingLinkList();
                if (currentLinks != null) {
                    OSLinkMovieSeriesModel currentFirst = (OSLinkMovieSeriesModel) CollectionsKt.firstOrNull(currentLinks);
                    if (currentFirst != null) {
                        return currentFirst.getLink();
                    }
                }
                return null;
            } else if (movieExtensionForPlayingOS != null) {
                // This keeps the text after the last dot, for example "film.mkv" gives "mkv". With
                // no dot the result is "".
                String cleanExtension = StringsKt.substringAfterLast(movieExtensionForPlayingOS, '.', "");
                // A non-empty extension selects the token-based play/link URL.
                if (!Intrinsics.areEqual(cleanExtension, "")) {
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/play/link/" + streamId + "/" + getSession().getConnectionInfo().getCodeModeToken() + "." + cleanExtension;
                } else {
                    // An empty extension falls back to the username/password path, and the URL
                    // then ends with ".".
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + cleanExtension;
                }
            } else {
                // Fallback to direct URL
                return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + movieExtension;
            }
        } else {
            // xstream mode
            return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), streamType) + "/" + streamType.getNm() + "/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + streamId + "." + movieExtension;
        }
    }

    /**
     * Builds a catchup (timeshift) stream URL.
     * Supports both playerapi and streaming modes, each with Code Login and xstream variants.
     *
     * @param catchup The catchup show model with timing information
     * @param fetchViaPlayerapi Whether to use playerapi (true) or streaming mode (false)
     * @param extension The file extension for the play/link_archive URL
     * @return The constructed catchup URL or null if the start time cannot be formatted
     */
    public final String buildCatchupUrl(
        CatchupShowModel catchup,
        boolean fetchViaPlayerapi,
        String extension
    ) {
        // Timestamps are divided by 60, so the duration is in minutes. For example, 3600 s gives
        // 60. The division truncates, so 90 s gives 1.
        long duration = (catchup.getStop_timestamp() - catchup.getStart_timestamp()) / 60;
        // The start time is taken from the formatted start field, not from start_timestamp.
        String startTimestamp = DateUtils.toTimeshiftStart(catchup.getStart());
        
        // Without a usable start time no timeshift URL is built.
        if (startTimestamp == null) {
            return null;
        }

        // Playerapi mode sends the start and duration as query parameters of timeshift.php.
        if (fetchViaPlayerapi) {
            // Playerapi Mode
            if (getSession().isCodeLogin()) {
                Livetv tv = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
                // Code login takes its host and credentials from the livetv block only.
                return tv.getUrl() + "/streaming/timeshift.php?username=" + Uri.encode(tv.getUsername()) + "&password=" + Uri.encode(tv.getPassword()) + "&stream=" + catchup.getStream_id() + "&start=" + startTimestamp + "&duration=" + duration;
            } else {
                // CATCHUP is passed so that the resolver picks the host used for catchup.
                return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/streaming/timeshift.php?username=" + Uri.encode(getSession().getConnectionInfo().getUsername()) + "&password=" + Uri.encode(getSession().getConnectionInfo().getPassword()) + "&stream=" + catchup.getStream_id() + "&start=" + startTimestamp + "&duration=" + duration;
            }
        } else {
            // Streaming Mode
            if (getSession().isCodeLogin()) {
                Livetv tv2 = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
                return tv2.getUrl() + "/timeshift/" + tv2.getUsername() + "/" + tv2.getPassword() + "/" + duration + "/" + startTimestamp + "/" + catchup.getStream_id() + ".ts";
            } else {
                // A non-blank code-mode token switches the URL to the archive form, and only that
                // form uses the extension argument.
                String codeModeToken = getSession().getConnectionInfo().getCodeModeToken();
                if (codeModeToken != null && !StringsKt.isBlank(codeModeToken)) {
                    // The archive URL uses tv_archive_id rather than stream_id, and duration
                    // carries a "duration_" prefix.
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/play/link_archive/" + catchup.getTv_archive_id() + "/" + getSession().getConnectionInfo().getCodeModeToken() + "/" + startTimestamp + "/duration_" + duration + "." + extension;
                } else {
                    // Without a token the path order is duration, then start, then stream id,
                    // always with ".ts".
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/timeshift/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + duration + "/" + startTimestamp + "/" + catchup.getStream_id() + ".ts";
                }
            }
        }
    }

    /**
     * Builds a live channel timeshift URL for a specific channel at a given time.
     * Supports both playerapi and streaming modes, each with Code Login and xstream variants.
     *
     * @param epg The live channel model with timing information
     * @param fetchViaPlayerapi Whether to use playerapi (true) or streaming mode (false)
     * @return The constructed live channel URL or null if the start time cannot be formatted
     */
    public final String buildLiveChannelUrl(
        LiveChannelModelForSc epg,
        boolean fetchViaPlayerapi
    ) {
        // Channel times are in milliseconds, so dividing by 60000 gives minutes. For example,
        // 5,400,000 ms gives 90.
        long duration = (epg.getEnd_time() - epg.getStart_time()) / 60000;
        // The start time is formatted from the millisecond value, unlike buildCatchupUrl, which
        // uses a string field.
        String startTimestamp = DateUtils.formatTimeshiftStart(epg.getStart_time());
        
        // A start time that cannot be formatted makes the whole method return null.
        if (startTimestamp != null) {
            if (fetchViaPlayerapi) {
                // Playerapi Mode
                if (getSession().isCodeLogin()) {
                    Livetv tv = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
                    return tv.getUrl() + "/streaming/timeshift.php?username=" + Uri.encode(tv.getUsername()) + "&password=" + Uri.encode(tv.getPassword()) + "&stream=" + epg.getStream_id() + "&start=" + startTimestamp + "&duration=" + duration;
                } else {
                    // The query order (username, password, stream, start, duration) matches
                    // buildCatchupUrl.
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/streaming/timeshift.php?username=" + Uri.encode(getSession().getConnectionInfo().getUsername()) + "&password=" + Uri.encode(getSession().getConnectionInfo().getPassword()) + "&stream=" + epg.getStream_id() + "&start=" + startTimestamp + "&duration=" + duration;
                }
            } else {
                // Streaming Mode
                if (getSession().isCodeLogin()) {
                    Livetv tv = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
                    return tv.getUrl() + "/timeshift/" + tv.getUsername() + "/" + tv.getPassword() + "/" + duration + "/" + startTimestamp + "/" + epg.getStream_id() + ".ts";
                } else {
                    // The streaming path always ends in ".ts", whatever the stream type.
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/timeshift/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + duration + "/" + startTimestamp + "/" + epg.getStream_id() + ".ts";
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Builds an EPG timeshift URL for a specific time slot of a stream.
     * Supports both playerapi and streaming modes, each with Code Login and xstream variants.
     *
     * @param epg The EPG model description with timing information
     * @param streamId The stream identifier
     * @param fetchViaPlayerapi Whether to use playerapi (true) or streaming mode (false)
     * @return The constructed EPG URL or null if the start time cannot be formatted
     */
    public final String buildEpgUrl(
        EPGModelDescription epg,
        String streamId,
        boolean fetchViaPlayerapi
    ) {
        // EPG times are in milliseconds. For example, 1,800,000 ms gives a 30-minute duration, and
        // the division truncates partial minutes.
        long duration = (epg.getEnd_time() - epg.getStart_time()) / 60000;
        // Formatting matches buildLiveChannelUrl, so the same slot gives the same start segment.
        String startTimestamp = DateUtils.formatTimeshiftStart(epg.getStart_time());
        
        if (startTimestamp != null) {
            if (fetchViaPlayerapi) {
                // Playerapi Mode
                if (getSession().isCodeLogin()) {
                    Livetv tv = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
                    // The stream id comes from the caller here, not from the EPG model.
                    return tv.getUrl() + "/streaming/timeshift.php?username=" + Uri.encode(tv.getUsername()) + "&password=" + Uri.encode(tv.getPassword()) + "&stream=" + streamId + "&start=" + startTimestamp + "&duration=" + duration;
                } else {
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/streaming/timeshift.php?username=" + Uri.encode(getSession().getConnectionInfo().getUsername()) + "&password=" + Uri.encode(getSession().getConnectionInfo().getPassword()) + "&stream=" + streamId + "&start=" + startTimestamp + "&duration=" + duration;
                }
            } else {
                // Streaming Mode
                if (getSession().isCodeLogin()) {
                    Livetv tv = new Gson().fromJson(getSession().getConnectionInfo().getCodeLoginData(), ModelServerInfo.class).getServerInfo().getLivetv();
                    return tv.getUrl() + "/timeshift/" + tv.getUsername() + "/" + tv.getPassword() + "/" + duration + "/" + startTimestamp + "/" + streamId + ".ts";
                } else {
                    // There is no code-mode token branch here, unlike buildCatchupUrl.
                    return ConnectionInfoResolver.resolveDns(getSession().getConnectionInfo(), PSStreamType.CATCHUP) + "/timeshift/" + getSession().getConnectionInfo().getUsername() + "/" + getSession().getConnectionInfo().getPassword() + "/" + duration + "/" + startTimestamp + "/" + streamId + ".ts";
                }
            }
        } else {
            return null;
        }
    }
}
