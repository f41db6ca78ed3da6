package com.talnevex.sdk.service

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ServiceOptions(
    val foregroundData: ForegroundServiceData,
): Parcelable
