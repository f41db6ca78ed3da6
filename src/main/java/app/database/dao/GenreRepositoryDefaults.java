package app.database.dao;

import kotlin.coroutines.Continuation;

/** The body of GenreRepository's saveWithTransaction: GenreRepository.kt's saveGenre on the DAO. */
public final class GenreRepositoryDefaults {
    private GenreRepositoryDefaults() {
    }

    /**
     * Called from Java, the suspend function returns its result or COROUTINE_SUSPENDED, and this
     * passes that on unchanged.
     */
    public static Object saveWithTransaction(MyGenreDaoContract dao, long id, String profileId, String genreName, String streamType, String contentId, Continuation continuation) {
        return GenreRepositoryKt.saveGenre(dao, id, profileId, genreName, streamType, contentId, continuation);
    }
}
