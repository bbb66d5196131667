// Stand-in for the ad SDK (ads are not rebuilt here): the sizes a native ad is shown in.
package com.facebook.ads;

public class NativeAdView {

    public enum Type {
        /**
         * Only HEIGHT_300 here; the SDK also offers HEIGHT_100, HEIGHT_120 and HEIGHT_400.
         */
        HEIGHT_300(300);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }
}
