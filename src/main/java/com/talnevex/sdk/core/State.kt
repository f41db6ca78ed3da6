/*
 * Lifecycle stages stored through IDataStore and switched on by start and stop.
 */
package com.talnevex.sdk.core

enum class State {
    NotInitialized,
    Initializing,
    Initialized,
    Started,
    Stopped
}
