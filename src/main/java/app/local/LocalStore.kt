package app.local

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase

/** The SDK's local store: its database, as the SDK's Koin module (app.di2.AppModule) provides it. */
class LocalStore(val psDatabase: PSDatabase)
