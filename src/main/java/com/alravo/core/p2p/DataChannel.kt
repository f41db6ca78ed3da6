package com.alravo.core.p2p

/** The schedulers' name for a connected peer: the data-channel peer. */
typealias DataChannel = DataChannelPeer
