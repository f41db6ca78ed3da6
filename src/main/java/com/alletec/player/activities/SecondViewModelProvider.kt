/*
 * Produces a SearchViewModel on demand for an activity, resolved by Koin using the activity's view
 * model store, creation extras and Koin scope. As a Function0 it suits lazy delegation, and no
 * resolution happens until invoke is called.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import viewmodels.SearchViewModel

// Resolves the view model through Koin in the activity's scope
@OptIn(KoinInternalApi::class)
internal class SecondViewModelProvider(
        private val thisViewModel: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: Function0<CreationExtras>?,
        private val parameters: ParametersDefinition?
) : Function0<SearchViewModel> {

    /**
     * If no extras producer was given, the activity's default creation extras are used. The
     * qualifier and parameters, possibly null, go to Koin as they are, and the scope is taken from
     * the activity on each call.
     */
    override fun invoke(): SearchViewModel = resolveViewModel(
            SearchViewModel::class,
            thisViewModel.viewModelStore,
            extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
    )
}
