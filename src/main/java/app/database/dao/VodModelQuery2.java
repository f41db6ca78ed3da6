/*
 * Runs a Room query on the VodDaoImpl's database and builds one VodModel per row. All 44 column
 * indexes are found by name before iterating. Each row's values are read into locals with the type
 * of the matching constructor argument, and the finished object is appended to a list sized from
 * the row count. Nullable text goes through an isNull check, numbers are read directly, and five
 * integer flags become booleans; the cursor and the query are freed in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Declared as a raw Callable, so the list comes back as Object and the caller casts it.
 */
public final class VodModelQuery2 implements Callable {
    /**
     * Used only for its database field.
     */
    public final VodDaoImpl dao;
    /**
     * Given to this object for one run; call() releases it in its finally block.
     */
    public final RoomSQLiteQuery query;
    public VodModelQuery2(VodDaoImpl dao, RoomSQLiteQuery query){
        this.dao=dao;this.query=query;
    }
    @Override
    public final Object call(){
        // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
        // signal.
        Cursor _cursor=DBUtil.query(dao.database,query,false,null);
        try{
            // Indexes are resolved once rather than per row. A column absent from the result
            // throws IllegalArgumentException here, before the list is created, and extra columns
            // are ignored.
            int _cursorIndexOfUid=CursorUtil.getColumnIndexOrThrow(_cursor,"uid");
            int _cursorIndexOfConnectionId=CursorUtil.getColumnIndexOrThrow(_cursor,"connectionId");
            int _cursorIndexOfNum=CursorUtil.getColumnIndexOrThrow(_cursor,"num");
            int _cursorIndexOfChannelCount=CursorUtil.getColumnIndexOrThrow(_cursor,"channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex=CursorUtil.getColumnIndexOrThrow(_cursor,"default_category_index");
            int _cursorIndexOfCategoryId=CursorUtil.getColumnIndexOrThrow(_cursor,"category_id");
            int _cursorIndexOfCategoryName=CursorUtil.getColumnIndexOrThrow(_cursor,"category_name");
            int _cursorIndexOfStreamType=CursorUtil.getColumnIndexOrThrow(_cursor,"stream_type");
            int _cursorIndexOfStreamId=CursorUtil.getColumnIndexOrThrow(_cursor,"stream_id");
            int _cursorIndexOfName=CursorUtil.getColumnIndexOrThrow(_cursor,"name");
            int _cursorIndexOfStreamIcon=CursorUtil.getColumnIndexOrThrow(_cursor,"stream_icon");
            int _cursorIndexOfYear=CursorUtil.getColumnIndexOrThrow(_cursor,"year");
            int _cursorIndexOfRating=CursorUtil.getColumnIndexOrThrow(_cursor,"rating");
            int _cursorIndexOfRating5Based=CursorUtil.getColumnIndexOrThrow(_cursor,"rating_5based");
            // added is kept as text; the cursor turns a stored integer into its decimal string
            // when read this way.
            int _cursorIndexOfAdded=CursorUtil.getColumnIndexOrThrow(_cursor,"added");
            int _cursorIndexOfCustomSid=CursorUtil.getColumnIndexOrThrow(_cursor,"custom_sid");
            int _cursorIndexOfContainerExtension=CursorUtil.getColumnIndexOrThrow(_cursor,"container_extension");
            int _cursorIndexOfDirectSource=CursorUtil.getColumnIndexOrThrow(_cursor,"direct_source");
            // userAgent uses camel case while most columns use underscores; each name must match
            // the table column exactly.
            int _cursorIndexOfUserAgent=CursorUtil.getColumnIndexOrThrow(_cursor,"userAgent");
            // is_adult comes before parental_control here, the reverse of SeriesModelQuery; the
            // order of lookups has no effect because each index comes from the name.
            int _cursorIndexOfIsAdult=CursorUtil.getColumnIndexOrThrow(_cursor,"is_adult");
            int _cursorIndexOfParentalControl=CursorUtil.getColumnIndexOrThrow(_cursor,"parental_control");
            int _cursorIndexOfFavourite=CursorUtil.getColumnIndexOrThrow(_cursor,"favourite");
            int _cursorIndexOfHidden=CursorUtil.getColumnIndexOrThrow(_cursor,"hidden");
            int _cursorIndexOfArchive=CursorUtil.getColumnIndexOrThrow(_cursor,"archive");
            int _cursorIndexOfTmdbId=CursorUtil.getColumnIndexOrThrow(_cursor,"tmdb_id");
            int _cursorIndexOfTmdbLogo=CursorUtil.getColumnIndexOrThrow(_cursor,"tmdb_logo");
            int _cursorIndexOfTmdbBackdrop=CursorUtil.getColumnIndexOrThrow(_cursor,"tmdb_backdrop");
            int _cursorIndexOfGenre=CursorUtil.getColumnIndexOrThrow(_cursor,"genre");
            // This column is release_date, whereas SeriesModelQuery reads releaseDate; the two
            // spellings are not interchangeable.
            int _cursorIndexOfReleaseDate=CursorUtil.getColumnIndexOrThrow(_cursor,"release_date");
            int _cursorIndexOfVideoCodec=CursorUtil.getColumnIndexOrThrow(_cursor,"video_codec");
            int _cursorIndexOfAudioCodec=CursorUtil.getColumnIndexOrThrow(_cursor,"audio_codec");
            int _cursorIndexOfQuality=CursorUtil.getColumnIndexOrThrow(_cursor,"quality");
            // bitrate is numeric and read as a long, unlike the text quality and codec columns
            // beside it.
            int _cursorIndexOfBitrate=CursorUtil.getColumnIndexOrThrow(_cursor,"bitrate");
            int _cursorIndexOfProfileId=CursorUtil.getColumnIndexOrThrow(_cursor,"profileId");
            int _cursorIndexOfProfileUId=CursorUtil.getColumnIndexOrThrow(_cursor,"profileUId");
            int _cursorIndexOfCertification=CursorUtil.getColumnIndexOrThrow(_cursor,"certification");
            int _cursorIndexOfCertificationCountry=CursorUtil.getColumnIndexOrThrow(_cursor,"certification_country");
            int _cursorIndexOfContentKeyword=CursorUtil.getColumnIndexOrThrow(_cursor,"content_keyword");
            int _cursorIndexOfBackdrop=CursorUtil.getColumnIndexOrThrow(_cursor,"backdrop");
            int _cursorIndexOfPlot=CursorUtil.getColumnIndexOrThrow(_cursor,"plot");
            int _cursorIndexOfCast=CursorUtil.getColumnIndexOrThrow(_cursor,"cast");
            // duration is text and duration_sec is a separate number; both are copied as stored,
            // and nothing here derives one from the other.
            int _cursorIndexOfDuration=CursorUtil.getColumnIndexOrThrow(_cursor,"duration");
            int _cursorIndexOfDurationSec=CursorUtil.getColumnIndexOrThrow(_cursor,"duration_sec");
            // To add a column you need a lookup, a read and a constructor argument, each placed in
            // matching order.
            int _cursorIndexOfPlayableLink=CursorUtil.getColumnIndexOrThrow(_cursor,"playable_link");
            // getCount sizes the list exactly, so adding rows never triggers a resize.
            int _resultCount=_cursor.getCount();
            List<VodModel> _result=new ArrayList<>(_resultCount);
            // The loop ends when moveToNext returns false; with zero rows the body never runs and
            // an empty list is returned.
            while(_cursor.moveToNext()){

                    long _item_uid;
                    // Numbers get no isNull check: a NULL uid, connectionId or num is read as 0 by
                    // the Android SQLite cursor.
                    _item_uid=_cursor.getLong(_cursorIndexOfUid);
                    long _item_connectionId;
                    _item_connectionId=_cursor.getLong(_cursorIndexOfConnectionId);
                    long _item_num;
                    _item_num=_cursor.getLong(_cursorIndexOfNum);
                    int _item_channel_count_per_group;
                    _item_channel_count_per_group=_cursor.getInt(_cursorIndexOfChannelCount);
                    int _item_default_category_index;
                    _item_default_category_index=_cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    String _item_category_id;
                    // isNull keeps SQL NULL apart from an empty string, so '' and NULL reach
                    // VodModel as different values.
                    if(_cursor.isNull(_cursorIndexOfCategoryId)){
                       _item_category_id=null;
                    } else{
                       _item_category_id=_cursor.getString(_cursorIndexOfCategoryId);
                    }
                    String _item_category_name;
                    if(_cursor.isNull(_cursorIndexOfCategoryName)){
                       _item_category_name=null;
                    } else{
                       _item_category_name=_cursor.getString(_cursorIndexOfCategoryName);
                    }
                    String _item_stream_type;
                    if(_cursor.isNull(_cursorIndexOfStreamType)){
                       _item_stream_type=null;
                    } else{
                       _item_stream_type=_cursor.getString(_cursorIndexOfStreamType);
                    }
                    String _item_stream_id;
                    if(_cursor.isNull(_cursorIndexOfStreamId)){
                       _item_stream_id=null;
                    } else{
                       _item_stream_id=_cursor.getString(_cursorIndexOfStreamId);
                    }
                    String _item_name;
                    if(_cursor.isNull(_cursorIndexOfName)){
                       _item_name=null;
                    } else{
                       _item_name=_cursor.getString(_cursorIndexOfName);
                    }
                    String _item_stream_icon;
                    if(_cursor.isNull(_cursorIndexOfStreamIcon)){
                       _item_stream_icon=null;
                    } else{
                       _item_stream_icon=_cursor.getString(_cursorIndexOfStreamIcon);
                    }
                    String _item_year;
                    if(_cursor.isNull(_cursorIndexOfYear)){
                       _item_year=null;
                    } else{
                       _item_year=_cursor.getString(_cursorIndexOfYear);
                    }
                    String _item_rating;
                    if(_cursor.isNull(_cursorIndexOfRating)){
                       _item_rating=null;
                    } else{
                       _item_rating=_cursor.getString(_cursorIndexOfRating);
                    }
                    String _item_rating_5based;
                    if(_cursor.isNull(_cursorIndexOfRating5Based)){
                       _item_rating_5based=null;
                    } else{
                       _item_rating_5based=_cursor.getString(_cursorIndexOfRating5Based);
                    }
                    String _item_added;
                    if(_cursor.isNull(_cursorIndexOfAdded)){
                       _item_added=null;
                    } else{
                       _item_added=_cursor.getString(_cursorIndexOfAdded);
                    }
                    String _item_custom_sid;
                    if(_cursor.isNull(_cursorIndexOfCustomSid)){
                       _item_custom_sid=null;
                    } else{
                       _item_custom_sid=_cursor.getString(_cursorIndexOfCustomSid);
                    }
                    String _item_container_extension;
                    if(_cursor.isNull(_cursorIndexOfContainerExtension)){
                       _item_container_extension=null;
                    } else{
                       // container_extension, direct_source and custom_sid are copied as text
                       // without any checks.
                       _item_container_extension=_cursor.getString(_cursorIndexOfContainerExtension);
                    }
                    String _item_direct_source;
                    if(_cursor.isNull(_cursorIndexOfDirectSource)){
                       _item_direct_source=null;
                    } else{
                       _item_direct_source=_cursor.getString(_cursorIndexOfDirectSource);
                    }
                    String _item_userAgent;
                    if(_cursor.isNull(_cursorIndexOfUserAgent)){
                       _item_userAgent=null;
                    } else{
                       _item_userAgent=_cursor.getString(_cursorIndexOfUserAgent);
                    }
                    boolean _item_is_adult;
                    int _tmp;
                    _tmp=_cursor.getInt(_cursorIndexOfIsAdult);
                    // Flag rule: any non-zero integer means true. For example, is_adult 1 or 5
                    // gives true, 0 gives false, and NULL reads as 0 and so gives false.
                    _item_is_adult=_tmp!=0;
                    boolean _item_parental_control;
                    int _tmp_1;
                    _tmp_1=_cursor.getInt(_cursorIndexOfParentalControl);
                    _item_parental_control=_tmp_1!=0;
                    boolean _item_favourite;
                    int _tmp_2;
                    _tmp_2=_cursor.getInt(_cursorIndexOfFavourite);
                    _item_favourite=_tmp_2!=0;
                    boolean _item_hidden;
                    int _tmp_3;
                    _tmp_3=_cursor.getInt(_cursorIndexOfHidden);
                    _item_hidden=_tmp_3!=0;
                    boolean _item_archive;
                    int _tmp_4;
                    _tmp_4=_cursor.getInt(_cursorIndexOfArchive);
                    // favourite, hidden and archive use the same test, so a row with all three
                    // NULL loads with all three false.
                    _item_archive=_tmp_4!=0;
                    String _item_tmdb_id;
                    if(_cursor.isNull(_cursorIndexOfTmdbId)){
                       _item_tmdb_id=null;
                    } else{
                       // tmdb_id is read as text, so a numeric id stored as INTEGER arrives as its
                       // decimal string.
                       _item_tmdb_id=_cursor.getString(_cursorIndexOfTmdbId);
                    }
                    String _item_tmdb_logo;
                    if(_cursor.isNull(_cursorIndexOfTmdbLogo)){
                       _item_tmdb_logo=null;
                    } else{
                       _item_tmdb_logo=_cursor.getString(_cursorIndexOfTmdbLogo);
                    }
                    String _item_tmdb_backdrop;
                    if(_cursor.isNull(_cursorIndexOfTmdbBackdrop)){
                       _item_tmdb_backdrop=null;
                    } else{
                       _item_tmdb_backdrop=_cursor.getString(_cursorIndexOfTmdbBackdrop);
                    }
                    String _item_genre;
                    if(_cursor.isNull(_cursorIndexOfGenre)){
                       _item_genre=null;
                    } else{
                       _item_genre=_cursor.getString(_cursorIndexOfGenre);
                    }
                    String _item_release_date;
                    if(_cursor.isNull(_cursorIndexOfReleaseDate)){
                       _item_release_date=null;
                    } else{
                       _item_release_date=_cursor.getString(_cursorIndexOfReleaseDate);
                    }
                    String _item_video_codec;
                    if(_cursor.isNull(_cursorIndexOfVideoCodec)){
                       _item_video_codec=null;
                    } else{
                       _item_video_codec=_cursor.getString(_cursorIndexOfVideoCodec);
                    }
                    String _item_audio_codec;
                    if(_cursor.isNull(_cursorIndexOfAudioCodec)){
                       _item_audio_codec=null;
                    } else{
                       _item_audio_codec=_cursor.getString(_cursorIndexOfAudioCodec);
                    }
                    String _item_quality;
                    if(_cursor.isNull(_cursorIndexOfQuality)){
                       _item_quality=null;
                    } else{
                       _item_quality=_cursor.getString(_cursorIndexOfQuality);
                    }
                    long _item_bitrate;
                    // A NULL bitrate reads as 0, so callers cannot tell a missing bitrate from a
                    // zero one.
                    _item_bitrate=_cursor.getLong(_cursorIndexOfBitrate);
                    String _item_profileId;
                    if(_cursor.isNull(_cursorIndexOfProfileId)){
                       _item_profileId=null;
                    } else{
                       // profileId is text and profileUId below is a long; both are filled, and
                       // this code does not decide which one identifies the profile.
                       _item_profileId=_cursor.getString(_cursorIndexOfProfileId);
                    }
                    long _item_profileUId;
                    _item_profileUId=_cursor.getLong(_cursorIndexOfProfileUId);
                    String _item_certification;
                    if(_cursor.isNull(_cursorIndexOfCertification)){
                       _item_certification=null;
                    } else{
                       _item_certification=_cursor.getString(_cursorIndexOfCertification);
                    }
                    String _item_certification_country;
                    if(_cursor.isNull(_cursorIndexOfCertificationCountry)){
                       _item_certification_country=null;
                    } else{
                       _item_certification_country=_cursor.getString(_cursorIndexOfCertificationCountry);
                    }
                    String _item_content_keyword;
                    if(_cursor.isNull(_cursorIndexOfContentKeyword)){
                       _item_content_keyword=null;
                    } else{
                       _item_content_keyword=_cursor.getString(_cursorIndexOfContentKeyword);
                    }
                    String _item_backdrop;
                    if(_cursor.isNull(_cursorIndexOfBackdrop)){
                       // backdrop is distinct from tmdb_backdrop; each is read from its own column
                       // into its own slot.
                       _item_backdrop=null;
                    } else{
                       _item_backdrop=_cursor.getString(_cursorIndexOfBackdrop);
                    }
                    String _item_plot;
                    if(_cursor.isNull(_cursorIndexOfPlot)){
                       _item_plot=null;
                    } else{
                       _item_plot=_cursor.getString(_cursorIndexOfPlot);
                    }
                    String _item_cast;
                    if(_cursor.isNull(_cursorIndexOfCast)){
                       _item_cast=null;
                    } else{
                       _item_cast=_cursor.getString(_cursorIndexOfCast);
                    }
                    String _item_duration;
                    if(_cursor.isNull(_cursorIndexOfDuration)){
                       _item_duration=null;
                    } else{
                       _item_duration=_cursor.getString(_cursorIndexOfDuration);
                    }
                    long _item_duration_sec;
                    // duration_sec follows the numeric rule too, so NULL becomes 0 seconds.
                    _item_duration_sec=_cursor.getLong(_cursorIndexOfDurationSec);
                    String _item_playable_link;
                    if(_cursor.isNull(_cursorIndexOfPlayableLink)){
                       _item_playable_link=null;
                    } else{
                       _item_playable_link=_cursor.getString(_cursorIndexOfPlayableLink);
                    }
                    // The 44 arguments are positional and include long runs of Strings, so a
                    // swapped pair still compiles; keep this order identical to the VodModel
                    // constructor.
                    VodModel _item = new VodModel(_item_uid,_item_connectionId,_item_num,_item_channel_count_per_group,_item_default_category_index,_item_category_id,_item_category_name,_item_stream_type,_item_stream_id,_item_name,_item_stream_icon,_item_year,_item_rating,_item_rating_5based,_item_added,_item_custom_sid,_item_container_extension,_item_direct_source,_item_userAgent,_item_is_adult,_item_parental_control,_item_favourite,_item_hidden,_item_archive,_item_tmdb_id,_item_tmdb_logo,_item_tmdb_backdrop,_item_genre,_item_release_date,_item_video_codec,_item_audio_codec,_item_quality,_item_bitrate,_item_profileId,_item_profileUId,_item_certification,_item_certification_country,_item_content_keyword,_item_backdrop,_item_plot,_item_cast,_item_duration,_item_duration_sec,_item_playable_link);
                    // Rows are added in cursor order, so the list follows the query's ORDER BY, if
                    // it has one.
                    _result.add(_item);
               }
            // Reached only after every row is mapped; an exception from any read skips this
            // return, but the finally block still closes the cursor and releases the query.
            return _result;
         }finally{_cursor.close();query.release();}
      }
}
