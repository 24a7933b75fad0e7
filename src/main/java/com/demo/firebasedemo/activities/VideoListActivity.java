/*
 * Shows a list of videos read from Firestore, filtered by category chips, with ads, a rating
 * prompt, a first-run disclaimer and an options menu. onCreate sets up the rating counter, the ads
 * SDK, the banner and interstitial, then either registers the admin listener and shows the
 * disclaimer on first run, or asks the server for videos newer than a stored time. loadCategories
 * fills the chip group from the cache or the server, and checking a chip calls loadVideos, whose
 * result goes to VideoListLoadListener and then to showVideoList, which builds the adapter. The
 * static helpers let those outside listeners act on this activity through its public binding,
 * firestore and videos fields. onResume compares the installed version with the remote config and
 * can show a forced-update dialog.
 */
package com.demo.firebasedemo.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.util.AppUtils;
import app.config.AdConfig;
import app.config.AppInfo;
import app.util.ConnectivityChecker;
import app.config.NoThanksClickListener;
import app.config.RateClickListener;
import app.config.ShareStoryClickListener;
import app.databinding.CategoryListBindingBase;
import app.handlers.ServerVideoListener;
import app.handlers.VideoListAdListener;
import app.handlers.VideoListLoadListener;
import app.model.Category;
import app.model.VideoItem;
import app.video.list.VideoGridAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsClientSingletons;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.FeatureFlags;
import com.google.android.gms.internal.ads.InitializationCompleteTask;
import com.google.android.gms.internal.ads.MainThreadHandler;
import com.google.android.gms.internal.ads.MediationAdapterSetup;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.RequestConfigurationParcel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import com.demo.firebasedemo.activities.admin.AdminVideoListActivity;
import com.demo.firebasedemo.activities.admin.AdminVideoUploadActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.swastik.jainstavan.videostatus.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Implements ForceUpdateListener so onResume can pass this activity as the force-update listener,
 * and VideoGridHost so showVideoList can hand it to the adapter as host.
 */
public class VideoListActivity extends AppCompatActivity implements AdConfig.ForceUpdateListener, VideoGridAdapter.VideoGridHost {
    /**
     * Replaced with a fresh list by showVideoList each time a video query completes, and that list
     * is what the adapter shows.
     */
    public ArrayList<VideoItem> videos;

    /**
     * Assigned in onCreate from the data-bound layout; the static helpers and the outside
     * listeners reach every view through it.
     */
    public CategoryListBindingBase binding;

    public FirebaseFirestore firestore;
    /**
     * Registered only on the first-run path, when the disclaimer has not been accepted; on other
     * runs it stays null, so onDestroy checks it before removing it.
     */
    public ListenerRegistration adminListener;

    /**
     * True for 2000 ms after the first back press; a second press in that window finishes the
     * activity.
     */
    public boolean backPressedOnce = false;

    public FirebaseAnalytics analytics;

    /**
     * Holds the text of the chip that was last checked.
     */
    public String currentCategory;

    public Context appContext;

    /**
     * Reset to false before the admin listener runs, then overwritten by each admin document that
     * is compared.
     */
    public boolean isAdmin;

    /**
     * Created and loaded once in onCreate; showInterstitialAd reuses this one instance.
     */
    public InterstitialAd interstitialAd;

