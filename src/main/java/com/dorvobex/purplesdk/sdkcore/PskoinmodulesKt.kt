@file:JvmName("PskoinmodulesKt")

package com.dorvobex.purplesdk.sdkcore

import org.koin.core.module.Module
import org.koin.dsl.module
import app.di2.AppModule

// Koin module holding the SDK's dependency definitions
val purpleSdkKoinModule: Module = module(false, AppModule.INSTANCE)
