/*
 * String helpers for scraped IMDb text: pulling a title id from a link, splitting a season/episode
 * label, and stripping a leading ordinal.
 */
package com.dorvobex.imdbscrapper.ext

fun String?.extractImdbIdFromTitle(): String? {
    val regex = "/title/(tt\\d+)/".toRegex()
    // A null receiver or a string with no "/title/tt…/" segment returns null.
    val matchResult = this?.let { regex.find(it) }
    return matchResult?.groupValues?.get(1)
}

fun String.parseSeasonEpisodeTitle(): Triple<String, String, String> {
    val regex = Regex("S(\\d+)\\.E(\\d+)\\s*∙\\s*(.+)")
    val matchResult = regex.matchEntire(this)
    // "S1.E2 ∙ Pilot" yields ("1", "2", "Pilot"); any string not matching the whole pattern yields
    // three empty strings.
    return matchResult?.destructured?.let{ it.match.groupValues.let { listString ->
        if(listString.size == 4){
            Triple(listString[1], listString[2], listString[3])
        }else {
            Triple("", "", "")
        }
    } }?: Triple("", "", "")
}

fun String.removeLeadingNumber(): String {
    // "12. Title" becomes "Title".
    return this.replace(Regex("^\\d+\\.\\s*"), "")
}
