package security

/** The VPN connection level the screens read from the OpenVPN status broadcasts. */
typealias VpnLevel = de.blinkt.openvpn.core.ConnectionStatus
