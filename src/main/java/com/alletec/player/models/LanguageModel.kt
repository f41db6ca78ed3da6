package com.alletec.player.models

/** A language the user can pick in the settings: its display name and locale code. */
data class LanguageModel(val languageName: String, val languageCode: String)
