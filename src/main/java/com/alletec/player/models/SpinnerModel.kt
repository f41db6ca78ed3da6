package com.alletec.player.models

/** A time-zone row of the settings' picker: the zone id and its " GMT+hh:mm" offset text. */
class SpinnerModel {
    /**
     * Both start as "" rather than null, so a row without values reads as blank text.
     */
    var gmtName: String = ""
    var gmttime: String = ""
}
