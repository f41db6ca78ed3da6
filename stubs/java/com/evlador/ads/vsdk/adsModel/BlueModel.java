// Stand-in for the ad SDK's model (com.evlador.ads.vsdk): no fields are read.
package com.evlador.ads.vsdk.adsModel;

public class BlueModel {}
