/*
 * Robolectric tests for the contact and rate screens: each click is checked by the intent the
 * activity started, then the toolbar title and its back button. Two tests make unresolvable
 * intents fail so the screens' fallbacks can be seen.
 */
package com.jaldafen.sarthdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jaldafen.sarthdict.activity.ContactActivity;
import com.jaldafen.sarthdict.activity.RateUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactAndRateUsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns what a click launched: the intent's data, with its target package and a space in
     * front when it names one, e.g. the Instagram link with its app package before the URL. The
     * next started intent is consumed, so each call sees only its own click.
     */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getPackage() == null ? intent.getDataString() : intent.getPackage() + " " + intent.getDataString();
    }

    /**
     * Clicks every ImageButton in the toolbar, which is where its navigation button sits, and
     * expects that to finish the activity.
     */
    private static void assertToolbar(Activity activity, int toolbarId, String title) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        assertEquals(title, ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Registers the package with the given enabled flag in the shadow package manager; the
     * Facebook button switches to the app link only once the package is both installed and
     * enabled, as the next three clicks show.
     */
    private void installFacebook(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void contactLinksOpenTheirPages() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Not installed, then installed but disabled: both open the web page.
        assertEquals("https://www.facebook.com/exampledict/", click(activity, R.id.ivFacebook));
        installFacebook(false);
        assertEquals("https://www.facebook.com/exampledict/", click(activity, R.id.ivFacebook));
        installFacebook(true);
        assertEquals("fb://page/000000000000000", click(activity, R.id.ivFacebook));
        assertEquals("https://www.pinterest.com/exampledict/", click(activity, R.id.ivPinterest));
        assertEquals("https://twitter.com/exampledict", click(activity, R.id.ivTwitter));
        assertEquals("https://www.youtube.com/c/exampledict", click(activity, R.id.ivYouTube));
        assertEquals("com.instagram.android http://instagram.com/_u/exampledict", click(activity, R.id.ivInstagram));
        assertEquals("tel:+00-00-00000000", click(activity, R.id.ll_phone));
        // Mail goes through a chooser, so the sendto intent is read from the chooser's extra.
        activity.findViewById(R.id.ll_mail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("info@exampledict.example", mail.getData().getSchemeSpecificPart());
        assertToolbar(activity, R.id.toolbar_contact, "Contact Us");
    }

    @Test
    public void withoutAppsInstagramFallsBackToTheWebAndCallingFails() {
        // From here a start with no matching activity throws ActivityNotFoundException, as on a
        // device without the apps.
        shadowOf(app).checkActivities(true);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampledict"));
        // Only the web link resolves, so the app intent fails and the web one is taken; the dialer
        // has nothing registered, so the call ends in the toast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        assertEquals("https://www.instagram.com/exampledict", click(activity, R.id.ivInstagram));
        activity.findViewById(R.id.ll_phone).performClick();
        assertEquals("Call has failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsShowsTheVersionAndOpensTheStorePage() throws Exception {
        RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class).setup().get();
        // Read from the package manager so the test follows the build's version.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Version - " + version, ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("market://details?id=com.jaldafen.sarthdict", click(activity, R.id.btnRateus));
        // The first click went to the store app link; with activity checks on and only the web
        // page resolvable, openAppStore catches the failure and opens the web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.jaldafen.sarthdict"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals("https://play.google.com/store/apps/details?id=com.jaldafen.sarthdict", click(activity, R.id.btnRateus));
        assertToolbar(activity, R.id.toolbar_rateUs, "Rate Us");
    }
}
