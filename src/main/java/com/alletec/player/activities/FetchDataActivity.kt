/*
 * Refreshes live TV, EPG, movie and series data through PurpleSDK while showing one progress card
 * per type, then leaves the screen. onCreate prepares the views and calls readIntentModel, which
 * reads a FetchDataModel from the intent and picks one of two paths. The first path is a single
 * type, or a refresh-all chain: startFetchForMediaType makes the first request, and
 * showFetchProgress carries the chain forward through countdown dialogs. The second path is a
 * queue built by setupMediaTypes and drained one type at a time by startNextFetch and
 * updateCurrentTypeDone. Both paths read the flags on fetchDataModel and write
 * AppConfig2.streamType before each request, and both end in finishSelectionFlow, directly or
 * through finishIfFromSetting.
 */
package com.alletec.player.activities

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.dialogs.CommonDialog
import app.dialogs.CountdownDialog
import extensions.applyTextSize
import extensions.formatRelativeDay
import extensions.isNullString
import extensions.openDashboard
import extensions.openLiveTvDefault
import extensions.showMessage
import extensions.showToast
import app.player.AppLogger
import app.player.PreferenceStore
import app.ui.binding.DetailScreenBinding
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppConfig2
import com.example.purpleiptv.R
import download.FocusScaleHelper
import prefs.PrefKeys
import network.NetworkStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.FetchDataViewModel
import kotlin.system.exitProcess

class FetchDataActivity : BaseActivity() {

    /**
     * Starts as an empty model and is replaced in readIntentModel when the intent carries
     * FETCH_DATA_MODEL. Its flags (isRefreshAll, isRefreshEpg, isJumpToDashboard, isFromSetting,
     * isFromDashboard, fromMain) and its mediaType decide almost every branch below.
     */
    var fetchDataModel = FetchDataModel()

    /**
     * Queue of types still to fetch on the multi-type path. It stays null until setupMediaTypes
     * fills it, and startNextFetch then removes entries from the front until it is empty.
     */
    var streamTypes: MutableList<PSStreamType>? = null

    /**
     * Resolved through Koin's viewModel() delegate on first use; it supplies the per-type update
     * records that observeRefreshData shows.
     */
    val fetchDataViewModel: FetchDataViewModel by viewModel()

    /**
     * Assigned in onCreate. Every view helper here reads it, so calling one of them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailScreenBinding

    /**
     * Order matters: hideHeaderAndProgress collapses all four progress cards, so it has to run
     * before readIntentModel, which shows the needed cards and starts the first request. With the
     * two calls swapped, the active card would be hidden again right after it was shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)

        keepScreenOn()
        appSettings.setDataFetching(true)
        fetchDataViewModel.loadRefreshData()
        setLoaderVisible(false)
        applyTabStyles()
        hideHeaderAndProgress()
        observeRefreshData()
        readIntentModel()
    }

    fun setLastUpdateText(textView: TextView) {
        textView.text = "Last update: Today"
    }

    /**
     * In compact mode only the Live TV, Movie and Series labels are resized; the EPG button keeps
     * its layout size.
     */
    private fun applyTabStyles() {
        if (appSettings.useCompactTabs()) {
            binding.btnLiveTv.applyTextSize(16)
            binding.btnMovie.applyTextSize(16)
            binding.btnSeries.applyTextSize(16)
        }
    }

    /**
     * Along with the header action icons, this collapses all four progress cards; later code shows
     * only the cards that take part in the current fetch.
     */
    private fun hideHeaderAndProgress() {
        setupViews()
        binding.includedHeader.imgHeaderParentalLock.visibility = View.GONE
        binding.includedHeader.imgHeaderRefreshData.visibility = View.GONE
        binding.includedHeader.imgWifi.visibility = View.GONE
        binding.includedHeader.imgHeaderRemoveAds.visibility = View.GONE
        binding.includedHeader.btnSetting.visibility = View.GONE
        binding.includedHeader.imgHeaderSwitchProfile.visibility = View.GONE
        binding.includedHeader.imgHeaderAnnouncement.visibility = View.GONE
        binding.includedHeader.txtAnnouncementCount.visibility = View.GONE
        setTitleText(resources.getString(R.string.fetch_data_title))
        binding.layoutProgressLiveTv.visibility = View.GONE
        binding.layoutProgressEpg.visibility = View.GONE
        binding.layoutProgressMovie.visibility = View.GONE
        binding.layoutProgressSeries.visibility = View.GONE
    }

