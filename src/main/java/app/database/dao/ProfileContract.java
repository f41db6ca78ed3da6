/*
 * Declares a suspend-style lookup of category names by connection and stream type.
 */
package app.database.dao;

public interface ProfileContract {
    Object queryCategoryNames(long connId, com.dorvobex.purplesdk.sdknums.PSStreamType type, kotlin.coroutines.Continuation<? super java.util.List<String>> continuation);
}
