/*
 * Launches MainActivity under Robolectric, checks that its bridge's WebView loads localhost, and
 * checks that the bundled index page is packaged.
 */
package com.pelnezo.yesiagenda;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsBundledPage() throws Exception {
        // Registers a current WebView package before launch, so startup code that queries it gets
        // a value.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
        // Opening throws if the asset is missing, which fails the test.
        activity.getAssets().open("public/index.html").close();
    }
}
