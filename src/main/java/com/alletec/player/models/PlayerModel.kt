package com.alletec.player.models

/** What the player is asked to play: the title, the URL and which player ("VLC", "EXO", "PURPLE"). */
class PlayerModel {
    /**
     * All three stay null until the caller sets them.
     */
    var media_name: String? = null
    var media_url: String? = null
    var what: String? = null
}
