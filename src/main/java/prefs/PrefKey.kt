package prefs

/** A key of the SDK's preferences (TokenStore): one of the PrefKeys names. */
typealias PrefKey = String
