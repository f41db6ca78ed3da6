package app.database.dao;

/**
 * The live channel DAO (its methods are declared in LiveTvDao).
 */
public interface ChannelContract extends LiveTvDao {
}