    /**
     * Runs before onCreate, so every view inflated later goes through ViewPump's wrapped context
     * and its interceptors.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    public static int instanceCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set through DataBindingUtil so the binding object exists before the
        // toolbar and the other views are used.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);
        setSupportActionBar(binding.toolbar);

        appContext = getApplicationContext();
        // These static values feed the rating dialog's title and message just below.
        AppInfo.appName = getString(R.string.app_name);
        AppInfo.packageName = getPackageName();

        // The rating prompt keeps its own "apprater" preferences; once "dontshowagain" is true,
        // this whole block is skipped and the counter stops growing.
        SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("dontshowagain", false)) {

            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            // The counter grows by one on each launch while the prompt is still allowed, so the
            // third launch stores 3.
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first-launch time yet, so only the first launch writes the
            // current time and later launches keep it.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait at least three launches and one day before prompting
            if (launch_count >= 3) {
                // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms; with a first launch at time T,
                // the dialog appears from the third launch on, once the clock reaches T +
                // 86,400,000.
                if (System.currentTimeMillis() >= date_firstLaunch + (24 * 60 * 60 * 1000L)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Rate " + AppInfo.appName);
                    builder.setMessage("Yeah, You are enjoying " + AppInfo.appName
                            + " everyday, please take a moment to rate it or share on WhatsApp story. Your support will give me Anumodna!");
                    // Rate, Share on WhatsApp Story and No, thanks each get their own listener;
                    // the No, thanks listener is given this same editor.
                    builder.setPositiveButton("Rate " + AppInfo.appName,new RateClickListener(this))
                            .setNeutralButton("Share on WhatsApp Story", new ShareStoryClickListener(this))
                            .setNegativeButton("No, thanks", new NoThanksClickListener(editor));
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }

            // Written after the dialog is shown, so the new count and first-launch time are kept
            // whether or not the dialog appeared.
            editor.apply();
        }

        firestore = FirebaseFirestore.getInstance();
        // Empty until the first video query completes and showVideoList replaces it.
        videos = new ArrayList<>();
        // Until a chip is chosen, the chosen category is "All", the chip that loading the
        // categories checks first; a sync that finishes before that reloads it.
        currentCategory = getString(R.string.category_all);

        // Advert
        {
            // Initialize the Mobile Ads SDK
            OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {

            };
            // Process-wide settings object; the same instance is read again below as
            // settingsManager.
            MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
            // The lock and the initialized flag make the block below run at most once per process,
            // even when the activity is created again. The flag is set before the remote calls, so a
            // RemoteException thrown after that point still leaves it marked done.
            synchronized (adsManager.lock) {
                if (!adsManager.initialized) {
                    try {
                        // The mediation setup object is created once and kept in a static field,
                        // so a later onCreate reuses it.
                        if (MediationAdapterSetup.instance == null) {
                            MediationAdapterSetup.instance = new MediationAdapterSetup();
                        }
                        MediationAdapterSetup.instance.setUp(this, null);
                        // createService must run before the next lines, which all call through
                        // adsManager.service.
                        adsManager.createService(this);
                        adsManager.initialized = true;
                        adsManager.service.setInitializationCallback(adsManager.new InitializationCallback(initializationListener, null));
                        adsManager.service.setAdapterCreator(new AdapterCreator());
                        adsManager.service.initialize();
                        // The runnable is wrapped with ObjectWrapper so it can be handed to the
                        // service, which runs it to report that initialization started.
                        Runnable runnable = () -> adsManager.onInitializationStarted(this);
                        adsManager.service.runTask(null, ObjectWrapper.wrap(runnable));
                        // The stored configuration is forwarded only when either tag differs from
                        // -1, the value the configuration built below also uses for both tags.
                        if (adsManager.requestConfiguration.tagForChildDirectedTreatment != -1 || adsManager.requestConfiguration.tagForUnderAgeOfConsent != -1) {
                            try {
                                adsManager.service.setRequestConfiguration(new RequestConfigurationParcel(adsManager.requestConfiguration));
                            } catch (RemoteException e) {
                                AdsLog.warn("Unable to set request configuration parcel.", e);
                            }
                        }
                        // The flags are loaded before the read on the next line so the
                        // INITIALIZATION_AVAILABLE value is current.
                        FeatureFlags.load(this);
                        // When the flag is off and the version does not end in "0", completion is
                        // posted through InitializationCompleteTask on the main thread instead of the
                        // normal path.
                        if (!AdsClientSingletons.INSTANCE.flags.read(FeatureFlags.INITIALIZATION_AVAILABLE).booleanValue() && !adsManager.getVersionString().endsWith("0")) {
                            AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            // A status is built right away here, because in this branch completion
                            // is reported through the posted task and not by the service callback.
                            adsManager.initializationStatus = new InitializationStatus(adsManager);
                            MainThreadHandler.HANDLER.post(new InitializationCompleteTask(adsManager, initializationListener));
                        }
                    } catch (RemoteException e) {
                        AdsLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }

            // An empty test-device list, so no device is marked for test ads through this
            // configuration.
            ArrayList<String> testDevices = new ArrayList<>();

            // Both tags are -1 and the other fields are null, matching the values the check above
            // treats as unset.
            RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, testDevices, null);

            // Apply the request configuration to the ads manager
            MobileAdsSettingManager settingsManager = MobileAdsSettingManager.getInstance();
            // The condition is the literal true, so this check never throws.
            Preconditions.checkArgument(true, "Null passed to setRequestConfiguration.");
            synchronized (settingsManager.lock) {
                // The previous configuration is kept so its tags can be compared with the new ones
                // after the swap.
                RequestConfiguration previousConfiguration = settingsManager.requestConfiguration;
                settingsManager.requestConfiguration = configuration;
                // The configuration is sent only when a field differs from the previous one and the
                // service is set. Replacing -1, -1 with -1, -1 only stores the object.
                if (settingsManager.service != null && (previousConfiguration.tagForChildDirectedTreatment != configuration.tagForChildDirectedTreatment
                        || previousConfiguration.tagForUnderAgeOfConsent != configuration.tagForUnderAgeOfConsent)) {
                    try {
                        settingsManager.service.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                    } catch (RemoteException e) {
                        AdsLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            }

            // One interstitial per activity, loaded at once so it can be ready when a menu action
            // calls showInterstitialAd.
            interstitialAd = new InterstitialAd(this);

            // Set the ad unit ID for the interstitial Ad.
            interstitialAd.setAdUnitId(getString(R.string.ads_interstitial_id));

            /// Start loading the interstitial ad in the background so that it is ready when the
            /// user is ready to see it.
            interstitialAd.loadAd(new AdRequest.Builder().build());

            // VideoListAdListener receives this activity so it can act on it when ad events
            // arrive.
            interstitialAd.setAdListener(new VideoListAdListener(this));

            // The banner is built in code only when the config allows it; otherwise the container
            // is hidden so it takes no space.
            if (AdConfig.isBannerAdEnabled()) {

                AdView bannerAd = new AdView(this);
                bannerAd.setAdUnitId(getString(R.string.ads_banner_id));
                // The banner is added to the container before its size is set and the request is
                // sent.
                binding.adView.addView(bannerAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                // AppUtils picks an adaptive size that fits this activity's width.
                bannerAd.setAdSize(AppUtils.getAdaptiveAdSize(this));
                bannerAd.loadAd(adRequest);
                binding.adView.setVisibility(View.VISIBLE);
            } else {
                binding.adView.setVisibility(View.GONE);
            }
        }

        // The floating button opens the admin list for admins and the upload screen for everyone
        // else.
        binding.buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Admin status comes from AppUtils, not from the isAdmin field set by the
                // listener below.
                if (AppUtils.isAdminUser(appContext))
                    intent = new Intent(VideoListActivity.this, AdminVideoListActivity.class);
                else
                    intent = new Intent(VideoListActivity.this, AdminVideoUploadActivity.class);
                startActivity(intent);
            }
        });
        // Shown for every user; the destination is chosen inside the click handler each time it is
        // pressed.
        binding.buttonAdd.show();

        analytics = FirebaseAnalytics.getInstance(this);

        // The first-run path runs until the disclaimer's positive button stores
        // "is_shown_disclaimer_dialog"; after that, every onCreate takes the else branch and syncs
        // newer videos instead.
        if (!appContext.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE).getBoolean("is_shown_disclaimer_dialog", false)) {
            isAdmin = false;
            // Listens to the whole admin collection; MetadataChanges.EXCLUDE skips events that
            // change only metadata such as pending writes.
            adminListener = firestore.collection("admin")
                    .addSnapshotListener(MetadataChanges.EXCLUDE, new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                            // On an error, such as an ordinary user denied the admin list, value is null.
                            if (value == null) return;
                            List<DocumentSnapshot> snapshots = value.getDocuments();
                            // isAdmin is reassigned for each document, so after the loop it
                            // reflects only the last document compared; with documents for a and b
                            // and a user a, it ends false, yet "is_admin" was already stored as
                            // true on the match with a.
                            if (snapshots.size() > 0) {
                                for (DocumentSnapshot snapshot : snapshots) {
                                    String email = snapshot.getString("email");
                                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                                    // The email comparison only runs when currentUser is non-null and not
                                    // anonymous. Otherwise the document is skipped.
                                    if (currentUser != null) {
                                        if (!currentUser.isAnonymous()) {
                                            String firebaseEmail = currentUser.getEmail();
                                            isAdmin = email.equals(firebaseEmail);
                                            if (isAdmin) {
                                                // Only a match writes the preference, and nothing
                                                // here clears it on a later mismatch.
                                                SharedPreferences.Editor editor = appContext.getSharedPreferences(AppUtils.PREFERENCES, MODE_PRIVATE).edit();
                                                editor.putBoolean("is_admin", true);
                                                editor.apply();
                                                // A matching user also gets the admin topic, in
                                                // addition to the "all" topic subscribed below.
                                                FirebaseMessaging.getInstance().subscribeToTopic("adminNotify");
                                            }
                                            Log.e("VideoList", "onEvent: " + email + " : " + firebaseEmail);

                                        }
                                    }
                                }
                            }
                        }
                    });


            // On first run every user is subscribed to the "all" topic; the result is only logged
            // or counted in analytics.
            Task subscription = FirebaseMessaging.getInstance().subscribeToTopic("all");
            subscription.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    String msg = "onFailure: " + e.getLocalizedMessage();
                    Log.e("VideoList", msg);
                }
            });
            subscription.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    analytics.logEvent("NotificationSubscribed", null);
                }
            });

            // Disclaimer dialog: message, title, not cancelable, one positive button
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.string_disclaimer));
            builder.setTitle(getString(R.string.app_name));
            // Not cancelable, so the dialog can be closed only through the positive button, which
            // is the only way to store the flag.
            builder.setCancelable(false);
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Toast.makeText(appContext, "Thank you!", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = appContext.getSharedPreferences(AppUtils.PREFERENCES, MODE_PRIVATE).edit();
                    // Storing this flag makes the next onCreate skip this branch and run the
                    // server sync of newer videos.
                    editor.putBoolean("is_shown_disclaimer_dialog", true);
                    editor.apply();
                    dialog.dismiss();
                }
            };
            builder.setPositiveButton("Yeah, Sure.", positiveListener);

            builder.create().show();
        } else {
            // The unfiltered query orders by time, newest first; the filter is added on a separate
            // query below, leaving this one unchanged.
            Query videosQuery = firestore.collection("videos")
                    .orderBy("time", Query.Direction.DESCENDING);
            // The stored last_date, or the built-in default when none was stored, is read as
            // milliseconds and wrapped in a Timestamp.
            Timestamp date = new Timestamp(appContext.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE)
                    .getLong("last_date", 1577883600000L));
            Log.d("VideoList", "getLastDate: " + date.getTime());
            // Converted to a plain Date so Firestore compares it with the documents' time field.
            Date past = new Date(date.getTime());
            // Source.DEFAULT lets Firestore try the server and fall back to the cache;
            // ServerVideoListener receives this activity to handle the result.
            videosQuery.whereGreaterThan(FieldPath.of("time"), past).get(Source.DEFAULT)
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ServerVideoListener(this));
        }

        binding.buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same cache-then-server category load that onCreate starts.
                refreshCategories(VideoListActivity.this);
            }
        });

        // Called before the chip listener below is set, but its completion callbacks run on the
        // main thread after onCreate returns, so the chip checked in populateCategories already
        // reaches that listener.
        loadCategories();

        binding.categoryChipsView.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
                Chip chip = chipGroup.findViewById(checkedId);
                // Only a chip that became checked starts a load, and its text is used as the
                // category value.
                if (chip.isChecked()) {
                    String category = chip.getText().toString();
                    Log.d("VideoList", "onCheckedChanged: " + category);
                    currentCategory = category;
                    // Each chip change starts a new query, and showVideoList replaces the adapter
                    // when it completes.
                    loadVideos(VideoListActivity.this, category);
                }
            }
        });

        // Vertical list, not reversed; setHasFixedSize tells RecyclerView that content changes
        // will not alter its own size.
        LinearLayoutManager llm = new LinearLayoutManager(VideoListActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before super so the framework's items follow the app's items.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The notification item's check mark reflects the stored preference; invalidateOptionsMenu
        // after a toggle runs this again.
        MenuItem menuItem = menu.findItem(R.id.menu_notification);
        menuItem.setChecked(AppUtils.isNotificationOn(appContext));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        String msg = "";
        Intent intent = null;
        PackageManager manager;
        // Several cases call showInterstitialAd before starting their screen, so a loaded ad
        // appears on top of the new action.
        switch (id) {
            case R.id.action_upload_your_video:
                // Uses the same admin check as the floating button, choosing the admin list or the
                // upload screen.
                if (AppUtils.isAdminUser(appContext))
                    intent = new Intent(VideoListActivity.this, AdminVideoListActivity.class);
                else
                    intent = new Intent(VideoListActivity.this, AdminVideoUploadActivity.class);
                startActivity(intent);
                break;

            case R.id.action_send_your_video:
                showInterstitialAd();
                analytics.logEvent("UploadVideoClick", null);
                // The message text comes from a string resource and is appended as the text query
                // parameter of a chat link opened with ACTION_VIEW.
                String strUriADD = "http://wa.me/15550000000/?text=" + getString(R.string.string_sending_video_intent);
                Log.e("ContentValues", "sendMessage strURL: " + strUriADD);

                Intent webIntentADD = new Intent(Intent.ACTION_VIEW);
                webIntentADD.setData(Uri.parse(strUriADD));
                startActivity(webIntentADD);
                break;

            case R.id.action_about_me:
                try {
                    // This item opens DownloadedVideosActivity, the same screen as the
                    // downloaded-video item, but with no ad and no analytics event.
                    intent = new Intent(this, DownloadedVideosActivity.class);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    msg = getString(R.string.string_error_on_app_not_found);
                    AppUtils.showMessage(appContext, msg);
                }

                break;
            case R.id.action_downloaded_video:
                showInterstitialAd();
                analytics.logEvent("DownloadedVideoClick", null);
                // FLAG_ACTIVITY_NEW_TASK is added here and on the privacy-policy and share
                // intents.
                intent = new Intent(this, DownloadedVideosActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.action_feedback:
                showInterstitialAd();
                analytics.logEvent("FeedBackClick", null);
                String strURL = "http://wa.me/15550000000";
                Log.e("ContentValues", "sendMessage strURL: " + strURL);

                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(strURL));
                startActivity(webIntent);

                break;
            case R.id.action_privacy_policy:
                try {
                    analytics.logEvent("PrivacyPolicyClick", null);
                    // The web view is opened only with a connection; without one a long snackbar
                    // shows the connection error instead.
                    if (ConnectivityChecker.isConnected(appContext)) {
                        intent = new Intent(this, WebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Snackbar.make(binding.rootLayout, getString(R.string.error_internet_connection), Snackbar.LENGTH_LONG)
                                .show();
                    }
                } catch (ActivityNotFoundException anfe) {
                    msg = getString(R.string.string_error_on_app_not_found);
                    AppUtils.showMessage(appContext, msg);
                }
                break;
            case R.id.action_more_apps:
                showInterstitialAd();
                try {
                    analytics.logEvent("MoreAppsClick", null);
                    // Opens the store's developer page; when no app handles the link, the catch
                    // shows an error message.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    msg = getString(R.string.string_error_on_app_not_found);
                    AppUtils.showMessage(appContext, msg);
                }
                break;
            case R.id.menu_notification:
                // The stored flag is flipped, written, then read back, so the subscription and
                // snackbar follow what was actually stored; with notifications on, the click
                // stores false, unsubscribes from "all" and shows the disabled message.
                boolean on = !AppUtils.isNotificationOn(appContext);
                SharedPreferences.Editor editor = appContext.getSharedPreferences(AppUtils.PREFERENCES, MODE_PRIVATE).edit();
                editor.putBoolean("is_notification_on", on);
                editor.apply();
                on = AppUtils.isNotificationOn(appContext);
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                if (on) {
                    Task subscription = messaging.subscribeToTopic("all");
                    subscription.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            String msg = "onFailure: " + e.getLocalizedMessage();
                            Log.e("VideoList", msg);
                        }
                    });
                    subscription.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object result) {
                            analytics.logEvent("NotificationSubscribed", null);
                        }
                    });
                } else {
                    Task unsubscription = messaging.unsubscribeFromTopic("all");
                    unsubscription.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            String msg = "onFailure: " + e.getLocalizedMessage();
                            Log.e("VideoList", msg);
                        }
                    });
                    unsubscription.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object result) {
                            analytics.logEvent("NotificationUnsubscribed", null);
                        }
                    });
                    // Only the unsubscribe path shows an interstitial.
                    showInterstitialAd();
                }
                // The snackbar stays until its Okay action dismisses it, and its text is allowed
                // three lines so a long message is not cut off at one.
                Snackbar snackbar = Snackbar.make(binding.rootLayout,
                        on ? getString(R.string.string_notification_enabled) : getString(R.string.string_notification_disabled),
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Okay",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                snackbar.dismiss();
                            }
                        });
                TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setMaxLines(3);
                snackbar.show();
                // Rebuilds the menu so onPrepareOptionsMenu refreshes the notification check mark.
                invalidateOptionsMenu();
                break;
            case R.id.action_rate:
                try {
                    analytics.logEvent("RateClick", null);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    msg = getString(R.string.string_error_on_app_not_found);
                    AppUtils.showMessage(appContext, msg);
                }
                break;
            case R.id.action_instagram:
                try {
                    Uri uri = Uri.parse(getString(R.string.insta_page_url));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The Instagram app is tried first; if it cannot handle the link, the catch
                    // opens the same URL without a package so any browser can.
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.insta_page_url)));
                    startActivity(intent);
                }
                break;
            case R.id.action_facebook:
                try {
                    manager = appContext.getPackageManager();
                    String pageUrl = getString(R.string.facebook_page_url);
                    Uri uri = Uri.parse(pageUrl);
                    try {
                        ApplicationInfo applicationInfo = manager.getApplicationInfo("com.facebook.katana", 0);
                        if (applicationInfo.enabled) {
                            uri = Uri.parse("fb://facewebmodal/f?href=" + pageUrl);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {

                    }
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    msg = appContext.getString(R.string.string_share_error);
                    Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_share:
                showInterstitialAd();
                analytics.logEvent("ShareAppClick", null);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, appContext.getString(R.string.app_name));
                // The shared text is the share message, a blank line, share_text, then the package
                // name, so share_text must end with the start of a store link for the result to
                // form one.
                String text = appContext.getString(R.string.string_share_message) + "\n\n" + appContext.getString(R.string.share_text);
                text += appContext.getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, text);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A chooser lets the user pick the target app each time.
                Intent chooser = Intent.createChooser(share, appContext.getString(R.string.app_name));
                startActivity(chooser);
                break;
            default:
                break;
        }

        // The super result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the registration stops admin snapshots from reaching an activity that is
        // already destroyed.
        if (adminListener != null) adminListener.remove();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.Builder builder = AdConfig.createBuilder(this);
        builder.listener = this;
        // The AdConfig carries this activity as its listener, so the force-update dialog below is
        // shown on this activity.
        AdConfig adConfig = new AdConfig(builder.context, builder.listener, null);

        // Force an update when the remote config requires a version other than the installed one
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Log.d("e", "check: " + remoteConfig.getString("force_update_current_version"));
        // The check runs on every resume, using the remote config values last activated.
        if (remoteConfig.getBoolean("force_update_required")) {
            String requiredVersion = remoteConfig.getString("force_update_current_version");
            Context context = adConfig.context;
            String installedVersion = "";
            try {
                installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                // Letters and hyphens are stripped, so an installed version "1.2.3-beta" is
                // compared as "1.2.3".
                installedVersion = installedVersion.replaceAll("[a-zA-Z]|-", "");
            } catch (PackageManager.NameNotFoundException e) {
                // If the package info cannot be read, installedVersion stays empty, and any
                // non-empty required version counts as a mismatch.
                Log.e("e", "" + e.getLocalizedMessage());
            }
            // Any difference shows the dialog, whether the required version is newer or older than
            // the installed one.
            if (!TextUtils.equals(requiredVersion, installedVersion)) {
                AdConfig.ForceUpdateListener listener = adConfig.listener;
                if (listener != null) {
                    // The listener was set to this activity in onResume, which is why the cast
                    // holds here.
                    AdConfig.showForcefulUpdateDialog((VideoListActivity) listener);
                }
            }
        }
    }

    public final void addCategoryChip(String categoryName) {
        // Inflated with attachToRoot false so the chip gets the group's layout params, then added
        // explicitly on the next lines.
        Chip chip = (Chip) getLayoutInflater().inflate(R.layout.row_chip_view, binding.categoryChipsView, false);
        chip.setText(categoryName);
        binding.categoryChipsView.addView(chip);
    }

    public final void loadCategories() {
        // Showing the content layout also shows the progress bar while categories load.
        showEmptyLayout(false);
        Query categoriesQuery = firestore.collection("categories")
                .orderBy("name", Query.Direction.ASCENDING);

        // The cache is read first; the server is asked only when the cache is empty and the device
        // is online.
        categoriesQuery.get(Source.CACHE)
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        // A failed cache read does nothing here, leaving the progress bar visible
                        // until the retry button is pressed.
                        if (task.isSuccessful()) {
                            Log.d("VideoList", "onComplete CACHE CATEGORIES : TASK SUCCESSFUL");
                            if (task.getResult() != null) {
                                Log.d("VideoList", "onComplete CACHE CATEGORIES  task.getResult() != null");
                                if (task.getResult().isEmpty()) {
                                    Log.d("VideoList", "onComplete CACHE CATEGORIES  task.getResult().isEmpty()");
                                    if (ConnectivityChecker.isConnected(appContext)) {
                                        // Load From Server
                                        Log.d("VideoList", "onComplete: LOADING FROM SERVER");
                                        categoriesQuery.get(Source.SERVER)
                                                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                                                    @Override
                                                    public void onComplete(Task<QuerySnapshot> task) {
                                                        if (task.isSuccessful()) {
                                                            Log.d("VideoList", "onComplete SERVER : task.isSuccessful()");
                                                            // Now we have data back from the server
                                                            if (task.getResult() != null) {
                                                                Log.d("VideoList", "onComplete SERVER : task.getResult() != null");
                                                                if (!task.getResult().isEmpty()) {
                                                                    // Server results are shown the same way as cached
                                                                    // ones, through populateCategories.
                                                                    populateCategories(VideoListActivity.this, task);
                                                                } else {
                                                                    showEmptyLayout(VideoListActivity.this, true);
                                                                }
                                                            } else {
                                                                showEmptyLayout(VideoListActivity.this, true);
                                                            }
                                                            // The analytics event records whether categories
                                                            // came from SERVER or CACHE.
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("destination", "SERVER");
                                                            analytics.logEvent("LoadCategory", bundle);
                                                        } else {
                                                            // A failed fetch shows the empty layout with the retry button.
                                                            showEmptyLayout(VideoListActivity.this, true);
                                                        }
                                                    }
                                                });
                                    } else {
                                        // Offline with an empty cache, the empty layout and its
                                        // retry button are shown at once.
                                        showEmptyLayout(true);
                                    }
                                } else {
                                    // A non-empty cache is used as it is, and the server is not
                                    // asked in this case.
                                    populateCategories(VideoListActivity.this, task);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("destination", "CACHE");
                                    analytics.logEvent("LoadCategory", bundle);
                                }
                            } else {
                                // A successful task with a null result only shows a toast, with no
                                // change to the layouts.
                                Toast.makeText(appContext, getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }

    public final void showEmptyLayout(boolean empty) {
        // The three views switch together: empty shows only the empty layout, otherwise the
        // content and progress bar are shown.
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE: View.GONE);
        binding.contentLayout.setVisibility(empty ? View.GONE: View.VISIBLE);
        binding.progressBar.setVisibility(empty ? View.GONE : View.VISIBLE);

    }

    public final void showInterstitialAd() {
        // Show the ad if it's ready.

        if (AdConfig.isInterstitialAdEnabled()) {
            // An ad that has not finished loading is skipped, and the caller goes on with its
            // action without it.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within the 2000 ms window falls through to the default back action.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Snackbar.make(binding.rootLayout, "Please click BACK again to exit", Snackbar.LENGTH_SHORT).show();

        // The handler is created on the main thread, so the flag is reset there 2000 ms after the
        // first press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000L);
    }

    /**
     * Static wrapper so the retry button can reload categories through the activity instance.
     */
    public static void refreshCategories(VideoListActivity activity) {
        activity.loadCategories();
    }

