package app.remote

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch as flowCatch

/*
 * This package's Java coroutine bodies are compiled suspend blocks: a Function2 takes (scope,
 * continuation), a Function3 takes (collector, error, continuation). These let the Kotlin files
 * run them where a suspend lambda goes.
 */

/** Runs a Java two-argument coroutine body on the main thread, as launchOnMain does for a lambda. */
@Suppress("UNCHECKED_CAST")
internal suspend fun launchOnMain(task: Function2<*, *, *>) =
    com.dorvobex.purplesdk.sdkcore.launchOnMain {
        // The Java body gets the continuation directly. If it returns COROUTINE_SUSPENDED, the
        // caller waits until the body resumes it; otherwise its return value is the result. this
        // is the scope of launchOnMain's block.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (task as Function2<Any?, Any?, Any?>).invoke(this, continuation)
        }
    }

/** Runs a Java catch body (collector, error) in the flow's catch. */
@Suppress("UNCHECKED_CAST")
internal suspend operator fun Function3<*, *, *, *>.invoke(collector: FlowCollector<*>, error: Throwable) {
    // Same protocol for a catch body, with collector and error before the continuation.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (this as Function3<Any?, Any?, Any?, Any?>).invoke(collector, error, continuation)
    }
}

/** catch with a Java catch body. */
internal fun <T> Flow<T>.catch(action: Function3<*, *, *, *>): Flow<T> =
    flowCatch { action(this, it) }

/** The connection the session works on (its uid keys the categories). */
internal val app.config.ClientSession.user get() = connectionInfo

internal fun com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel.getUid() = uid

/** Category names under parental control, per connection and stream type. */
internal fun com.dorvobex.purplesdk.sdkdatabase.PSDatabase.appDao() = ParentalCategoryNames(app.database.dao.CategoryNameDaoImpl(this))

internal class ParentalCategoryNames(private val dao: app.database.dao.CategoryNameDaoImpl) {
    // The element type is not checked at runtime: a non-String element fails only where it is
    // read.
    @Suppress("UNCHECKED_CAST")
    suspend fun getCategoryNames(connectionId: Long, streamType: com.dorvobex.purplesdk.sdknums.PSStreamType) =
        dao.getCategoryNames(connectionId, streamType) as List<String>
}

/** Names of the hidden categories, per connection and stream type. */
internal fun com.dorvobex.purplesdk.sdkdatabase.PSDatabase.profileContract() = app.database.dao.CategoryQueryImpl(this)

/** The cloud user's DAO (the signed-in cloud user's row). */
internal fun com.dorvobex.purplesdk.sdkdatabase.PSDatabase.contentDao() = app.database.dao.ContentDaoHolder(this)

internal val app.database.dao.ContentDaoHolder.db get() = database

/** Calls a handler of any one-argument function type (the requests hand over Java and Kotlin handlers alike). */
@Suppress("UNCHECKED_CAST")
internal fun Function1<*, *>.call(value: Any?) {
    (this as Function1<Any?, Any?>).invoke(value)
}

/** PurpleSDK's internal settings, for the Java classes of this package and app.config. */
object SdkValues {
    @JvmStatic
    fun sdkContext() = com.dorvobex.purplesdk.sdkcore.PurpleSDK.sdkContext

    @JvmStatic
    fun userMediaDataBaseUrl() = com.dorvobex.purplesdk.sdkcore.PurpleSDK.userMediaDataBaseUrl
}
