// Stand-in for the ad SDK's VAST settings answer (com.evlador.ads.vsdk): parsed from JSON, no fields are read.
package com.evlador.ads.vsdk.adsModel;

public class VastAdResponse {}
