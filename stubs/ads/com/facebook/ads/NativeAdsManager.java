// Stand-in for the ad SDK (ads are not rebuilt here): loads a number of native ads. The load
// completes on the main thread as delivered ads would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final int count;
    private Listener listener;
    int loadedCount;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the flag and always delivers all count ads, never calling onAdError, unlike the
     * SDK's network load.
     */
    public void loadAds(NativeAd.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedCount = count;
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        });
    }
}
