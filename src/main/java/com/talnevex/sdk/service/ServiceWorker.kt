/*
 * Schedules a WorkManager periodic job that rebuilds MassiveOptions from the job's input data,
 * initializes MassiveClient and then starts it. The KEY_ constants are shared by
 * schedulePeriodicWork, which writes the values, and buildMassiveOptionsFromInputData, which reads
 * them back. doWork blocks its worker thread until both client callbacks fire or a timeout hits.
 */
package com.talnevex.sdk.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.talnevex.sdk.MassiveClient
import com.talnevex.sdk.MassiveNotificationOptions
import com.talnevex.sdk.MassiveOptions
import com.talnevex.sdk.MassiveServiceType
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit

/**
 * Periodic Worker that initializes and starts Massive.
 * Runs every 24 hours with a 10 minute flex interval.
 */
internal class ServiceWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    private fun buildMassiveOptionsFromInputData(): MassiveOptions {
        // A missing type falls back to Background. A stored name with no matching constant makes
        // valueOf throw, and doWork turns that into a retry.
        val serviceType = MassiveServiceType.valueOf(
            inputData.getString(KEY_SERVICE_TYPE) ?: MassiveServiceType.Background.name
        )

        // Notification fields are read only for Foreground. A missing title or text becomes "" and
        // a missing icon becomes 0.
        val notificationOptions = if (serviceType == MassiveServiceType.Foreground) {
            MassiveNotificationOptions(
                notificationTitle = inputData.getString(KEY_NOTIFICATION_TITLE) ?: "",
                notificationText = inputData.getString(KEY_NOTIFICATION_TEXT) ?: "",
                iconDrawable = inputData.getInt(KEY_NOTIFICATION_ICON, 0)
            )
        } else null

        return MassiveOptions(
            serviceType = serviceType,
            notificationOptions = notificationOptions
        )
    }

    override fun doWork(): Result {
        return try {
            Logger.d(TAG, "Initializing massive client")

            val apiToken = inputData.getString(KEY_API_TOKEN).orEmpty()
            // A blank token ends the run with failure, not retry, because this return skips the
            // catch below.
            if (apiToken.isBlank()) {
                Logger.e(TAG, "Cannot initialize MassiveClient. API token is empty")
                return Result.failure()
            }

            val massiveOptions = buildMassiveOptionsFromInputData()

            runBlocking {
                val initDeferred = CompletableDeferred<Boolean>()
                val startDeferred = CompletableDeferred<Boolean>()

                // start is called only inside init's callback, so it never runs before init
                // reports. initDeferred is completed whatever state init reports.
                MassiveClient.init(apiToken, applicationContext) { typedState ->
                    Logger.d(TAG, "MassiveClient initialized with state: $typedState")
                    initDeferred.complete(true)

                    MassiveClient.start(massiveOptions) { result ->
                        if (result.isSuccess) {
                            Logger.d(TAG, "MassiveClient started successfully")
                            startDeferred.complete(true)
                        } else {
                            Logger.e(TAG, "Failed to start MassiveClient: ${result.exceptionOrNull()}")
                            startDeferred.complete(false)
                        }
                    }
                }

                // The two waits run one after the other, so the worst case is about 20 seconds. A
                // timeout throws, and the catch returns retry. A start result of false is not
                // checked, so the run still returns success.
                withTimeout(10_000) { initDeferred.await() }
                withTimeout(10_000) { startDeferred.await() }
            }
            Result.success()
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to initialize massive client", e)
            Result.retry()
        }
    }

    internal companion object {
        private const val TAG = "ServiceWorker"
        private const val WORK_NAME = "MassiveServiceWork"

        private const val KEY_API_TOKEN = "msv_api_token"
        private const val KEY_SERVICE_TYPE = "msv_service_type"
        private const val KEY_NOTIFICATION_TITLE = "msv_notification_title"
        private const val KEY_NOTIFICATION_TEXT = "msv_notification_text"
        private const val KEY_NOTIFICATION_ICON = "msv_notification_icon"

        /**
         * With the 10-minute flex below, each run may happen within the last 10 minutes of every
         * 24-hour period.
         */
        private const val PERIODIC_WORK_INTERVAL_HOURS = 24L
        // Flex interval of the periodic work
        private const val PERIODIC_WORK_INTERVAL_MINUTES = 10L

        fun schedulePeriodicWork(
            context: Context,
            apiToken: String,
            options: MassiveOptions
        ) {
            // WorkManager holds each run until a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Values are typed Any so that both the Strings and the Int icon can go through
            // Data.Builder.put.
            val inputData = mutableMapOf<String, Any>(
                KEY_API_TOKEN to apiToken,
                KEY_SERVICE_TYPE to options.serviceType.name
            )

            // These keys are written only when notificationOptions is present. Otherwise
            // buildMassiveOptionsFromInputData reads its defaults.
            options.notificationOptions?.let {
                inputData[KEY_NOTIFICATION_TITLE] = it.notificationTitle
                inputData[KEY_NOTIFICATION_TEXT] = it.notificationText
                inputData[KEY_NOTIFICATION_ICON] = it.iconDrawable
            }

            val periodicWork = PeriodicWorkRequestBuilder<ServiceWorker>(
                PERIODIC_WORK_INTERVAL_HOURS,
                TimeUnit.HOURS,
                PERIODIC_WORK_INTERVAL_MINUTES,
                TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .setInputData(
                    Data.Builder()
                        .apply { inputData.forEach { (k, v) -> put(k, v) } }
                        .build()
                )
                .build()

            // UPDATE changes the spec of a job already enqueued under WORK_NAME to the new input
            // data instead of adding a second job.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWork
            )

            Logger.d(TAG, "Massive auto-start scheduled with 24h + 10min interval")
        }

        fun cancelPeriodicWork(context: Context) {
            // Cancels by the same unique name, so it removes whatever schedulePeriodicWork
            // enqueued.
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            Logger.d(TAG, "Massive auto-start cancelled")
        }
    }
}
