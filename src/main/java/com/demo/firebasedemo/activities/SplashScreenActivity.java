/*
 * Shows the splash layout, builds a Google sign-in client and then takes one of two paths
 * depending on whether Firebase already has a current user. With a user, it schedules navigation
 * after 3000 ms. Without one, it wires the Google button and the anonymous-sign-in text to their
 * listeners. On both paths, a constraint set cloned from an alternate layout is handed to a task
 * posted 500 ms later. startSignIn launches the Google sign-in intent under RC_SIGN_IN, and
 * onActivityResult turns the returned intent into an ID token that signs into Firebase.
 */
package com.demo.firebasedemo.activities;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import app.databinding.SignInBindingBase;
import app.handlers.DelayedTransitionTask;
import app.handlers.GuestSignInListener;
import app.handlers.SignInWelcomeListener;
import app.handlers.SplashClickListener;
import app.handlers.SplashNavigateTask;
import app.util.ConnectivityChecker;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInImplementation;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.swastik.jainstavan.videostatus.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Splash screen that either moves on automatically when a user is signed in or offers Google and
 * anonymous sign-in.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Firebase auth entry point; its current user picks the splash path in onCreate, and it
     * receives the Google credential in onActivityResult.
     */
    public FirebaseAuth auth;
    /**
     * Built in onCreate from the default options plus the app's web client id; startSignIn reads
     * its application context, options and implementation from it.
     */
    public GoogleSignInClient signInClient;

    public SignInBindingBase binding;

    /**
     * Request code shared by startSignIn's startActivityForResult and the check in
     * onActivityResult; results with any other code only reach super.
     */
    private static final int RC_SIGN_IN = 1001;

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped base context from ViewPumpContextWrapper.wrap is installed before any resources are loaded for
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        auth = FirebaseAuth.getInstance();
        // The default options are unpacked field by field so that a copy can be rebuilt with an ID
        // token requested and the app's web client id as server client id.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(defaultOptions);
        // Copied into a new HashSet so that adding and removing scopes below leaves the collection
        // inside DEFAULT_SIGN_IN untouched.
        Set scopes = new HashSet<>(defaultOptions.scopes);
        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
        boolean idTokenRequested = defaultOptions.idTokenRequested;
        String serverClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        String webClientId = getString(R.string.default_web_client_id);
        // An empty web client id fails here, before any options are built.
        Preconditions.checkNotEmpty(webClientId);
        // The defaults may carry no server client id or the same one as the app; a different id
        // throws IllegalArgumentException with this message.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        // After this add the set is never empty, so the condition below always adds the
        // profile scope.
        scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        // When both games scopes are present, games-lite is dropped and only games is kept.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES) && scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
            scopes.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
        }
        // The fourth argument true requests an ID token, and webClientId is passed as the server
        // client id; that token is what onActivityResult later hands to Firebase.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        Preconditions.checkNotNull(signInOptions);
        signInClient = new GoogleSignInClient(this, signInOptions);
        binding.signInButton.setSize(SignInButton.SIZE_WIDE);
        // A signed-in user hides every sign-in control and moves on after 3000
        // ms without waiting for input.
        if (auth.getCurrentUser() != null) {
            this.binding.signInButton.setVisibility(View.GONE);
            this.binding.textViewHint.setVisibility(View.GONE);
            this.binding.textViewOr.setVisibility(View.GONE);
            this.binding.textViewSignInAnonymously.setVisibility(View.GONE);
            new Handler().postDelayed(new SplashNavigateTask(this), 3000);
        } else {
            // Listeners are attached only in this branch, so the signed-in path, whose controls
            // are hidden, cannot start a second sign-in.
            this.binding.signInButton.setOnClickListener(new SplashClickListener(this));
            this.binding.textViewSignInAnonymously.setOnClickListener(new GuestSignInListener(this));
        }
        new ConstraintSet().clone(binding.rootLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        // The alternate layout is inflated only so its constraints can be cloned into
        // constraintSet; nothing from it is added to the screen, and the task posted 500 ms later
        // receives that set.
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.activity_splash_screen_alt, null);
        constraintSet.clone(constraintLayout);
        new Handler().postDelayed(new DelayedTransitionTask(this, constraintSet), 500);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult signInResult = SignInHelper.getSignInResultFromIntent(data);
            GoogleSignInAccount googleSignInAccount = signInResult.getSignInAccount();
            // Success with an account and failure both become a Task, so the single getResult call
            // below either yields the account or throws an ApiException built from the result
            // status.
            Task<GoogleSignInAccount> accountTask;
            if (signInResult.getStatus().isSuccess() && googleSignInAccount != null) {
                accountTask = Tasks.forResult(googleSignInAccount);
            } else {
                accountTask = Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.getStatus()));
            }
            try {
                // A failed task rethrows its ApiException here, skipping the Firebase sign-in; on
                // success the ID token becomes a Google credential, and the listener is registered
                // with this activity as its scope.
                String idToken = accountTask.getResult(ApiException.class).getIdToken();
                auth.signInWithCredential(new GoogleAuthCredential(idToken, null)).addOnCompleteListener(this, new SignInWelcomeListener(this));
            } catch (ApiException ignored) {
                // Google sign-in failed; the user stays on the splash screen
            }
        }
    }

    /**
     * Closes the splash screen and then opens IntroActivity, so going back from the intro does not
     * return here.
     */
    public static void openIntro(SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.finish();
        splashScreenActivity.startActivity(new Intent(splashScreenActivity, IntroActivity.class));
    }

    /**
     * Checks connectivity first; without a connection, only a short toast with the internet error
     * appears and no intent starts.
     */
    public static void startSignIn(SplashScreenActivity splashScreenActivity) {
        if (ConnectivityChecker.isConnected(splashScreenActivity)) {
            GoogleSignInClient client = splashScreenActivity.signInClient;
            Context context = client.applicationContext;
            Intent intent;
            // choose the sign-in intent matching the available sign-in implementation
            switch (SignInImplementation.BRANCHES[client.getImplementation() - 1]) {
                case 1: {
                    SignInHelper.LOGGER.d("getFallbackSignInIntent()");
                    intent = SignInHelper.getSignInIntent(context, client.options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    intent = SignInHelper.getSignInIntent(context, client.options);
                    break;
                default: {
                    SignInHelper.LOGGER.d("getNoImplementationSignInIntent()");
                    intent = SignInHelper.getSignInIntent(context, client.options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            // The result comes back to onActivityResult under RC_SIGN_IN.
            splashScreenActivity.startActivityForResult(intent, RC_SIGN_IN);
        } else {
            Toast.makeText(splashScreenActivity, splashScreenActivity.getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
