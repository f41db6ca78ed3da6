/*
 * Zero-argument function that resolves a ShowChannelDetailsViewModel through Koin for the given
 * activity. Each invoke reads the activity's ViewModelStore, picks creation extras and the
 * activity's Koin scope, and passes them with the qualifier and parameters producer to
 * resolveViewModel, which returns the instance already held in that store or creates one.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import viewmodels.ShowChannelDetailsViewModel
import kotlin.jvm.internal.Lambda

@OptIn(KoinInternalApi::class)
class LiveTVViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras?)?, private val parameters: (() -> ParametersHolder)?) : Lambda<ViewModel>(0), () -> ViewModel {

    override fun invoke(): ViewModel {
        // Must run after the activity is attached to its Application, since viewModelStore throws
        // before that.
        val viewModelStore = activity.viewModelStore
        // Producer extras win; the activity defaults apply when no producer is given or it returns
        // null.
        val defaultExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        val clazz = ShowChannelDetailsViewModel::class
        return resolveViewModel(clazz, viewModelStore, null, defaultExtras, qualifier, scope, parameters)
    }

}
