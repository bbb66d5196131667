// The start: does the phone's part under Robolectric (Android's stand-in here). It starts the apps
// server stand-in, starts the launcher activity that the manifest names as the phone does, lets
// the screen settle, prints the texts that it shows and writes a picture of it to target/screen.png.
// Run it with the README's start command.
package com.pelnotra.equaliser.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.equaliser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppsServer server = new AppsServer(new File("stubs/host/apps.json"));
        System.setProperty("services.url", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(context, launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            settle(activity);
            View screen = activity.getWindow().getDecorView();
            System.out.println("Screen " + launcher.activityInfo.name + " shows:");
            printTexts(screen);
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        } finally {
            System.clearProperty("services.url");
            server.stop();
        }
    }

    /**
     * Runs the main looper until the exit screen has its apps grid with every icon loaded, or shows
     * that there are no apps, for ten seconds at most.
     */
    public static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !settled(activity); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean settled(Activity activity) {
        if (activity.findViewById(R.id.tv_no_apps).getVisibility() == View.VISIBLE) {
            return true;
        }
        ViewGroup grid = activity.findViewById(R.id.rv_local_ads_services);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.service_icon);
            if (icon.getDrawable() == null) {
                return false;
            }
        }
        return grid.getChildCount() > 0;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
