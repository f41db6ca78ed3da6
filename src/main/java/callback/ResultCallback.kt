package callback

/**
 * The media-management flows' callback: an answer or an error.
 */
interface ResultCallback {
    /**
     * The answer may be null, so an implementation checks it before use.
     */
    fun onSdkResponse(data: Any?)
    fun onSdkError(error: Throwable)
}
