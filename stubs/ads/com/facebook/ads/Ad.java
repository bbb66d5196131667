// Stand-in for the ad SDK (ads are not rebuilt here): an ad that a listener hears about.
package com.facebook.ads;

/**
 * No methods here, unlike the SDK's Ad, which declares destroy.
 */
public interface Ad {
}
