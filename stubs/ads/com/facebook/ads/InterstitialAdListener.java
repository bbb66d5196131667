// Stand-in for the ad SDK (ads are not rebuilt here): what an interstitial tells its screen.
package com.facebook.ads;

/**
 * Two callbacks only, unlike the SDK's listener, which also has onAdLoaded.
 */
public interface InterstitialAdListener {

    void onError(Ad ad, AdError error);

    void onInterstitialDismissed(Ad ad);
}
