/*
 * Drives the launcher screen under Robolectric through its paths: a user already signed in, Google
 * sign-in with and without an ID token and with no network, guest sign-in, and a layout change on
 * a timer. Each test launches through the manifest's launch intent, then advances the main
 * looper's clock to run posted work and reads started intents, toasts and snackbars through
 * shadows. The signed-in user lives in FirebaseAuth's shared instance, so it is reset before every
 * test and again mid-test where a second launch must start signed out.
 */
package com.demo.firebasedemo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.swastik.jainstavan.videostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Runs before each test so a user signed in by one test is not seen by the next.
     */
    @Before
    public void signOut() {
        FirebaseAuth.reset();
    }

    /** Starts the launcher activity the way the manifest names it. */
    private SplashScreenActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the component first fails the test if the manifest stops naming the splash
        // screen as launcher, instead of silently building the class directly.
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so work it posts at start
        // is already queued.
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    /**
     * The splash must also be finishing, so going back from the intro does not return to it.
     */
    private void assertIntroOpened(SplashScreenActivity activity) {
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the data a Google sign-in result carries; a null token gives the case where no
     * credential can be made.
     */
    private Intent googleResult(String idToken) {
        return new Intent().putExtra("email", "asha@example.com").putExtra("displayName", "Asha").putExtra("idToken", idToken);
    }

    @Test
    public void signedInUserSkipsSignInAndMovesOnToTheIntroAfterThreeSeconds() {
        // The user is signed in before launch, so the activity already sees a current user when it
        // is created.
        FirebaseAuth.getInstance().new SignInCallback().onSignedIn(new FirebaseUserImpl(new UserInfoImpl("Asha", "asha@example.com"), false));
        SplashScreenActivity activity = launch();
        for (View control : new View[]{activity.binding.signInButton, activity.binding.textViewHint,
                activity.binding.textViewOr, activity.binding.textViewSignInAnonymously}) {
            assertEquals(View.GONE, control.getVisibility());
        }
        // Nothing has started 400 ms in, but 3400 ms in the intro has opened, so the move is held
        // back by a delay between those times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertIntroOpened(activity);

        // The intro goes on to the main list and leaves.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(VideoListActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void googleSignInWelcomesTheUserFailsWithoutTokenAndNeedsAConnection() {
        SplashScreenActivity activity = launch();
        // The click starts the sign-in screen for a result; the test answers that request with an
        // OK result instead of running it.
        activity.binding.signInButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, googleResult("token-asha"));
        // Idling runs the sign-in callbacks queued on the main looper before the toast and current
        // user are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Welcome Asha", ShadowToast.getTextOfLatestToast());
        assertEquals("asha@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertIntroOpened(activity);

        // A result whose account carries no ID token gives no credential.
        FirebaseAuth.reset();
        SplashScreenActivity failing = launch();
        failing.binding.signInButton.performClick();
        request = shadowOf(failing).getNextStartedActivityForResult();
        // No separate idle is needed here because Snackbars.lastText idles the main looper itself.
        shadowOf(failing).receiveResult(request.intent, Activity.RESULT_OK, googleResult(null));
        assertEquals("Authentication Failed.", Snackbars.lastText(failing));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(failing.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) failing.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the activity treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clears the intents from the earlier attempt, so the later null check sees only what this
        // click starts.
        shadowOf(failing).clearNextStartedActivities();
        failing.binding.signInButton.performClick();
        assertEquals(failing.getString(R.string.error_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failing).getNextStartedActivityForResult());
    }

    @Test
    public void guestSignInSignsInAnonymouslyOnceAndOpensTheIntro() {
        SplashScreenActivity activity = launch();
        activity.binding.textViewSignInAnonymously.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseUser guest = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(guest.isAnonymous());
        assertEquals("Welcome, You are signed in as guest.", ShadowToast.getTextOfLatestToast());
        assertIntroOpened(activity);

        // A second tap reuses the anonymous user.
        activity.binding.textViewSignInAnonymously.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same object proves the second tap kept the existing anonymous user rather than
        // creating another.
        assertSame(guest, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void layoutMovesToTheAlternateConstraintsAfterHalfASecond() {
        SplashScreenActivity activity = launch();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.binding.signInButton.getLayoutParams();
        // Before the timer the button's bottom is tied to the OR text; after 500 ms its top is
        // tied to the hint and that bottom link is cleared.
        assertEquals(R.id.textViewOr, params.bottomToTop);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        params = (ConstraintLayout.LayoutParams) activity.binding.signInButton.getLayoutParams();
        assertEquals(R.id.textViewHint, params.topToBottom);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, params.bottomToTop);
    }
}
