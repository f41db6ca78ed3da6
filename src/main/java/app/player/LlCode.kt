package app.player

/** The live TV layouts the config may name (ActivityExtKt.openLiveChannel): LL1 the channel detail screen, LL2 the live TV screen. */
enum class LlCode(val value: String) {
    LL1("LL1"),
    LL2("LL2")
}
