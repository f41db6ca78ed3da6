/*
 * Shows a detail screen for one movie or series, held in appSettings.baseModel or rebuilt from
 * Gson JSON in the intent extras. onCreate registers the DetailViewModel observers, and then
 * setupViews3 fills the views from the model and requests VOD or series info. The response binders
 * store mediaInfo and, when a tmdb_id is present, request TMDB data; its overview, logo, cast row
 * and backdrop fill or replace what is shown. Clicks start playback, open a trailer or toggle the
 * favourite, and the favourite outcome is sent back to the caller as a result. onDestroy clears
 * the shared baseModel.
 */
package com.alletec.player.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.CastItemModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppConfig2
import com.example.purpleiptv.R
import adapters.CastAdapter
import download.FocusScaleHelper
import app.base.BaseActivity
import app.ui.binding.LeanbackBrowseBinding
import app.extensions.GridUtils
import extensions.emptyIfNull
import extensions.formatHoursMinutes
import extensions.formatRatingHalf
import extensions.isEmptyOrNull
import extensions.openPlayer
import extensions.openSeriesDetail
import extensions.setTopMargin
import app.player.AppLogger
import app.player.DateFormatter
import app.view.isRtl
import viewmodels.DetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("RestrictedApi")
class MovieSeriesInfoActivity : BaseActivity(), View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * Set in setupViews3 from the model type and passed on to loadTmdbInfo and openPlayer.
     */
    private var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Latest VOD or series info response, or null until one arrives; playback and series
     * navigation pass it on as it stands.
     */
    private var mediaInfo: MediaInfoModel? = null
    /**
     * Taken from the series model at setup, or from the VOD info response; openTrailer treats it
     * as a video id.
     */
    private var trailerUrl: String? = null
    private var defaultText = ""
    val viewModel: DetailViewModel by viewModel()

    private lateinit var binding: LeanbackBrowseBinding
    /**
     * Position selected in the cast row, or -1 before any selection; onKeyDown reads it to leave
     * the row at its first item.
     */
    private var castIndex = -1
    /**
     * Becomes 1 once the favourite is toggled, and is returned as "isFavPerform" by onBackPressed.
     */
    var favPerformed = 0
    /**
     * Final favourite state after the last toggle: 1 added, 0 removed.
     */
    var favResult = 0
    var isFirst = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LeanbackBrowseBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)

        if (appSettings.isBackEnabled()){
            styleFocusViews()
        }
        // Observers are registered before setupViews3 issues the load calls whose results they
        // bind.
        observeViewModel()
        setupViews3()

    }

    /**
     * Moves the play button and cast row down and tints the play button; onCreate and this method
     * both check isBackEnabled.
     */
    private fun styleFocusViews() {
        if (appSettings.isBackEnabled()) {
            binding.btnPlay.backgroundTintList =
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.play_button_tint, null))
            binding.btnPlay.setTopMargin(50)
            binding.hgvCast.setTopMargin(20)
        }
    }

    /**
     * Each LiveData is bound to this activity's lifecycle, so bindings only run while it is
     * active.
     */
    fun observeViewModel() {
        viewModel.vodInfo.observe(this) { bindMediaInfo(it) }
        viewModel.seriesInfo.observe(this) { bindSeriesInfo(it) }
        viewModel.tmdbInfo.observe(this) { bindTmdbInfo(it) }
    }

    fun emptyHook() {
    }


    /**
     * Fills gaps left by the primary info. The overview is written only when the subtitle is still
     * empty, the first logo with language "en" becomes the title image, and a backdrop is chosen.
     * Chosen URLs are also stored on the shared baseModel as tmdb_logo and tmdb_backdrop.
     */
    private fun bindTmdbInfo(tmdbModel: TmdbModel?) {
        // Hides the loader on every TMDB result, including null, since series info defers hiding
        // to this point when it has a tmdb_id.
        hideLoader()
        AppLogger.errorWithTag(TAG, "description : tmdbModel=$tmdbModel")
        if (tmdbModel != null) {
            // Fill overview if backend didn’t provide
            if (binding.subtitleText.getText().toString().isNullOrEmpty()) {
                binding.subtitleText.setText(emptyIfNull(tmdbModel.overview))
                mediaInfo?.plot = tmdbModel.overview
            }

            //setting cast
            tmdbModel?.credits?.cast?.takeIf { it.isNotEmpty() }?.let { casts -> setupCast(casts) }

            val logos = tmdbModel?.images?.logos
            if (!logos.isNullOrEmpty()) {
                // Only the first logo with language "en" is used; the break stops the loop after
                // it is loaded.
                for (logo in logos) {
                    if (logo.iso6391 != null && logo.iso6391.equals("en")) {
                        val imageUrl = "https://image.tmdb.org/t/p/original"+ logo.filePath

                        val baseModel = appSettings.baseModel
                        if (baseModel is VodModel) {
                            baseModel.tmdb_logo = imageUrl
                        } else if (baseModel is SeriesModel) {
                            baseModel.tmdb_logo = imageUrl
                        }

                        Glide.with(binding.imgTitleLogo)
                            .load(imageUrl)
                            .listener(
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // Returning false leaves Glide to handle the failure, and
                                        // the text title stays visible.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // Swaps the text title for the logo only after the image
                                        // has actually loaded.
                                        binding.txtTitleShowDetails.visibility = View.GONE
                                        binding.imgTitleLogo.visibility = View.VISIBLE
                                        return false
                                    }
                                },
                            )
                            .into(binding.imgTitleLogo)
                        break
                    }
                }
            }

            // Backdrop selection logic
            val baseSet = tmdbModel.images?.backdrops?.firstOrNull {
                it?.iso6391 == null && !isEmptyOrNull(it?.filePath)
            }
            val basePath = baseSet?.filePath ?: tmdbModel.images?.backdrops?.firstOrNull {
                it?.iso6391 != null && it.iso6391 == "en" && !isEmptyOrNull(it.filePath)
            }?.filePath
            // With no suitable backdrop, the current background image is kept.
            if (basePath == null) return

            val tmdbBackdrop = "https://image.tmdb.org/t/p/original" + basePath
            val baseModel = appSettings.baseModel
            if (baseModel is VodModel) {
                baseModel.tmdb_backdrop = tmdbBackdrop
            } else if (baseModel is SeriesModel) {
                baseModel.tmdb_backdrop = tmdbBackdrop
            }

            animator.loadImage(
                binding.backgroundImage, tmdbBackdrop,
                R.drawable.backdrop_placeholder
            )
        }
    }
    /**
     * Binds series info. When a tmdb_id exists, the loader stays until bindTmdbInfo runs;
     * otherwise it is hidden here.
     */
    private fun bindSeriesInfo(response: MediaInfoModel?) {
        val temp = response
        if (temp != null) {
            mediaInfo = temp

            if (!isEmptyOrNull(temp.tmdb_id)) {
                viewModel.loadTmdbInfo(temp.tmdb_id ?: "", streamType)
            } else {
                hideLoader()
            }

            // Season count text, for example 3 seasons gives "3 " followed by the seasons string;
            // with no season list it is empty and skipped.
            val seasons = temp.seriesInfoModel?.seasonList
                ?.let { String.format("%d %s", it.size, resources.getString(R.string.seasons)) } ?: ""

            // Builds the status line from the non-empty parts, each followed by a bullet
            // separator, and always ends with the star and rating. For example, "2020", "Drama"
            // and 2 seasons give "2020  •  Drama  •  2 …  •   ⭐ " plus the rating.
            var text = ""

            if (!isEmptyOrNull(temp.release_date)) {
                text += emptyIfNull(temp.release_date) + "  \u2022  "
            }

            if (!isEmptyOrNull(temp.genre)) {
                text += emptyIfNull(temp.genre) + "  \u2022  "
            }

            if (!isEmptyOrNull(seasons)) {
                text += emptyIfNull(seasons) + "  \u2022  "
            }

            text += " \u2B50 ${formatRatingHalf(temp.rating)}"

            binding.statusText.text = text

            // Prefers the response's backdrop with the series cover as the fallback image;
            // otherwise shows the cover itself.
            if (!isEmptyOrNull(temp.backdrop_path)) {
                animator.loadImage(
                    binding.backgroundImage, temp.backdrop_path ?: "",
                    (appSettings.baseModel as SeriesModel).cover ?: R.drawable.default_backdrop
                )
            } else if (appSettings.baseModel is SeriesModel) {
                animator.loadImage(
                    binding.backgroundImage,
                    (appSettings.baseModel as SeriesModel).cover ?: R.drawable.default_backdrop,
                    R.drawable.default_backdrop
                )
            }
        } else {
            hideLoader()
        }
    }
    /**
     * Binds VOD info. The loader is hidden at once, even when a TMDB request follows.
     */
    private fun bindMediaInfo(o: MediaInfoModel?) {
        hideLoader()
        AppLogger.errorWithTag(TAG, "description : mediaInfo= get reponse")
        if (o != null) {
            mediaInfo = o
            AppLogger.errorWithTag(TAG, "description : mediaInfo=  tmdb id " + mediaInfo?.tmdb_id)
            // Starts the TMDB lookup only when an id exists, so a VOD item without one shows only
            // backend data.
            if (!isEmptyOrNull(o!!.tmdb_id)) {
                viewModel.loadTmdbInfo(o.tmdb_id?:"", streamType)
            }

            trailerUrl = o!!.youtube_trailer
            // Overwrites the subtitle with the backend plot, which may be empty; bindTmdbInfo
            // fills it in only in that case.
            binding.subtitleText.setText(emptyIfNull(o!!.plot))

            // Status line: non-empty release date, genre and formatted duration, each followed by
            // a bullet separator, then the star and rating.
            var temp = ""
            if (!isEmptyOrNull(o!!.release_date)) {
                temp += emptyIfNull(o!!.release_date) + "  \u2022  "
            }

            if (!isEmptyOrNull(o!!.genre)) {
                temp += emptyIfNull(o!!.genre) + "  \u2022  "
            }
            if (!isEmptyOrNull(o!!.duration)) {
                temp += formatHoursMinutes(o!!.duration) + "  \u2022  "
            }
            temp += " \u2B50 " + formatRatingHalf(o!!.rating)

            binding.statusText.setText(temp)

            // The background changes only when the response has a backdrop path, with the VOD
            // stream icon as the fallback image where available.
            if (!isEmptyOrNull(o!!.backdrop_path)) {
                if (appSettings.baseModel is VodModel) {
                    animator.loadImage(
                        binding.backgroundImage, o!!.backdrop_path
                            ?: "", (appSettings.baseModel as VodModel).stream_icon
                            ?: R.drawable.default_backdrop
                    )
                } else {
                    animator.loadImage(
                        binding.backgroundImage, o!!.backdrop_path
                            ?: "", R.drawable.default_backdrop
                    )
                }
            }
        }
    }



    /**
     * Prepares the screen from appSettings.baseModel. The cast row stays hidden until setupCast
     * runs, and the back arrow follows isBackEnabled.
     */
    fun setupViews3() {
        PurpleSDK.getConnection()?.let {
            appSettings.setConnection(it)
        }

        binding.btnPlay.requestFocus()
        binding.hgvCast.visibility = View.GONE
        binding.txtTitleShowDetails.isSelected = true
        binding.txtCastTitle.visibility = View.GONE
        binding.imgBack.visibility = if (appSettings.isBackEnabled()) View.VISIBLE else View.GONE

        // When no model is shared, it is rebuilt from the "BASE_MODEL" JSON extra according to
        // "STREAM_TYPE". Any value other than "VOD" or "SERIES" leaves baseModel null, so nothing
        // is loaded below.
        if (appSettings.baseModel == null) {
            intent.extras?.let {
                val encodedString = it.getString("BASE_MODEL")
                val streamType = it.getString("STREAM_TYPE")

                when (streamType) {
                    "VOD" -> {
                        val vod = Gson().fromJson(encodedString.toString(), VodModel::class.java)
                        appSettings.baseModel = vod
                    }

                    "SERIES" -> {
                        val series = Gson().fromJson(encodedString.toString(), SeriesModel::class.java)
                        appSettings.baseModel = series
                    }
                }

                appSettings.setLoading(true)
            }
        }

        appSettings.setFirstLoad(true)
        AppConfig.syncSettings(appSettings)

        // For either type this shows the loader, records the stream type and requests the matching
        // info; the response then updates the views filled in here.
        appSettings.baseModel?.let { model ->
            var imgUrl = ""

            when (model) {
                is VodModel -> {
                    showLoader()
                    this.streamType = PSStreamType.VOD

                    viewModel.loadVodInfo(model.stream_id ?: "")

                    imgUrl = (model.stream_icon ?: "")
                    binding.txtTitleShowDetails.text = emptyIfNull(model.name)
                    binding.headerImage.isSelected = model.favourite
                }

                is SeriesModel -> {
                    showLoader()
                    this.streamType = PSStreamType.SERIES

                    viewModel.loadSeriesInfo(model.series_id ?: "")

                    imgUrl = model.backdrop ?: ""
                    binding.txtTitleShowDetails.text = emptyIfNull(model.name)
                    trailerUrl = model.youtube_trailer
                    binding.subtitleText.text = emptyIfNull(model.plot)

                    // Normalises a decimal comma, for example "7,5" becomes "7.5", and an empty
                    // rating shows as "0.0".
                    val rating = try {
                        (if (isEmptyOrNull(model.rating)) "0.0" else model.rating ?: "0.0").replace(",", ".")
                    } catch (e: NumberFormatException) {
                        "0.0"
                    }

                    var temp = ""

                    if (!isEmptyOrNull(model.releaseDate)) {
                        temp += emptyIfNull(model.releaseDate) + "  \u2022  "
                    }

                    if (!isEmptyOrNull(model.genre)) {
                        temp += emptyIfNull(model.genre) + "  \u2022  "
                    }

                    temp += " \u2B50 $rating"
                    binding.statusText.text = temp
                    binding.headerImage.isSelected = model.favourite
                }
            }

            // Initial background is the VOD stream icon or the series backdrop; info and TMDB
            // responses may replace it later.
            animator.loadImage(binding.backgroundImage, imgUrl, R.drawable.default_backdrop)
        }

        // Listeners
        binding.imgBack.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
        binding.headerText.setOnClickListener(this)
        binding.headerImage.setOnClickListener(this)

        binding.btnPlay.onFocusChangeListener = this
        binding.headerText.onFocusChangeListener = this
        binding.headerImage.onFocusChangeListener = this
    }



    /**
     * Returns favourite state to the caller under RESULT_OK. For example, after one add it returns
     * isFavPerform=1 and isFav=1, and with no toggle both are 0.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFavPerform", favPerformed)
        intent.putExtra("isFav", favResult)

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Dispatches clicks by identity of the clicked view: back, play, trailer text, or the
     * favourite icon.
     */
    override fun onClick(v: View?) {
        if (v == binding.imgBack) {
            onBackPressed()
        } else if (v === binding.btnPlay) {
            val baseModel = appSettings.baseModel

            if (baseModel is VodModel) {
                var videoLink = ""

                // With playing links enabled, plays the first link from mediaInfo. Otherwise it
                // builds the SDK movie URL from stream_id and container_extension. Either way an
                // empty string is used when nothing is available.
                videoLink = if (appSettings.isUsePlayingLink()) {
                    mediaInfo?.playingLinkList?.takeIf { it.isNotEmpty() }?.getOrNull(0)?.link.orEmpty()
                } else {
                    PurpleSDK.getMovieUrl(baseModel.stream_id, baseModel.container_extension).orEmpty()

                }

                "onClick: $videoLink"
                openPlayer(baseModel, mediaInfo, videoLink, streamType, 0)
            } else if (baseModel is SeriesModel) {
                try {
                    // Stops only when the season list is known and empty; a null mediaInfo or list
                    // still opens the series detail.
                    if (mediaInfo?.seriesInfoModel?.seasonList?.isEmpty() == true) {
                        Toast.makeText(
                            this,
                            this.resources.getString(R.string.no_seasons_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    openSeriesDetail(baseModel, mediaInfo)
                } catch (e: Exception) {
                    appSettings.setLoading(true)
                }
            }
        } else if (v === binding.headerText) {
            openTrailer()
        } else if (v === binding.headerImage) {
            // The icon's selected state is the current favourite state, passed as the state before
            // toggling.
            val isFav = binding.headerImage.isSelected
            toggleFavourite(isFav)
        }
    }

    /**
     * Enlarges the play button, trailer text and favourite icon to 1.1 while focused and restores
     * 1.0 when focus leaves.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return

        if (v == binding.btnPlay || v == binding.headerText || v == binding.headerImage) {
            FocusScaleHelper.scale(v, if (hasFocus) 1.1f else 1.0f)
        }
    }

    /**
     * isFav is the state before the toggle. The icon and model flip at once, and the database
     * write reports back through the type's callback. favPerformed is set even when there is no
     * model.
     */
    fun toggleFavourite(isFav: Boolean) {
        favPerformed = 1
        val currentModel = appSettings.baseModel

        currentModel?.let { model ->
            binding.headerImage.isSelected = !isFav

            when (model) {
                is VodModel -> {
                    model.favourite = !isFav
                    PurpleSDK.getDb().vod().updateFavourite(model.stream_id ?: "", !isFav) {
                        onVodFavouriteUpdated(isFav, model)
                    }
                }
                is SeriesModel -> {
                    model.favourite = !isFav
                    PurpleSDK.getDb().series().updateFavourite(model.series_id ?: "", !isFav) {
                        onSeriesFavouriteUpdated(isFav, model)
                    }
                }
            }
        }
    }

    // Favourite update callbacks: show feedback and publish the changed model
    private fun onVodFavouriteUpdated(isFav: Boolean, model: BaseModel) {
        if (isFav) {
            Toast.makeText(this@MovieSeriesInfoActivity, resources.getString(R.string.removed_from_favourites), Toast.LENGTH_SHORT).show()
            favResult = 0
        } else {
            Toast.makeText(this@MovieSeriesInfoActivity, resources.getString(R.string.added_to_favourites), Toast.LENGTH_SHORT).show()
            favResult = 1
        }
        appSettings.getFavouriteSubject().onNext(model)
    }

    /**
     * Same handling as onVodFavouriteUpdated, run after the series database update.
     */
    private fun onSeriesFavouriteUpdated(isFav: Boolean, model: BaseModel) {
        if (isFav) {
            Toast.makeText(this@MovieSeriesInfoActivity, resources.getString(R.string.removed_from_favourites), Toast.LENGTH_SHORT).show()
            favResult = 0
        } else {
            Toast.makeText(this@MovieSeriesInfoActivity, resources.getString(R.string.added_to_favourites), Toast.LENGTH_SHORT).show()
            favResult = 1
        }
        appSettings.getFavouriteSubject().onNext(model)
    }

    /**
     * Rejects a missing or empty trailer and the literal text "null" before looking for a YouTube
     * app.
     */
    fun openTrailer() {
        if (trailerUrl.isNullOrEmpty() || trailerUrl.equals("null", ignoreCase = true)) {
            Toast.makeText(this, R.string.trailer_not_available, Toast.LENGTH_SHORT).show()
            return
        }

        // Uses the first package in AppConfig2.youtubePackages that is installed; with none, only
        // a toast is shown.
        val packageName = AppConfig2.youtubePackages.firstOrNull { DateFormatter.isAppInstalled(this, it) }

        if (packageName != null) {
            val youtubeIntent = Intent("android.intent.action.VIEW").apply {
                `package` = packageName
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The trailer value is appended as the v parameter of the YouTube watch URL.
                data = trailerUrl?.let {
                    Uri.parse("https://www.youtube.com/watch?v=$it")
                }
            }

            try {
                startActivity(youtubeIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.youtube_app_not_found, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, R.string.youtube_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }



    /**
     * Clearing the shared model makes the next launch rebuild it from intent extras; the player
     * callback is cleared as well.
     */
    override fun onDestroy() {
        appSettings.baseModel = null
        appSettings.setPlayerCallback(null)
        super.onDestroy()
    }

    /**
     * Shows the cast title and row, aligns the focused item to the low edge with an offset of 20,
     * and tracks the selected position in castIndex for key handling.
     */
    fun setupCast(cast: List<CastItemModel>) {
        binding.txtCastTitle.visibility = View.VISIBLE
        binding.hgvCast.visibility = View.VISIBLE

        binding.hgvCast.apply {
            focusScrollStrategy = HorizontalGridView.FOCUS_SCROLL_ALIGNED
            windowAlignment = HorizontalGridView.WINDOW_ALIGN_LOW_EDGE
            windowAlignmentOffsetPercent = 0f
            windowAlignmentOffset = 20
            itemAlignmentOffsetPercent = 0f
        }

        val adapter = CastAdapter(cast)

        binding.hgvCast.setAdapter(adapter)

        GridUtils.setupGrid(binding.hgvCast)

        binding.hgvCast.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int,
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                castIndex = position
            }
        })
    }




    /**
     * Handles only key-down events. From the first cast item, or with nothing selected (castIndex
     * -1), pressing toward the start edge moves focus to the favourite icon and consumes the key:
     * left in left-to-right layouts, right in right-to-left ones.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val isCastFocused = binding.hgvCast.hasFocus()
                    val isRtlLayout = binding.root.isRtl()

                    AppLogger.error("check right focus >> $isCastFocused   tempIndex=$castIndex   rtl=$isRtlLayout")

                    if (binding.hgvCast.hasFocus() && castIndex < 1) {
                        if (isRtlLayout) return binding.headerImage.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.hgvCast.hasFocus() && castIndex < 1) {
                        val isRtlLayout = binding.root.isRtl()
                        if (!isRtlLayout) return binding.headerImage.requestFocus()
                    }
                }

                // With back enabled, back finishes the screen through onBackPressed and then still
                // reaches super.onKeyDown. Otherwise back from the cast row returns focus to the
                // play button.
                KeyEvent.KEYCODE_BACK -> {
                    if (appSettings.isBackEnabled()) {
                        onBackPressed()
                    } else if (binding.hgvCast.hasFocus()) {
                        return binding.btnPlay.requestFocus()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }


}
