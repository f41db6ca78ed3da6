/*
 * Function object that, when invoked, finds or creates a view model through Koin for one activity.
 * The class is fixed to ShowChannelDetailsViewModel; qualifier, extras and parameters only shape
 * how it is found or built. Because the activity's ViewModelStore holds it, repeated calls return
 * the same instance while that store lives, which suits a lazy delegate.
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
import org.koin.core.scope.Scope
import viewmodels.ShowChannelDetailsViewModel

/**
 * resolveViewModel carries Koin's internal-API marker, so this opt-in is needed to compile.
 */
@OptIn(KoinInternalApi::class)
class ViewModelLazyInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope: Scope = activity.getKoinScope()
        val viewModelClass = ShowChannelDetailsViewModel::class

        return resolveViewModel(
            viewModelClass,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
