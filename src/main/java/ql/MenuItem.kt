package ql

/** The L2 dashboard's side menu entries (NewDashboardActivity); nm is the entry's label. */
enum class MenuItem(val nm: String) {
    /**
     * Declaration order is the order in which the side menu shows the entries.
     */
    MENU_HOME("Home"),
    MENU_SEARCH("Search"),
    MENU_LIVE_TV("Live TV"),
    MENU_CATCHUP("Catch-up"),
    MENU_MOVIES("Movies"),
    MENU_SERIES("Series"),
    MENU_SETTINGS("Settings"),
    MENU_PROFILE("Profile")
}
