package com.talnevex.sdk.system

import androidx.datastore.core.DataStore
import com.talnevex.sdk.model.Settings

/** The settings store as the Store* use cases read it (SdkDataStore.init must have run). */
internal val SdkDataStore.mDataStore: DataStore<Settings>
    get() = store()
