package app.database.dao;

/**
 * Declares no members beyond those of MyGenreDaoContract; ChannelTransactionDao implements it.
 */
public interface GenreRepository extends MyGenreDaoContract {}
