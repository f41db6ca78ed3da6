/*
 * Drops rawType and passes the value on; a null value makes the cast throw.
 */
package app.remote

class StringCallbackAdapter(
    private val onResult: (String) -> Unit
) : (Int, String?) -> Unit {

    override fun invoke(rawType: Int, value: String?) {
        onResult(value as String)
    }
}
