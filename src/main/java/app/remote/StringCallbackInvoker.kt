package app.remote

/**
 * Class: StringCallbackInvoker
 *
 * Description:
 * This class acts as a wrapper for handling two-parameter callbacks.
 * It casts the second parameter to a String and passes it to the
 * provided string callback; the Int parameter is ignored.
 */
class StringCallbackInvoker (
    private val callback: (String) -> Unit
): (Int, Any?) -> Unit {

    /**
     * Invokes the stored callback with only the string value.
     */
    override fun invoke(p1: Int, p2: Any?) {
        // The cast throws ClassCastException when p2 is not a String, and NullPointerException
        // when it is null; p1 is dropped.
        callback.invoke(p2 as String)
    }
}
