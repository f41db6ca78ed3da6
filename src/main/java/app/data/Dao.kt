package app.data

/** The SDK's data access, as the Koin module (app.di2.AppModule) binds it (repository.DatabaseRepository). */
interface Dao
