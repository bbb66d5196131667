/*
 * Robolectric tests for the exit screen Close_API_Activity, each run against a local AppsServer
 * whose address reaches the activity through the services.url system property. startServer and
 * stopServer bracket every test, and startServer also empties the static AdInfo list of downloaded
 * apps, so a test starts with no cached apps unless it adds some. open builds the activity through
 * its whole start-up and then waits in AppStart.settle until the apps grid has every icon or the
 * no-apps line shows. The ad classes report loads and dismissals through posts to the main looper,
 * so several tests idle that looper before checking.
 */
package com.pelnotra.equaliser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdScrollView;
import com.pelnotra.equaliser.R;
import com.pelnotra.equaliser.activities.MusicMainActivityS.AdInfo;
import com.pelnotra.equaliser.host.AppStart;
import com.pelnotra.equaliser.host.AppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Close_API_ActivityTest {

    /**
     * Rebuilt for each test from stubs/host/apps.json; its askedBy list records the package of
     * every request for the apps.
     */
    private AppsServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppsServer(new File("stubs/host/apps.json"));
        System.setProperty("services.url", server.url());
        // The downloaded-ads list is static, so it must be reset here, or apps fetched in one test
        // would reach the next and stop it from asking the server.
        AdInfo.setDownloadedAds(new ArrayList<AdInfo>());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test or an AppStart run does not inherit the address of a
        // stopped server.
        System.clearProperty("services.url");
        server.stop();
    }

    /**
     * setup runs the activity's whole start-up; settle then idles the main looper, for ten seconds
     * at most, so that the apps fetch and the posted ad loads have landed before any assertion.
     */
    private static Close_API_Activity open() throws InterruptedException {
        Close_API_Activity activity = Robolectric.buildActivity(Close_API_Activity.class).setup().get();
        AppStart.settle(activity);
        return activity;
    }

    /**
     * Reads the interstitialAd field by reflection, with setAccessible so that a private field can
     * be read too; if the field is renamed, getDeclaredField throws NoSuchFieldException and every
     * test that uses this fails.
     */
    private static InterstitialAd interstitial(Close_API_Activity activity) throws Exception {
        Field field = Close_API_Activity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    private static String text(Close_API_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openingShowsButtonsAdStripAndLoadsAnInterstitial() throws Exception {
        Close_API_Activity activity = open();
        assertEquals("Yes", text(activity, R.id.Apple_btn_yes));
        assertEquals("No", text(activity, R.id.Apple_btn_no));
        LinearLayout strip = activity.findViewById(R.id.hscrollContainer);
        assertTrue(strip.getChildAt(0) instanceof NativeAdScrollView);
        // True only because settle idled the main looper, which ran the stub's posted load.
        assertTrue(interstitial(activity).isAdLoaded());
    }

    @Test
    public void yesSendsExitAndFinishes() throws Exception {
        Close_API_Activity activity = open();
        activity.findViewById(R.id.Apple_btn_yes).performClick();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, so broadcasts sent earlier during start-up do not
        // matter.
        assertEquals("EXIT", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noShowsTheLoadedInterstitialAndFinishesWhenItIsDismissed() throws Exception {
        Close_API_Activity activity = open();
        InterstitialAd ad = interstitial(activity);
        activity.findViewById(R.id.Apple_btn_no).performClick();
        // The stub's show clears loaded at once but only posts the dismissal, so right after the
        // click the activity is still open; idling the looper delivers onInterstitialDismissed.
        assertFalse(activity.isFinishing());
        assertFalse(ad.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The stub's load is itself a post, so it lands in the same idle; the activity is expected
        // to call loadAd again after the dismissal.
        assertTrue("the next interstitial loads", ad.isAdLoaded());
    }

    @Test
    public void noBeforeTheInterstitialLoadsFinishesAtOnce() throws Exception {
        // create alone, with no settle, is expected to leave the stub's posted load unrun, so No
        // finds no loaded interstitial.
        Close_API_Activity activity = Robolectric.buildActivity(Close_API_Activity.class).create().get();
        assertFalse(interstitial(activity).isAdLoaded());
        activity.findViewById(R.id.Apple_btn_no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDoesNothing() throws Exception {
        Close_API_Activity activity = open();
        // The screen is expected to ignore Back, leaving only through Yes or No.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fetchEndingAfterTheScreenOpensFillsTheCacheAndLaysOutTheGrid() throws Exception {
        List<Runnable> fetches = new ArrayList<>();
        // Collects the activity's AsyncTask work instead of running it, so the fetch ends only
        // after the screen has been created, resumed and idled; the first collected task is taken
        // to be the apps fetch.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        Close_API_Activity activity = Robolectric.buildActivity(Close_API_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the fetch on its own thread, as the default executor would; settle then idles the
        // looper so that the result posted back to the main thread reaches the screen.
        new Thread(fetches.get(0)).start();
        AppStart.settle(activity);

        // The server is asked once, by this app's package, and answers with the catalogue less
        // that package, leaving the three apps checked below.
        assertEquals(Collections.singletonList("com.pelnotra.equaliser"), server.askedBy);
        assertEquals(3, AdInfo.getDownloadedAds().size());
        RecyclerView grid = activity.findViewById(R.id.rv_local_ads_services);
        assertEquals(3, grid.getChildCount());
        // The cells are expected in the catalogue's order, which the server keeps in its answer.
        String[] names = {"Pocket Radio", "Voice Recorder", "Ringtone Maker"};
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.service_name)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(R.id.service_icon)).getDrawable());
        }
    }

    @Test
    public void cachedAppsAreShownWithoutAskingTheServer() throws Exception {
        AdInfo app = new AdInfo();
        app.setName("Cached App");
        app.setPackageName("com.example.cached");
        app.setIcon(server.url().replace("services/", "icons/radio.png"));
        AdInfo.getDownloadedAds().add(app);

        Close_API_Activity activity = open();
        // A non-empty cache is expected to stop the fetch, so the server records no request.
        assertTrue(server.askedBy.isEmpty());
        RecyclerView grid = activity.findViewById(R.id.rv_local_ads_services);
        assertEquals(1, grid.getChildCount());
        assertEquals("Cached App", ((TextView) grid.getChildAt(0).findViewById(R.id.service_name)).getText().toString());
    }

    @Test
    public void tapOpensTheStorePageOrTheWebPageWhenNothingHandlesMarket() throws Exception {
        Close_API_Activity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_local_ads_services);
        // With checkActivities off, which is Robolectric's default, a started intent is recorded
        // even though nothing handles market URIs.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.pelnotra.recorder",
                shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers a browser for http VIEW intents and turns checkActivities on, so starting an
        // intent that nothing resolves now throws ActivityNotFoundException; the market intent for
        // cell 2 then has no handler, and the activity is expected to fall back to the http store
        // page.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(2).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.pelnotra.ringtones",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noAppsShowsTheEmptyLine() throws Exception {
        // A catalogue that holds only this app, so the server's answer for com.pelnotra.equaliser
        // has no apps, giving success 0 and no data field.
        File alone = File.createTempFile("apps", ".json");
        Files.write(alone.toPath(), "[{\"app_name\":\"Equaliser\",\"package_name\":\"com.pelnotra.equaliser\",\"icon\":\"equaliser.png\"}]".getBytes());
        AppsServer onlyThisApp = new AppsServer(alone);
        // A second server, stopped at once, gives a URL on which nothing listens.
        AppsServer stopped = new AppsServer(alone);
        stopped.stop();
        // Any path under the icons/ base goes down the server's /icons/ branch, and with no
        // matching file it answers 404 with a plain-text body.
        String[] urls = {
                onlyThisApp.url(),                                // success 0
                server.url().replace("services/", "icons/"),      // an answer that isn't JSON
                stopped.url(),                                    // no server
        };
        for (String url : urls) {
            // startServer reset the static list only once for the whole loop, so it must still be
            // empty after each case, or the next open would show cached apps instead of asking.
            System.setProperty("services.url", url);
            Close_API_Activity activity = open();
            // The URL is the assertion message, so a failure names its case.
            assertEquals(url, View.VISIBLE, activity.findViewById(R.id.tv_no_apps).getVisibility());
            assertEquals(url, View.GONE, activity.findViewById(R.id.rv_local_ads_services).getVisibility());
            assertTrue(url, AdInfo.getDownloadedAds().isEmpty());
        }
        onlyThisApp.stop();
        alone.delete();
    }
}
