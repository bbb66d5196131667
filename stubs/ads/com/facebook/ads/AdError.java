// Stand-in for the ad SDK (ads are not rebuilt here): why an ad failed to load.
package com.facebook.ads;

/**
 * Empty here, unlike the SDK's AdError, which carries a code and message.
 */
public class AdError {
}
