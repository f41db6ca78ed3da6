/*
 * Runs an activation screen: it shows a QR code for a fixed link or, once the app is activated,
 * collapses that panel and re-centers the remaining views. When the activate button is tapped, it
 * checks the typed code through the SDK and then asks the login view model to activate the device.
 * It watches the view model's activation result to show error toasts or a device-limit dialog, and
 * from there it saves the code and opens the playlist. onCreate must inflate the binding before
 * any setup runs, and it wires the listeners and the observer last.
 */
package com.alletec.player.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.dialogs.CommonDialog
import app.player.PreferenceStore
import app.ui.binding.LoginFormBinding2
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError
import com.dorvobex.purplesdk.sdkmodels.PSError
import prefs.PrefKeys
import extensions.applyPadding
import extensions.dpToPxFromContext
import extensions.openPlaylist
import extensions.showToast
import extensions.showToastText
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.json.JSONTokener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.LoginViewModel
import viewmodels.ParentalControlViewModel

@androidx.media3.common.util.UnstableApi
class PurchaseOptionsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other method runs; every view access in this class goes
     * through it.
     */
    private lateinit var binding: LoginFormBinding2

    private val deviceCodeViewModel: ParentalControlViewModel by viewModel()
    /**
     * Its activateDevice is called from three paths, and every outcome comes back through
     * activationResult in observeResults rather than as a return value.
     */
    private val purchaseViewModel: LoginViewModel by viewModel()

    /**
     * The terms link is set up in both states; only the QR code or the collapsed layout depends on
     * activation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginFormBinding2.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        hideLegacyViews()
        setupViews()
        setupTermsLink()
        if (!appSettings.isActivated()) {
            generateQrCode("https://login.example")
        } else {
            adjustLayoutForActivated()
        }
        setClickListeners()
        observeResults()
    }

    /**
     * Parses the HTML string resource, finds the plain link text in it, and replaces every
     * existing clickable span with a single ActivationLinkSpan over that text. If the link text is
     * absent, the label still gets the parsed text but has no custom span and no link movement
     * method.
     */
    private fun setupTermsLink() {
        val formattedText = androidx.core.text.HtmlCompat.fromHtml(getString(R.string.c), 0)
        val spannableStringBuilder = android.text.SpannableStringBuilder(formattedText)
        val url = "https://login.example"
        val start = spannableStringBuilder.indexOf(url)
        if (start >= 0) {
            val end = start + url.length
            val clickableSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, ClickableSpan::class.java)
            for (span in clickableSpans) {
                // HtmlCompat turns anchors into URLSpan, a ClickableSpan, so removing these leaves
                // ActivationLinkSpan as the only thing that reacts to taps.
                spannableStringBuilder.removeSpan(span)
            }
            val clickableSpan = ActivationLinkSpan(url, this)
            // Exclusive at both ends, so text inserted at either edge is not absorbed into the
            // link.
            spannableStringBuilder.setSpan(clickableSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpan.
            binding.label5.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }
        // Set outside the if, so the label is filled whether or not the link was found.
        binding.label5.text = spannableStringBuilder
    }

    // Hides the QR code panel and centers the remaining activation views
    private fun adjustLayoutForActivated() {
        binding.constraintQrCode.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE
        (binding.txtActivateTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Constraining both start and end to the parent centers the title once the QR panel
            // beside it is gone.
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }.also { binding.txtActivateTitle.layoutParams = it }

        (binding.llActivateCode.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            matchConstraintPercentWidth = 0.45f
        }.also { binding.llActivateCode.layoutParams = it }

        (binding.btnActivate.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }.also { binding.btnActivate.layoutParams = it }

        adjustStepMargins()
        setStepTextSize()
        applyStepPadding()
    }

    /**
     * Converts dp values to pixels for the current display: the first step number gets 10dp of top
     * margin and the three labels 6dp each.
     */
    fun adjustStepMargins() {
        val params = binding.txtStepNumber1.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = dpToPxFromContext(MARGIN_TOP_LARGE, this)
        binding.txtStepNumber1.layoutParams = params
        listOf(binding.label10, binding.label11, binding.label12).forEach { textView ->
            (textView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Qualified because inside apply the receiver this is the LayoutParams, not the
                // activity.
                topMargin = dpToPxFromContext(MARGIN_TOP_SMALL, this@PurchaseOptionsActivity)
            }.also { textView.layoutParams = it }
        }
    }

    /**
     * Opens its link with an ACTION_VIEW intent; updateDrawState lets the superclass apply the
     * usual link styling and then replaces only the color with R.color.l.
     */
    private inner class ActivationLinkSpan(private val link: String, private val activity: PurchaseOptionsActivity) : ClickableSpan() {
        override fun onClick(widget: android.view.View) {
            widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        override fun updateDrawState(ds: android.text.TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(activity, R.color.l)
        }
    }

    private fun observeResults() {
        // Bound to this activity's lifecycle, so delivery stops after destroy; onObservedResult
        // filters further by state.
        purchaseViewModel.activationResult.observe(this) { onObservedResult(it) }
    }

    fun setStepTextSize() {
        listOf(
            binding.txtStepNumber1, binding.label10, binding.label11, binding.label12,
            binding.label5, binding.label6, binding.label7, binding.label8
        ).forEach { textView -> textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP) }
    }

    fun applyStepPadding() {
        listOf(binding.txtStepNumber1, binding.label10, binding.label11, binding.label12).forEach { textView ->
            applyPadding(textView, 20, 20)
        }
    }

    private fun setClickListeners() {
        binding.btnActivate.setOnClickListener(this)
        binding.footer.footerButton.setOnClickListener(this)
    }

    /**
     * The R.id.C branch validates the input and starts the device-code check; the R.id.J3 branch
     * closes the screen.
     */
    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.C -> {
                val code = binding.emailInput.text?.trim().toString()
                when {
                    code.isEmpty() -> {
                        showToastText(this, getString(R.string.o1))
                    }
                    // The device code is only checked while no activation code is stored
                    PreferenceStore.get(PrefKeys.KEY_ACTIVATION_CODE, "") != "" -> {}
                    else -> {
                        // The loader stays up across the SDK call and the later activation; every
                        // failure and result path calls cancelLoaderJob.
                        showLoader("")
                        PurpleSDK.checkDeviceCode(code, PurpleSDK.getMacAddress())
                            .onResponse { onCheckDeviceCodeResponse(code, it) }
                            .onError { it?.let { error -> onCheckDeviceCodeError(error) } }
                            .execute()
                    }
                }
            }
            R.id.J3 -> finish()
        }
    }

    /**
     * Hops to the UI thread before any dialog, toast or loader change is made.
     */
    private fun onCheckDeviceCodeResponse(code: String, response: Any?) {
        runOnUiThread { showCheckDeviceCodeResult(response, code) }
    }

    /**
     * With status 0 and is_fresh_device 1, activation starts at once. With status 0 and any other
     * is_fresh_device value, including null, a confirm dialog appears. A null or non-zero status
     * also goes straight to activation.
     */
    private fun showCheckDeviceCodeResult(response: Any?, code: String) {
        when (response) {
            is CheckUserCodeAssociated -> {
                if (response.status != null && response.status == 0) {
                    if (response.is_fresh_device != null && response.is_fresh_device == 1) {
                        purchaseViewModel.activateDevice(code, getString(R.string.L) ?: "")
                    } else {
                        // Hidden before the dialog so the dialog is not covered; the retry path
                        // shows the loader again.
                        cancelLoaderJob()
                        CommonDialog.CommonDialogBuilder()
                            .withMessage(getString(R.string.D7))
                            .withTitle(getString(R.string.V6))
                            .withButton1(getString(R.string.L7)) {
                                onRetryCheckCode(code)
                            }
                            .withButton2(getString(R.string.U2)) {
                                onCancelCheckCode()
                            }
                            .create(this@PurchaseOptionsActivity)
                    }
                } else {
                    val licenseCode = getString(R.string.L)
                    purchaseViewModel.activateDevice(code, licenseCode)
                }
            }
            is CheckUserCodeAssociatedError -> {
                cancelLoaderJob()
                showToast(this, response.message.toString(), 0)
            }
            else -> {
                cancelLoaderJob()
                // Responses of any other type only hide the loader.
                if (response is PSError) {
                    // CustomException is tested first, so one carrying errorCode 10 still shows
                    // its own message rather than R.string.t.
                    when {
                        response.t is CustomException -> {
                            val message = response.t?.message ?: getString(R.string.Q) ?: ""
                            showToastText(this, message)
                        }
                        response.errorCode == 10 -> {
                            showToastText(this, getString(R.string.t) ?: "")
                        }
                        response.errorCode == 8 -> {
                            showToastText(this, getString(R.string.c4) ?: "")
                        }
                        else -> {
                            showToastText(this, getString(R.string.Q) ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Skips a second device check and goes directly to activation with the same code.
     */
    private fun onRetryCheckCode(code: String) {
        showLoader("")
        val licenseCode = getString(R.string.L) ?: ""
        purchaseViewModel.activateDevice(code, licenseCode)
    }

    private fun onCancelCheckCode() {}

    private fun onCheckDeviceCodeError(error: PSError) {
        runOnUiThread { showDeviceCodeErrorToast(error) }
    }

    private fun showDeviceCodeErrorToast(error: PSError) {
        cancelLoaderJob()
        showToast(this, error.t?.localizedMessage.toString(), 0)
    }

    /**
     * Renders the vector QR drawable into a QR_SIZE by QR_SIZE ARGB bitmap on the Default
     * dispatcher, then sets it on the main thread; lifecycleScope cancels the job if the activity
     * is destroyed first.
     */
    private fun generateQrCode(link: String) {
        lifecycleScope.launch {
            val drawable = withContext(Dispatchers.Default) {
                val drawable = QrCodeDrawable(QrData.Url(link), QrVectorOptions.Builder().setPadding(0.1f).setColors(QrVectorColors(dark = QrVectorColor.Solid(Color.BLACK), ball = QrVectorColor.Solid(Color.BLACK))).build())
                // Bounds must be set before draw, or the drawable has no size to fill the bitmap.
                drawable.setBounds(0, 0, QR_SIZE, QR_SIZE)
                val bitmap = android.graphics.Bitmap.createBitmap(QR_SIZE, QR_SIZE, android.graphics.Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                drawable.draw(canvas)
                BitmapDrawable(resources, bitmap)
            }
            binding.logoImage.setImageDrawable(drawable)
        }
    }

    /**
     * A value arriving while the activity is started but not yet resumed is ignored here, and no
     * dialog or toast appears for it.
     */
    private fun onObservedResult(response: Any?) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED && response != null) {
            if (response is PSError) {
                cancelLoaderJob()
                if (response.t is CustomException) {
                    // Only a CustomException with error code 36 gets a dialog, whose button opens
                    // the playlist; any other CustomException shows its message or R.string.Q.
                    if (response.errorCode == 36) {
                        CommonDialog.CommonDialogBuilder()
                            .withMessage(getString(R.string.E))
                            .withTitle(getString(R.string.b1))
                            .withButton1(getString(R.string.o3)) {
                                onRetryActivation()
                            }
                            .create(this@PurchaseOptionsActivity)
                        return
                    }
                    val message = response.t?.message ?: getString(R.string.Q)
                    showToastText(this, message)
                    return
                }
                when {
                    response.errorCode == 10 -> getString(R.string.t)?.let {
                        showToastText(this, it)
                    }
                    response.errorCode == 8 -> getString(R.string.c4)?.let {
                        showToastText(this, it)
                    }
                    else -> getString(R.string.Q)?.let {
                        showToastText(this, it)
                    }
                }
            } else {
                // The loader is hidden for every non-error result, even one that shows no dialog.
                cancelLoaderJob()
                when (response) {
                    is String -> {
                        // A String result is the activated code (the SDK's side response) or a
                        // JSON object text; anything but an object with "pending_device_limit"
                        // only hides the loader.
                        val json = JSONTokener(response).nextValue() as? JSONObject
                        if (json != null && json.has("pending_device_limit")) {
                            val deviceLimit = json.getInt("pending_device_limit")
                            // For example, a pending_device_limit of 0 uses R.string.a1 as the
                            // title, while 3 selects the plural form for 3 and formats 3 into it.
                            val title = if (deviceLimit == 0) {
                                getString(R.string.a1)
                            } else {
                                resources.getQuantityString(R.plurals.a, deviceLimit, deviceLimit)
                            }
                            CommonDialog.CommonDialogBuilder()
                                .withMessage(getString(R.string.E))
                                .withTitle(title)
                                .withButton1(getString(R.string.o3)) {
                                    // Accepting the dialog stores the typed code and continues to
                                    // the playlist.
                                    onSubmitActivationCode()
                                }
                                .create(this@PurchaseOptionsActivity)
                        }
                    }
                }
            }
        }
    }

    private fun onRetryActivation() {
        // Continues to the playlist without storing an activation code.
        openPlaylist(false)
    }

    /**
     * Once this stores a non-empty code, later activate taps in onClick skip the device check
     * entirely.
     */
    private fun onSubmitActivationCode() {
        val code = binding.emailInput.text?.trim().toString()
        PreferenceStore.set(PrefKeys.KEY_ACTIVATION_CODE, code)
        openPlaylist(false)
    }

    /**
     * QR_SIZE is in pixels for the bitmap, TEXT_SIZE_SP is in sp, and the two margins are in dp
     * before conversion.
     */
    companion object {
        const val QR_SIZE = 512
        const val TEXT_SIZE_SP = 12f
        const val MARGIN_TOP_LARGE = 10
        const val MARGIN_TOP_SMALL = 6
    }
}
