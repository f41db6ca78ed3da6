package com.talnevex.sdk.system

/**
 * Alias and file name are fixed, so renaming them loses access to existing stored data.
 */
private const val KEY_STORE_ALIAS = "msv.private"

private const val SETTINGS_FILE_NAME = "settings.ds"
