// Stand-in for the ad SDK (ads are not rebuilt here): a horizontal strip of the manager's loaded
// native ads, each shown as a plain placeholder of the type's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class NativeAdScrollView extends HorizontalScrollView {

    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        LinearLayout strip = new LinearLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) (type.heightDp * density);
        // Grey placeholders stand in for the ads, unlike the SDK, which renders each loaded ad's
        // content.
        for (int i = 0; i < manager.loadedCount; i++) {
            View placeholder = new View(context);
            placeholder.setBackgroundColor(Color.LTGRAY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
            params.setMargins(4, 4, 4, 4);
            strip.addView(placeholder, params);
        }
        addView(strip);
    }
}
