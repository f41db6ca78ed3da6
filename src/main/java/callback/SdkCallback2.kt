package callback

/**
 * The cloud repositories' callback: an answer or an error.
 */
interface SdkCallback2 {
    fun onSdkResponse(response: Any?)
    fun onSdkError(throwable: Throwable)
    /**
     * Optional, with an empty default, unlike the two methods above.
     */
    fun onSdkToken(token: String) {}
}
