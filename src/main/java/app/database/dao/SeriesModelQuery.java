/*
 * Runs a Room query on the CategoryNameDao's database and turns every row into a SeriesModel. The
 * 37 column positions are resolved by name once, before the loop; each row is then read into
 * locals and passed to the SeriesModel constructor in a fixed order. Text columns keep SQL NULL as
 * null, numeric columns are read directly, and five integer columns become booleans through a
 * non-zero test. The cursor is closed and the query released in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable, so call() returns Object and callers cast it to a list of SeriesModel.
 */
public final class SeriesModelQuery implements Callable {
    /**
     * Only its database field is used, to open the cursor.
     */
    public final CategoryNameDao dao;
    /**
     * Released in call()'s finally block, after which it must not be run again.
     */
    public final RoomSQLiteQuery query;
    public SeriesModelQuery(CategoryNameDao dao, RoomSQLiteQuery query){
        this.dao=dao;this.query=query;
    }
    @Override
    public final Object call(){
        // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
        // signal.
        Cursor _cursor=DBUtil.query(dao.database,query,false,null);
        try{
            // Looked up by name, so the SELECT may list columns in any order. A missing column
            // throws IllegalArgumentException before any row is read, so the query must return all
            // 37.
            int _cursorIndexOfUid=CursorUtil.getColumnIndexOrThrow(_cursor,"uid");
            int _cursorIndexOfConnectionId=CursorUtil.getColumnIndexOrThrow(_cursor,"connectionId");
            int _cursorIndexOfNum=CursorUtil.getColumnIndexOrThrow(_cursor,"num");
            int _cursorIndexOfChannelCount=CursorUtil.getColumnIndexOrThrow(_cursor,"channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex=CursorUtil.getColumnIndexOrThrow(_cursor,"default_category_index");
            int _cursorIndexOfCategoryId=CursorUtil.getColumnIndexOrThrow(_cursor,"category_id");
            int _cursorIndexOfCategoryName=CursorUtil.getColumnIndexOrThrow(_cursor,"category_name");
            int _cursorIndexOfName=CursorUtil.getColumnIndexOrThrow(_cursor,"name");
            int _cursorIndexOfSeriesId=CursorUtil.getColumnIndexOrThrow(_cursor,"series_id");
            int _cursorIndexOfStreamType=CursorUtil.getColumnIndexOrThrow(_cursor,"stream_type");
            int _cursorIndexOfPlot=CursorUtil.getColumnIndexOrThrow(_cursor,"plot");
            int _cursorIndexOfCast=CursorUtil.getColumnIndexOrThrow(_cursor,"cast");
            int _cursorIndexOfDirector=CursorUtil.getColumnIndexOrThrow(_cursor,"director");
            int _cursorIndexOfGenre=CursorUtil.getColumnIndexOrThrow(_cursor,"genre");
            // Spelled releaseDate in camel case, so the table's column must use exactly that
            // spelling.
            int _cursorIndexOfReleaseDate=CursorUtil.getColumnIndexOrThrow(_cursor,"releaseDate");
            int _cursorIndexOfLastModified=CursorUtil.getColumnIndexOrThrow(_cursor,"last_modified");
            int _cursorIndexOfYear=CursorUtil.getColumnIndexOrThrow(_cursor,"year");
            int _cursorIndexOfRating=CursorUtil.getColumnIndexOrThrow(_cursor,"rating");
            int _cursorIndexOfRating5Based=CursorUtil.getColumnIndexOrThrow(_cursor,"rating_5based");
            int _cursorIndexOfBackdrop=CursorUtil.getColumnIndexOrThrow(_cursor,"backdrop");
            int _cursorIndexOfYoutubeTrailer=CursorUtil.getColumnIndexOrThrow(_cursor,"youtube_trailer");
            int _cursorIndexOfEpisodeRunTime=CursorUtil.getColumnIndexOrThrow(_cursor,"episode_run_time");
            int _cursorIndexOfCover=CursorUtil.getColumnIndexOrThrow(_cursor,"cover");
            int _cursorIndexOfUserAgent=CursorUtil.getColumnIndexOrThrow(_cursor,"userAgent");
            // This is the same column that ParentalControlUpdate recomputes in the SeriesModel
            // table.
            int _cursorIndexOfParentalControl=CursorUtil.getColumnIndexOrThrow(_cursor,"parental_control");
            int _cursorIndexOfFavourite=CursorUtil.getColumnIndexOrThrow(_cursor,"favourite");
            int _cursorIndexOfHidden=CursorUtil.getColumnIndexOrThrow(_cursor,"hidden");
            int _cursorIndexOfArchive=CursorUtil.getColumnIndexOrThrow(_cursor,"archive");
            int _cursorIndexOfTmdbId=CursorUtil.getColumnIndexOrThrow(_cursor,"tmdb_id");
            int _cursorIndexOfTmdbLogo=CursorUtil.getColumnIndexOrThrow(_cursor,"tmdb_logo");
            int _cursorIndexOfTmdbBackdrop=CursorUtil.getColumnIndexOrThrow(_cursor,"tmdb_backdrop");
            int _cursorIndexOfIsAdult=CursorUtil.getColumnIndexOrThrow(_cursor,"is_adult");
            // profileId and profileUId are both read; ParentalControlUpdate matches rows on one or
            // the other, depending on whether its profile-filter value is null.
            int _cursorIndexOfProfileId=CursorUtil.getColumnIndexOrThrow(_cursor,"profileId");
            int _cursorIndexOfProfileUId=CursorUtil.getColumnIndexOrThrow(_cursor,"profileUId");
            int _cursorIndexOfCertification=CursorUtil.getColumnIndexOrThrow(_cursor,"certification");
            int _cursorIndexOfCertificationCountry=CursorUtil.getColumnIndexOrThrow(_cursor,"certification_country");
            int _cursorIndexOfContentKeyword=CursorUtil.getColumnIndexOrThrow(_cursor,"content_keyword");
            int _resultCount=_cursor.getCount();
            List<SeriesModel> _result=new ArrayList<>(_resultCount);
            // The cursor starts before the first row, so moveToNext reads row one first and
            // returns false when rows run out; an empty result yields an empty list.
            while(_cursor.moveToNext()){

                    long _item_uid;
                    // Read without a NULL check: an Android SQLite cursor returns a NULL integer
                    // as 0, so a NULL uid cannot be told apart from 0.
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
                    // Text columns test isNull first, so SQL NULL maps to a null field while an
                    // empty string stays empty.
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
                    String _item_name;
                    if(_cursor.isNull(_cursorIndexOfName)){
                       _item_name=null;
                    } else{
                       _item_name=_cursor.getString(_cursorIndexOfName);
                    }
                    String _item_series_id;
                    if(_cursor.isNull(_cursorIndexOfSeriesId)){
                       _item_series_id=null;
                    } else{
                       _item_series_id=_cursor.getString(_cursorIndexOfSeriesId);
                    }
                    String _item_stream_type;
                    if(_cursor.isNull(_cursorIndexOfStreamType)){
                       _item_stream_type=null;
                    } else{
                       _item_stream_type=_cursor.getString(_cursorIndexOfStreamType);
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
                    String _item_director;
                    if(_cursor.isNull(_cursorIndexOfDirector)){
                       _item_director=null;
                    } else{
                       _item_director=_cursor.getString(_cursorIndexOfDirector);
                    }
                    String _item_genre;
                    if(_cursor.isNull(_cursorIndexOfGenre)){
                       _item_genre=null;
                    } else{
                       _item_genre=_cursor.getString(_cursorIndexOfGenre);
                    }
                    String _item_releaseDate;
                    if(_cursor.isNull(_cursorIndexOfReleaseDate)){
                       _item_releaseDate=null;
                    } else{
                       _item_releaseDate=_cursor.getString(_cursorIndexOfReleaseDate);
                    }
                    String _item_last_modified;
                    if(_cursor.isNull(_cursorIndexOfLastModified)){
                       _item_last_modified=null;
                    } else{
                       // last_modified is kept as text; no date parsing happens here.
                       _item_last_modified=_cursor.getString(_cursorIndexOfLastModified);
                    }
                    String _item_year;
                    if(_cursor.isNull(_cursorIndexOfYear)){
                       _item_year=null;
                    } else{
                       // year, rating and rating_5based are read as strings even if stored as
                       // numbers, since the cursor converts a stored number to its text form.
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
                    String _item_backdrop;
                    if(_cursor.isNull(_cursorIndexOfBackdrop)){
                       _item_backdrop=null;
                    } else{
                       _item_backdrop=_cursor.getString(_cursorIndexOfBackdrop);
                    }
                    String _item_youtube_trailer;
                    if(_cursor.isNull(_cursorIndexOfYoutubeTrailer)){
                       _item_youtube_trailer=null;
                    } else{
                       _item_youtube_trailer=_cursor.getString(_cursorIndexOfYoutubeTrailer);
                    }
                    String _item_episode_run_time;
                    if(_cursor.isNull(_cursorIndexOfEpisodeRunTime)){
                       _item_episode_run_time=null;
                    } else{
                       // episode_run_time also stays text, so any unit or format in it passes
                       // through unchanged.
                       _item_episode_run_time=_cursor.getString(_cursorIndexOfEpisodeRunTime);
                    }
                    String _item_cover;
                    if(_cursor.isNull(_cursorIndexOfCover)){
                       _item_cover=null;
                    } else{
                       _item_cover=_cursor.getString(_cursorIndexOfCover);
                    }
                    String _item_userAgent;
                    if(_cursor.isNull(_cursorIndexOfUserAgent)){
                       _item_userAgent=null;
                    } else{
                       _item_userAgent=_cursor.getString(_cursorIndexOfUserAgent);
                    }
                    boolean _item_parental_control;
                    int _tmp;
                    _tmp=_cursor.getInt(_cursorIndexOfParentalControl);
                    // Any non-zero value counts as true: 1 or 2 gives true, 0 gives false, and
                    // NULL reads as 0 and so gives false.
                    _item_parental_control=_tmp!=0;
                    boolean _item_favourite;
                    int _tmp_1;
                    _tmp_1=_cursor.getInt(_cursorIndexOfFavourite);
                    // favourite, hidden and archive below use the same non-zero test.
                    _item_favourite=_tmp_1!=0;
                    boolean _item_hidden;
                    int _tmp_2;
                    _tmp_2=_cursor.getInt(_cursorIndexOfHidden);
                    _item_hidden=_tmp_2!=0;
                    boolean _item_archive;
                    int _tmp_3;
                    _tmp_3=_cursor.getInt(_cursorIndexOfArchive);
                    _item_archive=_tmp_3!=0;
                    String _item_tmdb_id;
                    if(_cursor.isNull(_cursorIndexOfTmdbId)){
                       _item_tmdb_id=null;
                    } else{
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
                    boolean _item_is_adult;
                    int _tmp_4;
                    _tmp_4=_cursor.getInt(_cursorIndexOfIsAdult);
                    // is_adult is read after the tmdb fields but still goes to its own constructor
                    // slot, since only the index found by name matters.
                    _item_is_adult=_tmp_4!=0;
                    String _item_profileId;
                    if(_cursor.isNull(_cursorIndexOfProfileId)){
                       _item_profileId=null;
                    } else{
                       // profileId is text while profileUId below is a long, matching how
                       // ParentalControlUpdate binds a string against profileId and a long against
                       // profileUId.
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
                    // Arguments are positional and many adjacent ones are Strings, so swapping two
                    // still compiles but puts values in the wrong fields; keep this order
                    // identical to the SeriesModel constructor.
                    SeriesModel _item = new SeriesModel(_item_uid,_item_connectionId,_item_num,_item_channel_count_per_group,_item_default_category_index,_item_category_id,_item_category_name,_item_name,_item_series_id,_item_stream_type,_item_plot,_item_cast,_item_director,_item_genre,_item_releaseDate,_item_last_modified,_item_year,_item_rating,_item_rating_5based,_item_backdrop,_item_youtube_trailer,_item_episode_run_time,_item_cover,_item_userAgent,_item_parental_control,_item_favourite,_item_hidden,_item_archive,_item_tmdb_id,_item_tmdb_logo,_item_tmdb_backdrop,_item_is_adult,_item_profileId,_item_profileUId,_item_certification,_item_certification_country,_item_content_keyword);
                    // Rows are appended in cursor order, so the list follows the query's ORDER BY,
                    // if it has one.
                    _result.add(_item);
               }
            // Never null; with no rows it is an empty list.
            return _result;
         }finally{_cursor.close();query.release();}
      }
}
