package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Preferences DataStore backed by the "cryptowrap_datastore" file, one instance per process.
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "cryptowrap_datastore")
