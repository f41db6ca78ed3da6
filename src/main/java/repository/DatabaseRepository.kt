package repository

import app.data.Dao
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase

/** The SDK's database behind the Koin binding of [Dao] (app.di2.DaoFactory). */
class DatabaseRepository(val psDatabase: PSDatabase) : Dao