    /**
     * Static wrapper used by the server callbacks in loadCategories to show the empty layout.
     */
    public static void showEmptyLayout(VideoListActivity activity,boolean empty) {
        activity.showEmptyLayout(empty);
    }

    /**
     * Matching the localized "All" string exactly means no category filter. Any other text filters
     * on category equality. Both orders are newest first. The cache is read first, and the
     * listener also gets videosQuery so it can run the same query again.
     */
    public static void loadVideos(VideoListActivity activity, String category) {
        Query.Direction direction = Query.Direction.DESCENDING;
        // The progress bar is shown here and hidden by showVideoList once a result arrives.
        activity.binding.progressBar.setVisibility(View.VISIBLE);

        String CATEGORY_ALL = activity.getString(R.string.category_all);
        Query videosCollection = activity.firestore.collection("videos");
        Query videosQuery;
        if (category.equals(CATEGORY_ALL)) {
            videosQuery = videosCollection.orderBy("time", direction);
        } else {
            videosQuery = videosCollection
                    .whereEqualTo(
                            FieldPath.of("category"),
                            category)
                    .orderBy("time", direction);
        }

        // The query is passed to the listener along with the cache task, so the listener can issue
        // it again.
        videosQuery.get(Source.CACHE)
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new VideoListLoadListener(activity, videosQuery));

    }

    public static void populateCategories(VideoListActivity activity, Task<QuerySnapshot> task) {
        Log.d("VideoList", "onComplete SERVER : task.getResult().isEmpty()");
        // Clearing old chips first keeps a retry or server reload from adding duplicate chips.
        if (activity.binding.categoryChipsView.getChildCount() > 0) {
            activity.binding.categoryChipsView.removeAllViews();
        }
        // The "All" chip is always first, followed by the category names in ascending name order
        // from the query.
        activity.addCategoryChip(activity.getString(R.string.category_all));
        for (QueryDocumentSnapshot snapshot : task.getResult()) {
            // requireNonNull throws if a document cannot be mapped to Category.
            String categoryName = Objects.requireNonNull(snapshot.toObject(Category.class)).getName();
            activity.addCategoryChip(categoryName);
        }

        Chip selectedChip = (Chip) activity.binding.categoryChipsView.getChildAt(0);
        // Checking the first chip, "All", fires the group's listener, which sets currentCategory
        // and loads every video.
        selectedChip.setChecked(true);

        // Category loading ends by showing the content layout.
        activity.showEmptyLayout(false);
    }

    public static void showVideoList(VideoListActivity activity, Task<QuerySnapshot> task) {
        // A new list is built each time, so the adapter never shares a list with an earlier query.
        activity.videos = new ArrayList<>();
        VideoItem videoData;
        for (QueryDocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
            videoData = snapshot.toObject(VideoItem.class);
            activity.videos.add(videoData);
        }
        // Hides the progress bar that loadVideos showed.
        activity.binding.progressBar.setVisibility(View.GONE);
        VideoGridAdapter videoGridAdapter = new VideoGridAdapter(activity, activity.videos, activity);
        activity.binding.recyclerView.setAdapter(videoGridAdapter);
        // The no-videos layout is registered as the list's empty view, for a query that returns no
        // documents.
        activity.binding.recyclerView.setEmptyView(activity.binding.emptyNoVideosLayout);
    }
}
