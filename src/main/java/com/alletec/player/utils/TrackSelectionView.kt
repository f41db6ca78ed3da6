package com.alletec.player.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

/**
 * The tracks of one renderer as a list of checkable rows: "Off" (renderer disabled, when shown),
 * "Auto" (no override) and one row per track. A tap changes the selection and tells the
 * [SelectionChangeListener]; the caller applies it to the track selector.
 */
@UnstableApi
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface SelectionChangeListener {
        fun onSelectionChanged(isDisabled: Boolean, overrides: List<DefaultTrackSelector.SelectionOverride>)
    }

    private var showDisableOption = false
    private var allowMultipleOverrides = false
    private var allowAdaptiveSelections = false
    private var isDisabled = false
    private var overrides: List<DefaultTrackSelector.SelectionOverride> = emptyList()
    private var listener: SelectionChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setShowDisableOption(show: Boolean) { showDisableOption = show }
    fun setAllowMultipleOverrides(allow: Boolean) { allowMultipleOverrides = allow }
    fun setAllowAdaptiveSelections(allow: Boolean) { allowAdaptiveSelections = allow }

    fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<DefaultTrackSelector.SelectionOverride>,
        comparator: Comparator<Format>?,
        listener: SelectionChangeListener?
    ) {
        // The state is shown as given; the listener hears nothing until a row is tapped.
        this.isDisabled = isDisabled
        this.overrides = overrides
        this.listener = listener
        // The rows are rebuilt from scratch, so init can be called again for another renderer.
        removeAllViews()
        if (showDisableOption) addRow("Off") { select(true, emptyList()) }
        addRow("Auto") { select(false, emptyList()) }
        val groups = mappedTrackInfo.getTrackGroups(rendererIndex)
        for (g in 0 until groups.length) {
            val group = groups[g]
            for (t in 0 until group.length) {
                val f = group.getFormat(t)
                // Joins label, language and height, e.g. "English en 720p". A format with none of
                // them is named by position, e.g. "Track 3" for t = 2.
                val label = listOfNotNull(f.label, f.language, if (f.height > 0) "${f.height}p" else null)
                    .joinToString(" ").ifEmpty { "Track ${t + 1}" }
                // A tap makes this single (group, track) pair the whole override list.
                addRow(label, g, t) { select(false, listOf(DefaultTrackSelector.SelectionOverride(g, t))) }
            }
        }
        updateChecks()
    }

    private fun addRow(text: String, group: Int = -1, track: Int = -1, onClick: () -> Unit) {
        val row = CheckedTextView(context)
        row.text = text
        // Tag (-1, -1) marks Off and Auto; updateChecks then tells the two apart by their text.
        row.tag = intArrayOf(group, track)
        row.isFocusable = true
        row.setOnClickListener { onClick() }
        addView(row)
    }

    private fun select(disabled: Boolean, newOverrides: List<DefaultTrackSelector.SelectionOverride>) {
        isDisabled = disabled
        overrides = newOverrides
        updateChecks()
        // The listener is called after the checks are redrawn and receives the new state.
        listener?.onSelectionChanged(isDisabled, overrides)
    }

    private fun updateChecks() {
        for (i in 0 until childCount) {
            val row = getChildAt(i) as CheckedTextView
            val (g, t) = (row.tag as IntArray).let { it[0] to it[1] }
            row.isChecked = when {
                // A track row is checked when the renderer is on and an override holds its track.
                // Off is checked when disabled; Auto is checked when on with no override.
                g >= 0 -> !isDisabled && overrides.any { it.groupIndex == g && it.containsTrack(t) }
                row.text == "Off" -> isDisabled
                else -> !isDisabled && overrides.isEmpty()
            }
        }
    }
}