    /**
     * Puts every card back in its idle state: spinner gone, its rotation detached with
     * clearAnimation, and scale reset to 1f, so only the card later passed to showProgressView
     * stands out.
     */
    fun hideAllProgress() {

        binding.progressLiveTv.visibility = View.GONE
        binding.progressLiveTv.clearAnimation()
        binding.progressEpg.visibility = View.GONE
        binding.progressEpg.clearAnimation()
        binding.progressMovie.visibility = View.GONE
        binding.progressMovie.clearAnimation()
        binding.progressSeries.visibility = View.GONE
        binding.progressSeries.clearAnimation()

        FocusScaleHelper.setScale(binding.layoutProgressLiveTv, 1f)
        FocusScaleHelper.setScale(binding.layoutProgressEpg, 1f)
        FocusScaleHelper.setScale(binding.layoutProgressMovie, 1f)
        FocusScaleHelper.setScale(binding.layoutProgressSeries, 1f)
    }

    fun addRefreshModel(type: PSStreamType, count: Int) {
        val model = RefreshDataModel()
        model.connectionId = appSettings.getActiveConnection().uid
        model.count = count
    }

    /**
     * Marks the card of the step now running: visible, focused, and scaled to 1.2x. The next
     * hideAllProgress call resets the scale.
     */
    fun showProgressView(view: View, count: Int) {
        view.visibility = View.VISIBLE
        view.requestFocus()
        FocusScaleHelper.setScale(view, 1.2f)
    }

    /**
     * Calls hideAllProgress first, so at most one spinner turns at a time, then starts a
     * one-second linear rotation on spacerIcon. With isJumpToDashboard the caption is
     * preparing_dashboard; otherwise each "%%" in the fetching_format resource is replaced by
     * text.
     */
    fun showProgressWithText(text: String, spacerIcon: View, count:Int) {
        hideAllProgress()
        spacerIcon.visibility = View.VISIBLE
        val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        rotation.duration = 1000
        rotation.interpolator = LinearInterpolator()
        spacerIcon.startAnimation(rotation)
        if (fetchDataModel.isJumpToDashboard) {
            binding.captionTwo.text = resources.getString(R.string.preparing_dashboard)
        } else {
            binding.captionTwo.text = resources
                .getString(R.string.fetching_format)
                .replace("%%", text)
        }
    }

    /**
     * Sets up the screen for the single-type path before startFetchForMediaType runs. The caption
     * set first is overwritten by showProgressWithText whenever a branch below matches. With
     * isRefreshAll, all four cards appear and Live TV becomes the active card, whatever mediaType
     * holds.
     */
    fun updateFetchSequence() {
        if (fetchDataModel.isJumpToDashboard) {
            binding.captionTwo.text = resources.getString(R.string.preparing_dashboard)
        } else {
            binding.captionTwo.text = resources
                .getString(R.string.fetching_format)
                .replace("%%", resources.getString(R.string.live_tv))
        }
        if (fetchDataModel.isRefreshAll) {
            binding.layoutProgressLiveTv.visibility = View.VISIBLE
            binding.layoutProgressEpg.visibility = View.VISIBLE
            binding.layoutProgressMovie.visibility = View.VISIBLE
            binding.layoutProgressSeries.visibility = View.VISIBLE
            showProgressWithText(
                resources.getString(R.string.live_tv),
                binding.progressLiveTv, 1
            )
            showProgressView(binding.layoutProgressLiveTv,  1)
        } else {
            val mediaType = fetchDataModel.mediaType
            // mediaType is compared with PSStreamType's toString() text. A value matching none of
            // the four leaves every card hidden, and the caption stays as set above.
            if (mediaType == PSStreamType.LIVE.toString()) {
                showProgressWithText(
                    resources.getString(R.string.live_tv),
                    binding.progressLiveTv, 2
                )
                // A LIVE request also shows the EPG card when isRefreshEpg is set, because
                // startFetchForMediaType moves on to the EPG step in that case.
                if  (fetchDataModel.isRefreshEpg) {
                    binding.layoutProgressEpg.visibility = View.VISIBLE
                }
                showProgressView(binding.layoutProgressLiveTv,  2)
            }  else if (mediaType == PSStreamType.EPG.toString()) {
                showProgressWithText(resources.getString(R.string.epg_guide),
                    binding.progressEpg, 10)
                showProgressView(binding.layoutProgressEpg, 10)
            } else if (mediaType == PSStreamType.VOD.toString()) {
                showProgressWithText(resources.getString(R.string.movies), binding.progressMovie, 3)
                showProgressView(binding.layoutProgressMovie,  3)
            } else if (mediaType == PSStreamType.SERIES.toString()) {
                showProgressWithText(
                    resources.getString(R.string.series),
                    binding.progressSeries, 4
                )
                showProgressView(binding.layoutProgressSeries, 4)
            }
        }
    }

