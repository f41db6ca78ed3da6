package com.alravo.core.abs.mpd.manifest

/** One segment of a DASH representation as the manifest lists it, by the id the engine gives it. */
class ManifestEntry(val segId: String?)
