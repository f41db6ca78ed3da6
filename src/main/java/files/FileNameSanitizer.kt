package files

/** Makes a name safe as one file name: path separators and dot segments cannot leave the folder it is put in. */
object FileNameSanitizer {
    fun sanitize(name: String?): String {
        // Separators become "_" before dot pairs are replaced, so "a/../b" becomes "a___b".
        val safe = (name ?: "").replace(Regex("[/\\\\:*?\"<>|\\u0000]"), "_").replace("..", "_").trim()
        return if (safe.isEmpty() || safe == ".") "_" else safe
    }
}