    /**
     * Fills each card's last-update label from the view model's records, formatted by
     * formatRelativeDay from updated_at. A null list is ignored, types other than the four are
     * skipped, and when two records share a type the later one in the list wins. setStatusViews
     * writes to the same labels, so whichever runs last decides the text.
     */
    private fun observeRefreshData() {
        fetchDataViewModel.getRefreshDataList().observe(this) { refreshDataModels ->
            refreshDataModels?.forEach {
                when (it.streamType) {
                    PSStreamType.LIVE -> binding.txtLiveTvUpdate.text = formatRelativeDay(it.updated_at, this)
                    PSStreamType.EPG -> binding.txtEpgUpdate.text = formatRelativeDay(it.updated_at, this)
                    PSStreamType.VOD -> binding.txtMovieUpdate.text = formatRelativeDay(it.updated_at, this)
                    PSStreamType.SERIES -> binding.txtSeriesUpdate.text = formatRelativeDay(it.updated_at, this)
                    else -> {}
                }
            }
        }
    }

    /**
     * Back never just closes this screen; it asks for confirmation first. Yes calls finishAffinity
     * and then exitProcess(0), which ends the whole process. No leaves any running fetch
     * untouched.
     */
    override fun onBackPressed() {
        CommonDialog.CommonDialogBuilder()
            .withMessage(resources.getString(R.string.exit_message))
            .withTitle(resources.getString(R.string.exit_title))
            .withButton1(
                resources.getString(R.string.yes)) {
                finishAffinity()
                exitProcess(0)
            }
            .withButton2(
                resources.getString(R.string.no)) {
                // do nothing
            }
            .create(this)
    }

