package com.alletec.player.activities

/** The live TV screen of the LL2 layout (ActivityExtKt.openLiveTv); it shows what ChannelDetailActivity shows. */
class LiveTVActivity : ChannelDetailActivity()
