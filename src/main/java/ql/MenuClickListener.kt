package ql

/** What the side menu (LeftMenuView) reports to its screen. */
interface MenuClickListener {
    fun onMenuClick(menu: MenuItem)
    /**
     * Sent both when focus is gained and when it is lost. focused tells which.
     */
    fun onMenuFocusChanged(menu: MenuItem, focused: Boolean)
}
