package ql

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The L2 dashboard's side menu: one focusable label per MenuItem. Collapsed it shows the selected
 * entry only; expanded, all of them. Clicks and focus changes go to the listener.
 */
class LeftMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: MenuClickListener? = null
    /**
     * Starts on MENU_HOME, but no label is marked selected until selectMenu runs.
     */
    private var selected: MenuItem = MenuItem.MENU_HOME
    /**
     * One label per enum entry, built once. associateWith keeps declaration order, so the views
     * are added in that order.
     */
    private val labels = MenuItem.values().associateWith { menu ->
        TextView(context).apply {
            text = menu.nm
            isFocusable = true
            // The listener is read at click time, so setting it after construction still takes
            // effect.
            setOnClickListener { listener?.onMenuClick(menu) }
            setOnFocusChangeListener { _, hasFocus -> listener?.onMenuFocusChanged(menu, hasFocus) }
        }
    }

    init {
        orientation = VERTICAL
        labels.values.forEach { addView(it) }
    }

    fun setMenuItemClickListener(listener: MenuClickListener) {
        this.listener = listener
    }

    fun selectMenu(menu: MenuItem, playSound: Boolean) {
        selected = menu
        // Only the given entry's label is marked selected. All others are cleared.
        labels.forEach { (item, label) -> label.isSelected = item == menu }
        if (playSound) playSoundEffect(android.view.SoundEffectConstants.CLICK)
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // When collapsed, only the selected label stays visible, so call selectMenu before
        // collapsing to keep the right one.
        labels.forEach { (item, label) -> label.visibility = if (expanded || item == selected) View.VISIBLE else View.GONE }
    }
}
