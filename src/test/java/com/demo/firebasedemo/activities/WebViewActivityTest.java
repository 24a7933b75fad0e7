/*
 * Checks that the web view screen starts with the privacy policy title in its toolbar, loads the
 * policy page, shows an up arrow and finishes when the home item is clicked.
 */
package com.demo.firebasedemo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.swastik.jainstavan.videostatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePrivacyPolicyUnderAToolbarWithUpAndAnyItemCloses() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy), ((TextView) activity.findViewById(R.id.txtToolBarTitle)).getText().toString());
        // ShadowWebView records the last URL passed to loadUrl; nothing is fetched in the test.
        assertEquals("http://media.example/jain_stavan_video_status/privacy_policy.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // android.R.id.home is the item that the toolbar's up arrow sends.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