    /**
     * One step of the refresh-all chain LIVE, EPG, movies, series, identified by the localized
     * label in text. Because steps are matched against resource strings, these labels must differ
     * from each other. With neither isRefreshAll nor isRefreshEpg set there is no chain to
     * continue, so it toasts fetch_completed and leaves through finishSelectionFlow(true), which
     * skips the Series done icon.
     */
    fun showFetchProgress(text: String, isToast: Boolean = false) {
        hideAllProgress()
        if (!fetchDataModel.isRefreshAll && !fetchDataModel.isRefreshEpg) {
            showToast(R.string.fetch_completed)
            finishSelectionFlow(true)
            return
        }

        // Highlights the card for this step; a label matching none of the three leaves every card
        // idle.
        if (text == resources.getString(R.string.epg_guide)) {
            showProgressView(binding.layoutProgressEpg, 10)
        } else if (text == resources.getString(R.string.movies)) {
            showProgressView(binding.layoutProgressMovie, 10)
        } else if (text == resources.getString(R.string.series)) {
            showProgressView(binding.layoutProgressSeries, 11)
        }

        // A countdown dialog that cannot be cancelled, titled with the step. Button 1 moves on
        // without fetching: with isRefreshEpg it ends at once; otherwise EPG leads to movies,
        // movies lead to series, and any other label ends. Button 2 starts this step's fetch. Each
        // move on calls showFetchProgress again and builds a new dialog.
        CountdownDialog.Builder().withTitle(text).withCancelable(false).withOnButton1Listener {
            if (fetchDataModel.isRefreshEpg) {
                finishSelectionFlow(true)
            } else {

                if (text == resources.getString(R.string.epg_guide)) {
                    val fetchLiveError = resources.getString(R.string.movies)
                    showFetchProgress(fetchLiveError)
                } else  if (text == resources.getString(R.string.movies)) {
                    val fetchLiveError = resources.getString(R.string.series)
                    showFetchProgress(fetchLiveError)
                }else {
                    finishSelectionFlow(true)
                }
            }
        }
            .withOnButton2Listener {

                if (text == resources.getString(R.string.epg_guide)) {
                    showProgressWithText(
                        resources.getString(R.string.epg_guide),
                        binding.progressEpg, 7
                    )
                    showProgressView(binding.layoutProgressEpg, 7)
                    // AppConfig2.streamType is written before each request, so
                    // continueWithNextType and updateCurrentTypeDone see the type that is in
                    // flight.
                    AppConfig2.streamType = PSStreamType.EPG
                    PurpleSDK
                        .fetchEpg()
                        .onResponse {
                            // isToast is passed as isFailed, so a step opened with isToast = true
                            // marks its card pending even on success. The recursive
                            // showFetchProgress calls below use the default false.
                            setStatusViews(binding.imgEpgDone, binding.imgEpg, binding.btnEpg, binding.txtEpgUpdate, isFailed = isToast)
                            // In the refresh-all chain EPG leads to movies; outside it, this step
                            // ends the flow.
                            if (fetchDataModel.isRefreshAll) {
                                val fetchLiveError = resources.getString(R.string.movies)
                                showFetchProgress(fetchLiveError)
                            } else {
                                finishSelectionFlow()
                            }
                        }
                        .onError {
                            // The error handler posts to the main looper before it toasts or
                            // touches views. It then moves the chain on exactly as the success
                            // path does, so one failed type does not stop the types after it.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                                if (fetchDataModel.isRefreshAll) {
                                    val fetchLiveError = resources.getString(R.string.movies)
                                    showFetchProgress(fetchLiveError)
                                } else {
                                    finishSelectionFlow()
                                }
                            }
                        }
                        .execute()
                } else  if (text == resources.getString(R.string.movies)) {
                    showProgressWithText(
                        resources.getString(R.string.movies),
                        binding.progressMovie, 5
                    )
                    showProgressView(binding.layoutProgressMovie, 5)
                    AppConfig2.streamType = PSStreamType.VOD
                    // The movies step mirrors the EPG step above. On the refresh-all chain it
                    // hands over to the series step, on success or failure alike.
                    val fetchVodWithFolder = PurpleSDK.fetchVod()
                    fetchVodWithFolder
                        .onResponse {
                            setStatusViews(binding.imgMovieDone, binding.imgMovie, binding.btnMovie, binding.txtMovieUpdate, isFailed = isToast)
                            if (fetchDataModel.isRefreshAll) {
                                val fetchLiveError = resources.getString(R.string.series)
                                showFetchProgress(fetchLiveError)
                            } else {
                                finishSelectionFlow()
                            }
                        }.onError {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                                if (fetchDataModel.isRefreshAll) {
                                    val fetchLiveError = resources.getString(R.string.series)
                                    showFetchProgress(fetchLiveError)
                                } else {
                                    finishSelectionFlow()
                                }
                            }
                        }.execute()
                } else {
                    // Any label other than EPG or movies ends up here and fetches series, the last
                    // step. Both outcomes end through finishSelectionFlow() with isError false.
                    showProgressWithText(
                        resources.getString(R.string.series),
                        binding.progressSeries, 6
                    )
                    showProgressView(binding.layoutProgressSeries, 6)
                    AppConfig2.streamType = PSStreamType.SERIES
                    val fetchLiveResponse = PurpleSDK.fetchSeries()
                    fetchLiveResponse
                        .onResponse {
                            setStatusViews(binding.imgSeriesDone, binding.imgSeries, binding.btnSeries, binding.txtSeriesUpdate, isFailed = isToast)
                            finishSelectionFlow()
                        }
                        .onError {
                            Handler(Looper.getMainLooper()).post {
                                showToast(R.string.fetch_failed)
                                finishSelectionFlow()
                            }
                        }
                        .execute()
                }
            }
        .build(this)
    }

    /**
     * End point of the queued path, reached when startNextFetch finds the queue empty. It toasts
     * data_updated only for isFromSetting, then closes with isError false, so the Series card gets
     * its done icon.
     */
    fun finishIfFromSetting() {
        if (fetchDataModel.isFromSetting) {
            showToast(R.string.data_updated)
        }
        finishSelectionFlow()
    }

    /**
     * Single exit for both paths. isError only decides whether the Series done icon is shown and
     * its card selected before leaving. With isJumpToDashboard it hides the loader, opens the
     * dashboard and finishes. Otherwise, for a caller from the dashboard, it first pushes
     * mediaType (an empty string if null) through refreshedMediaType().onNext.
     */
    fun finishSelectionFlow(isError: Boolean = false) {
        if (fetchDataModel.isJumpToDashboard) {
            if (!isError) {
                binding.imgSeriesDone.visibility = View.VISIBLE
                binding.layoutProgressSeries.isSelected = true
            }
            hideLoader()
            openDashboard(false)
            finish()
        } else {
            if (fetchDataModel.isFromDashboard) {
                appSettings.refreshedMediaType().onNext(fetchDataModel.mediaType ?: "")
            }
            if (!isError) {
                binding.imgSeriesDone.visibility = View.VISIBLE
                binding.layoutProgressSeries.isSelected = true
            }
            hideLoader()
            finish()
        }
    }

    /**
     * Decides where to go from fromMain and isCompleted. If either is false, Live TV opens with
     * the LIVE type and the screen finishes. From settings it toasts data_updated only on a full
     * refresh and finishes. With isJumpToDashboard it returns without finishing. Otherwise it
     * toasts on a full refresh and finishes.
     */
    fun onFetchCompleted(isCompleted: Boolean) {
        hideLoader()
        if (fetchDataModel.fromMain && isCompleted) {
            if (fetchDataModel.isFromSetting) {
                if (fetchDataModel.isRefreshAll) {
                    Toast.makeText(this, resources.getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
                }
                finish()
                return
            }
            if (fetchDataModel.isJumpToDashboard) {
                return
            }
            if (fetchDataModel.isRefreshAll) {
                Toast.makeText(this, resources.getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
            }
        } else {
            openLiveTvDefault(PSStreamType.LIVE)
        }
        finish()
    }

    /**
     * Resumes the refresh-all chain after the type stored in AppConfig2.streamType, passing
     * isToast = true. LIVE and EPG both jump to the movies step, so EPG is not offered after LIVE
     * here, and VOD jumps to series.
     */
    fun continueWithNextType() {
        when (AppConfig2.streamType) {
            PSStreamType.LIVE -> showFetchProgress(resources.getString(R.string.movies), true)
            PSStreamType.EPG -> showFetchProgress(resources.getString(R.string.movies), true)
            PSStreamType.VOD -> showFetchProgress(resources.getString(R.string.series), true)
            // SERIES has no next step: its spinner is stopped, its card selected, and the flow
            // ends; types outside the four do nothing.
            PSStreamType.SERIES -> {
                hideLoader()
                binding.progressSeries.visibility = View.GONE
                binding.progressSeries.clearAnimation()
                binding.layoutProgressSeries.isSelected = true
                finishSelectionFlow()
            }
            else -> {}
        }
    }

    /**
     * The whole body sits inside extras?.let, so an intent without extras starts no fetch and the
     * screen stays idle. On TIRAMISU and later the model is read through the Intent method;
     * earlier it is read from the extras Bundle. A null result falls back to a fresh
     * FetchDataModel, and extras without the key keep the default model.
     */
    private fun readIntentModel() {
        intent.extras?.let {
            if (intent.hasExtra("FETCH_DATA_MODEL")) {
                fetchDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL") ?: FetchDataModel()
                } else {
                    it.getParcelable<FetchDataModel>("FETCH_DATA_MODEL") ?: FetchDataModel()
                }
            }
            // Runs whenever any extras are present, before the model is examined.
            PreferenceStore.save(PrefKeys.KEY_IS_M3U_LOGIN, false)
            // A model without a mediaType is treated as a full refresh that starts at LIVE. For
            // example, an empty FetchDataModel becomes isRefreshAll = true with mediaType "LIVE".
            if (fetchDataModel.mediaType == null || fetchDataModel.mediaType.isNullString()) {
                fetchDataModel.isRefreshAll = true
                fetchDataModel.mediaType = "LIVE"
            }

            // Pick the stream type for the requested media type
            when (fetchDataModel.mediaType) {
                PSStreamType.LIVE.toString() -> {
                    AppConfig2.streamType = PSStreamType.LIVE
                }
                PSStreamType.EPG.toString() -> {
                    AppConfig2.streamType = PSStreamType.EPG
                }
                PSStreamType.VOD.toString() -> {
                    AppConfig2.streamType = PSStreamType.VOD
                }
                PSStreamType.SERIES.toString() -> {
                    AppConfig2.streamType = PSStreamType.SERIES
                }
                else -> {
                    // Any other text selects VOD here, but startFetchForMediaType has no branch
                    // for such a value.
                    AppConfig2.streamType = PSStreamType.VOD
                }
            }

            // Check if mediaTypes is present
            if (!fetchDataModel.mediaTypes.isNullOrEmpty()) {
                AppLogger.errorWithTag(TAG, "handleMediaTypes")
                // A non-empty mediaTypes list switches to the queued path and returns, skipping
                // updateFetchSequence and startFetchForMediaType. The stream type chosen above is
                // overwritten when startNextFetch pops the first queued type.
                setupMediaTypes()
                return
            }

            // The cards and caption are set before the request starts, so they are in place when a
            // callback arrives.
            updateFetchSequence()
            startFetchForMediaType()
        }
    }

    /**
     * Starts the first request of the single-type path and hands the next step to
     * showFetchProgress. A successful step colours its card through setStatusViews with isFailed =
     * false. An error is posted to the main looper and toasted, then either moves the refresh-all
     * chain on or ends the flow. A mediaType outside the four names starts nothing.
     */
    fun startFetchForMediaType() {
        // Start the fetch for the single requested media type
        when (fetchDataModel.mediaType) {
            PSStreamType.LIVE.toString() -> {
                PurpleSDK.fetchLiveTv()
                    .onResponse {
                        setStatusViews(binding.imgLiveTvDone, binding.imgLiveTv, binding.btnLiveTv, binding.txtLiveTvUpdate, isFailed = false)
                        // After a successful LIVE fetch, the chain moves on to EPG when either
                        // isRefreshAll or isRefreshEpg is set. On error only isRefreshAll moves it
                        // on, so an EPG-only follow-up ends the flow instead.
                        if (!fetchDataModel.isRefreshAll && !fetchDataModel.isRefreshEpg) {
                            finishSelectionFlow()
                        } else {
                            showFetchProgress(resources.getString(R.string.epg_guide))
                        }
                    }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                            if (fetchDataModel.isRefreshAll) {
                                showFetchProgress(resources.getString(R.string.epg_guide))
                            } else {
                                finishSelectionFlow()
                            }
                        }
                    }
                    .execute()
            }

            // VOD leads to the series step on the refresh-all chain, after success or failure.
            PSStreamType.VOD.toString() -> {
                PurpleSDK.fetchVod()
                    .onResponse {
                        setStatusViews(binding.imgMovieDone, binding.imgMovie, binding.btnMovie, binding.txtMovieUpdate, isFailed = false)
                        if (fetchDataModel.isRefreshAll) {
                            showFetchProgress(resources.getString(R.string.series))
                        } else {
                            finishSelectionFlow()
                        }
                    }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                            if (fetchDataModel.isRefreshAll) {
                                showFetchProgress(resources.getString(R.string.series))
                            } else {
                                finishSelectionFlow()
                            }
                        }
                    }
                    .execute()
            }

            PSStreamType.SERIES.toString() -> {
                // SERIES is the last type, so both outcomes end the flow; success here does not
                // call setStatusViews.
                PurpleSDK.fetchSeries()
                    .onResponse { finishSelectionFlow() }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                            finishSelectionFlow()
                        }
                    }
                    .execute()
            }

            PSStreamType.EPG.toString() -> {
                PurpleSDK.fetchEpg()
                    .onResponse {
                        setStatusViews(binding.imgEpgDone, binding.imgEpg, binding.btnEpg, binding.txtEpgUpdate, isFailed = false)
                        // EPG leads to movies on the refresh-all chain, so a chain started at EPG
                        // skips LIVE.
                        if (fetchDataModel.isRefreshAll) {
                            showFetchProgress(resources.getString(R.string.movies))
                        } else {
                            finishSelectionFlow()
                        }
                    }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                            if (fetchDataModel.isRefreshAll) {
                                showFetchProgress(resources.getString(R.string.movies))
                            } else {
                                finishSelectionFlow()
                            }
                        }
                    }
                    .execute()
            }
        }
    }

    /**
     * Handles the case where there are multiple media types to be fetched.
     * It keeps the selected media types in the order LIVE, EPG, VOD, SERIES and starts fetching the first one.
     */
    fun setupMediaTypes() {
        val mediaTypes = fetchDataModel.mediaTypes ?: return  // Return early if mediaTypes is null

        // Initialize streamTypes list
        streamTypes = mutableListOf()

        // Keep the selected types in a fixed order
        val availableStreams = listOf(
            PSStreamType.LIVE,
            PSStreamType.EPG,
            PSStreamType.VOD,
            PSStreamType.SERIES
        )

        // Walking the fixed list rather than mediaTypes sets the order and drops duplicates and
        // other types. For example, [SERIES, VOD, SERIES] becomes [VOD, SERIES]. The first() call
        // below needs at least one of the four types to survive this filter.
        availableStreams.forEach { mediaType ->
            if (mediaTypes.contains(mediaType)) {
                streamTypes?.add(mediaType)
            }
        }

        // Show cards based on the available streamTypes
        streamTypes?.forEach { type ->
            when (type) {
                // Only queued types get a visible card; the others stay collapsed from
                // hideHeaderAndProgress.
                PSStreamType.LIVE -> binding.layoutProgressLiveTv.visibility = View.VISIBLE
                PSStreamType.EPG -> binding.layoutProgressEpg.visibility = View.VISIBLE
                PSStreamType.VOD -> binding.layoutProgressMovie.visibility = View.VISIBLE
                PSStreamType.SERIES -> binding.layoutProgressSeries.visibility = View.VISIBLE
                else -> {}
            }
        }

        // Set the caption text based on the first available type
        val fetchText = when (streamTypes!!.first()) {
            PSStreamType.LIVE -> resources.getString(R.string.live_tv)
            PSStreamType.EPG -> resources.getString(R.string.epg)
            PSStreamType.VOD -> resources.getString(R.string.movies)
            PSStreamType.SERIES -> resources.getString(R.string.series)
            else -> ""
        }
        // This caption is replaced as soon as startNextFetch calls showProgressWithText for the
        // same type.
        binding.captionTwo.text = resources.getString(R.string.fetching_format).replace("%%", fetchText)

        // Start fetching the first type in the list
        startNextFetch()
    }

    /**
     * Drains the queue one type per call. It pops the head, stores it in AppConfig2.streamType,
     * shows its card with the done icon cleared, and starts the request. Each result leads to
     * updateCurrentTypeDone, which ticks the card and calls back here, so requests run strictly
     * one after another. Example: with [LIVE, VOD], LIVE runs and leaves [VOD]; its callback pops
     * VOD and leaves []; VOD's callback finds the queue empty and the flow ends through
     * finishIfFromSetting.
     */
    fun startNextFetch() {
        if (streamTypes.isNullOrEmpty()) {
            finishIfFromSetting()
            return
        }

        // removeAt(0) both picks and consumes the type, so the next call after a callback moves on
        // instead of repeating it.
        val currentType = streamTypes?.removeAt(0) ?: return
        // Callbacks and updateCurrentTypeDone read this value to choose the card to tick, so it
        // has to match currentType until the request ends.
        AppConfig2.streamType = currentType

        // Hide all progress
        hideAllProgress()

        when (currentType) {
            PSStreamType.LIVE -> {
                binding.layoutProgressLiveTv.visibility = View.VISIBLE
                binding.imgLiveTvDone.visibility = View.GONE
                val fetchText = resources.getString(R.string.live_tv)
                showProgressWithText(fetchText, binding.progressLiveTv, 1)
                showProgressView(binding.layoutProgressLiveTv, 1)
                PurpleSDK.fetchLiveTv()
                    .onResponse {
                        // While the queue exists, success and failure both tick the card and
                        // advance; the other branches fall back to the single-type chain rules.
                        if (streamTypes != null) {
                            when (AppConfig2.streamType) {
                                PSStreamType.LIVE -> binding.imgLiveTvDone.visibility = View.VISIBLE
                                PSStreamType.VOD -> binding.imgMovieDone.visibility = View.VISIBLE
                                PSStreamType.SERIES -> binding.imgSeriesDone.visibility = View.VISIBLE
                                else -> {}
                            }
                            updateCurrentTypeDone()
                        }
                    }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            if (streamTypes != null) {
                                updateCurrentTypeDone()
                            } else {
                                Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                                if (fetchDataModel.isRefreshAll) {
                                    val fetchLiveError = resources.getString(R.string.epg_guide)
                                    showFetchProgress(fetchLiveError)
                                } else {
                                    finishSelectionFlow()
                                }
                            }
                        }
                    }
                    .execute()
            }
            PSStreamType.EPG -> {
                binding.layoutProgressEpg.visibility = View.VISIBLE
                binding.imgEpgDone.visibility = View.GONE
                val fetchText = resources.getString(R.string.epg)
                showProgressWithText(fetchText, binding.progressEpg, 10)
                showProgressView(binding.layoutProgressEpg, 10)
                // The success and error handlers make the same call, so a failed EPG fetch is
                // still ticked and the queue moves on.
                PurpleSDK.fetchEpg()
                    .onResponse { updateCurrentTypeDone() }
                    .onError { updateCurrentTypeDone() }
                    .execute()
            }
            PSStreamType.VOD -> {
                binding.layoutProgressMovie.visibility = View.VISIBLE
                binding.imgMovieDone.visibility = View.GONE
                val fetchText = resources.getString(R.string.movies)
                showProgressWithText(fetchText, binding.progressMovie, 3)
                showProgressView(binding.layoutProgressMovie, 3)
                // Same pattern as LIVE. Without a queue, the movies step follows the single-type
                // rule and leads to the series step on a full refresh.
                PurpleSDK.fetchVod()
                    .onResponse {
                        if (streamTypes != null) {
                            when (AppConfig2.streamType) {
                                PSStreamType.LIVE -> binding.imgLiveTvDone.visibility = View.VISIBLE
                                PSStreamType.VOD -> binding.imgMovieDone.visibility = View.VISIBLE
                                PSStreamType.SERIES -> binding.imgSeriesDone.visibility = View.VISIBLE
                                else -> {}
                            }
                            updateCurrentTypeDone()
                        } else {
                            setStatusViews(binding.imgMovieDone, binding.imgMovie, binding.btnMovie, binding.txtMovieUpdate, isFailed = false)
                            if (fetchDataModel.isRefreshAll) {
                                val fetchLiveError = resources.getString(R.string.series)
                                showFetchProgress(fetchLiveError)
                            } else {
                                finishSelectionFlow()
                            }
                        }
                    }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            if (streamTypes != null) {
                                when (AppConfig2.streamType) {
                                    PSStreamType.LIVE -> binding.imgLiveTvDone.visibility = View.VISIBLE
                                    PSStreamType.VOD -> binding.imgMovieDone.visibility = View.VISIBLE
                                    PSStreamType.SERIES -> binding.imgSeriesDone.visibility = View.VISIBLE
                                    else -> {}
                                }
                                updateCurrentTypeDone()
                            } else {
                                Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                                if (fetchDataModel.isRefreshAll) {
                                    val fetchLiveError = resources.getString(R.string.series)
                                    showFetchProgress(fetchLiveError)
                                } else {
                                    finishSelectionFlow()
                                }
                            }
                        }
                    }
                    .execute()
            }
            PSStreamType.SERIES -> {
                binding.layoutProgressSeries.visibility = View.VISIBLE
                binding.imgSeriesDone.visibility = View.GONE
                val fetchText = resources.getString(R.string.series)
                showProgressWithText(fetchText, binding.progressSeries, 4)
                showProgressView(binding.layoutProgressSeries, 4)
                // Without a queue, series is the last step, so both outcomes end the flow
                // directly.
                PurpleSDK.fetchSeries()
                    .onResponse {
                        if (streamTypes != null) {
                            when (AppConfig2.streamType) {
                                PSStreamType.LIVE -> binding.imgLiveTvDone.visibility = View.VISIBLE
                                PSStreamType.VOD -> binding.imgMovieDone.visibility = View.VISIBLE
                                PSStreamType.SERIES -> binding.imgSeriesDone.visibility = View.VISIBLE
                                else -> {}
                            }
                            updateCurrentTypeDone()
                        } else {
                            finishSelectionFlow()
                        }
                    }
                    .onError {
                        Handler(Looper.getMainLooper()).post {
                            if (streamTypes != null) {
                                when (AppConfig2.streamType) {
                                    PSStreamType.LIVE -> binding.imgLiveTvDone.visibility = View.VISIBLE
                                    PSStreamType.VOD -> binding.imgMovieDone.visibility = View.VISIBLE
                                    PSStreamType.SERIES -> binding.imgSeriesDone.visibility = View.VISIBLE
                                    else -> {}
                                }
                                updateCurrentTypeDone()
                            } else {
                                Toast.makeText(hostContext, R.string.fetch_failed, Toast.LENGTH_SHORT).show()
                                finishSelectionFlow()
                            }
                        }
                    }
                    .execute()
            }
            else -> updateCurrentTypeDone()
        }
    }

    /**
     * Shows the done icon for AppConfig2.streamType whether or not the request succeeded, then
     * calls startNextFetch again. showFetchProgress also writes AppConfig2.streamType, so the icon
     * follows whichever type was written last.
     */
    fun updateCurrentTypeDone() {
        when (AppConfig2.streamType) {
            PSStreamType.LIVE -> binding.imgLiveTvDone.visibility = View.VISIBLE
            PSStreamType.EPG ->  binding.imgEpgDone.visibility = View.VISIBLE
            PSStreamType.VOD -> binding.imgMovieDone.visibility = View.VISIBLE
            PSStreamType.SERIES -> binding.imgSeriesDone.visibility = View.VISIBLE
            else -> {}
        }
        startNextFetch()
    }

    /**
     * Only going offline has an effect, which is to show the no_internet message. Running requests
     * are neither paused nor retried here, and coming back online does nothing.
     */
    override fun onNetworkStatusChanged(status: NetworkStatus) {
        super.onNetworkStatusChanged(status)
        AppLogger.errorWithTag(TAG, "onNetworkStatusChanged - ${status.description()}")
        when (status) {
            NetworkStatus.Offline -> {
                val message = getString(R.string.no_internet)
                showMessage(message)
            }

            is NetworkStatus.Online -> {
            }
        }
    }

    /**
     * Sets a card's final state. On success the done icon shows, the label turns done_tint and the
     * caption reads update_done. On failure the done icon is hidden and the caption reads
     * update_pending. The icon tint is applied in both cases, the label colour only on success.
     */
    fun setStatusViews(
        posterDone: ImageView,
        extraPoster: ImageView,
        detailText: TextView,
        captionUpdate: TextView,
        isFailed: Boolean
    ) {
        posterDone.visibility = if (isFailed) View.GONE else View.VISIBLE
        extraPoster.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.done_tint))
        if (isFailed.not()) {
            detailText.setTextColor(ContextCompat.getColor(this, R.color.done_tint))
        }
        captionUpdate.text = if (isFailed) {
            resources.getString(R.string.update_pending)
        } else {
            resources.getString(R.string.update_done)
        }
    }
}
