// Stand-in for the ad SDK (ads are not rebuilt here): what a native ad load caches.
package com.facebook.ads;

public class NativeAd {

    /**
     * Only ALL here; the SDK's flag also has NONE.
     */
    public enum MediaCacheFlag {
        ALL
    }
}
