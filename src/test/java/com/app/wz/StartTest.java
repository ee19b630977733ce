/*
 * Starts WelcomeActivity and checks which intent it starts next, depending on what the config
 * server answers. Without an apk line in the data, the next screen is MainActivity with two tabs.
 * With one, the apk is saved under AppConfig.UPDATE_DIR and an install view intent follows. With
 * no reachable server, the app shows a toast and goes to MainActivity.
 */
package com.app.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wz.activity.MainActivity;
import com.app.wz.activity.WelcomeActivity;
import com.app.wz.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.AppHost;
import stubs.Sites;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Sites sites;

    @After
    public void stopSites() {
        if (sites != null) {
            sites.stop();
        }
    }

    /**
     * Null lines means no server is started, so the proxy settings stay as the caller left them;
     * the next activity start is awaited for up to 10 seconds.
     */
    private Intent nextScreen(List<String> siteLines) throws Exception {
        if (siteLines != null) {
            sites = Sites.start(siteLines);
        }
        Activity welcome = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        return AppHost.idleFor(() -> shadowOf(welcome).getNextStartedActivity(), 10000);
    }

    @Test
    public void configWithoutApkGoesToMainScreenWithTwoTabs() throws Exception {
        Intent next = nextScreen(Files.readAllLines(Paths.get("stubs/sites.tsv")));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ViewGroup tabs = AppHost.launch(next).findViewById(R.id.mainTabView);
        assertEquals(2, tabs.getChildCount());
        assertEquals("网赚", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void configWithApkDownloadsAndInstallsIt() throws Exception {
        // Sets the storage state that Environment reports before the download runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> lines = Files.readAllLines(Paths.get("stubs/sites.tsv"));
        // Sites.handle reads this tab-separated line as kind, URL and body: the config answer
        // carries the first apk line's URL, and that URL serves APK-BYTES, which the saved file
        // must hold.
        lines.add("apk\thttp://config.example:8080/YiFa.apk\tAPK-BYTES");
        Intent install = nextScreen(lines);
        File apk = new File(AppConfig.UPDATE_DIR + "YiFa.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void unreachableConfigServerShowsToastThenMainScreen() throws Exception {
        // Port 1 on loopback is used as the proxy, so the config request fails; later Sites.start
        // calls overwrite both properties.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        Intent next = nextScreen(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
