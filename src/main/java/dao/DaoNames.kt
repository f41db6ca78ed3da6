package dao

/** The DAO names the SDK imports from package dao, joined to the DAOs of app.database.dao. */
typealias SeriesDao = app.database.dao.SeriesDaoContract
/**
 * These are aliases, not new types. For example, UserProfileDao is ProfileDao and
 * CategoryContentDaoImpl is CategoryContentDao.
 */
typealias UserProfileDao = app.database.dao.ProfileDao
typealias EpgDao = app.database.dao.EpgDao
typealias ContentHistoryDao = app.database.dao.ContentHistoryDaoContract
typealias ContentHistoryDaoImpl = app.database.dao.ContentHistoryDaoImpl
typealias CategoryContentDaoImpl = app.database.dao.CategoryContentDao
