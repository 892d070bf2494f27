/*
 * Builds the home screen. onCreate hides the title and action bar, inflates the main layout and
 * checks that every required child view exists, then updates a launch counter in the "Prefs"
 * preferences and may construct a rating dialog. It then fills a horizontal gallery and attaches
 * click listeners to the buttons and icons. A back press constructs an exit dialog instead of
 * closing the screen. openUrl hands a link to UriOpener, which reports failures back through
 * showToast, and showToast moves its work onto the main thread when called from elsewhere.
 */
package com.evbero.free.blower_candleblower.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewbinding.ViewBindings;

import com.evbero.blowly.blower_candleblower.R;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.CallbackRunnable;
import app.rating.DemoItem;
import app.rating.ExitDialog;
import app.rating.GalleryAdapter;
import app.rating.MenuClickListener;
import app.rating.RateDialog;
import app.rating.SocialClickListener;
import app.rating.ToastRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds no fields; every value it needs comes from views, preferences or method arguments at the
 * time of each call.
 */
public final class StartActivity extends AppCompatActivity {
    public StartActivity() {
        super();
    }

    /**
     * Does not call super, so the default back handling never runs here; the screen stays open and
     * an ExitDialog is constructed with this activity instead.
     */
    @Override
    public final void onBackPressed() {
        new ExitDialog(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The no-title feature is requested before super.onCreate and before any content exists,
        // since window features cannot be requested once content is set; the fullscreen flag hides
        // the status bar.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        // With a theme that has no action bar, getSupportActionBar returns null; requireNonNull
        // then throws and the catch only prints the trace, so startup continues either way.
        try {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.hide();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Inflated without a parent so that it can become the content view later; its root must be
        // a ScrollView because of the cast where it is installed.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each lookup below first stores its id in i and descends only if the view was found, so
        // when a view is missing, control falls out of the nesting with i naming the first absent
        // id. For example, if btn_more is missing, i holds R.id.btn_more and the exception at the
        // end reports that name. The views found here serve only as presence checks; the wiring
        // further down looks them up again with findViewById after setContentView.
        int i = R.id.ad;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ad);
        if (textView != null) {
            i = R.id.btn_abt;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_abt);
            if (appCompatButton != null) {
                i = R.id.btn_invite;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_invite);
                if (appCompatButton2 != null) {
                    i = R.id.btn_more;
                    AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_more);
                    if (appCompatButton3 != null) {
                        i = R.id.btn_rate;
                        AppCompatButton appCompatButton4 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_rate);
                        if (appCompatButton4 != null) {
                            i = R.id.btn_start;
                            AppCompatButton appCompatButton5 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_start);
                            if (appCompatButton5 != null) {
                                i = R.id.divider;
                                if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                                    i = R.id.facebook;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.facebook);
                                    if (imageView != null) {
                                        i = R.id.follow_us;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.follow_us);
                                        if (textView2 != null) {
                                            i = R.id.instagram;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.instagram);
                                            if (imageView2 != null) {
                                                i = R.id.linearLayout;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                                                if (linearLayout != null) {
                                                    i = R.id.linkedin;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.linkedin);
                                                    if (imageView3 != null) {
                                                        i = R.id.morebottom_divider;
                                                        View moreBottomDivider = ViewBindings.findChildViewById(view, R.id.morebottom_divider);
                                                        if (moreBottomDivider != null) {
                                                            i = R.id.moretop_divider;
                                                            View moreTopDivider = ViewBindings.findChildViewById(view, R.id.moretop_divider);
                                                            if (moreTopDivider != null) {
                                                                i = R.id.pin;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.pin);
                                                                if (imageView4 != null) {
                                                                    i = R.id.reddit;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.reddit);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.rmore;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rmore);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.rvGalleryList;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvGalleryList);
                                                                            if (recyclerView != null) {
                                                                                i = R.id.rvLinearlayout;
                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rvLinearlayout);
                                                                                if (linearLayout2 != null) {
                                                                                    i = R.id.social;
                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.social);
                                                                                    if (relativeLayout2 != null) {
                                                                                        i = R.id.textView;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.title;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.twitter;
                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.twitter);
                                                                                                if (imageView6 != null) {
                                                                                                    i = R.id.txt_more;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_more);
                                                                                                    if (textView5 != null) {
                                                                                                        i = R.id.youtube;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.youtube);
                                                                                                        if (imageView7 != null) {
                                                                                                            // Reached only when every required view exists;
                                                                                                            // installing the inflated tree here is what lets the
                                                                                                            // findViewById calls below find these views.
                                                                                                            setContentView((ScrollView) view);

                                                                                                            // Mode 0 is Context.MODE_PRIVATE; all four lookups
                                                                                                            // name the same "Prefs" file, so they read and write
                                                                                                            // one shared store.
                                                                                                            SharedPreferences sharedPreferences = getSharedPreferences("Prefs", 0);
                                                                                                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(PRE…EY, Context.MODE_PRIVATE)");
                                                                                                            // Writes the same constant on every launch, so after
                                                                                                            // the first onCreate this key always holds it.
                                                                                                            sharedPreferences.edit().putString("app_id", "com.example.blower_candleblower").apply();

                                                                                                            SharedPreferences sharedPreferences2 = getSharedPreferences("Prefs", 0);
                                                                                                            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(PRE…EY, Context.MODE_PRIVATE)");
                                                                                                            // A missing count reads as 0, so the first launch
                                                                                                            // stores 1. onCreate also runs again whenever the
                                                                                                            // activity is recreated, for example after a
                                                                                                            // configuration change, and each such run adds one
                                                                                                            // as well.
                                                                                                            int runCount = sharedPreferences2.getInt("app_run_count", 0) + 1;
                                                                                                            sharedPreferences2.edit().putInt("app_run_count", runCount).apply();

                                                                                                            // Ask for a rating on every tenth launch until the app has been rated.
                                                                                                            SharedPreferences sharedPreferences3 = getSharedPreferences("Prefs", 0);
                                                                                                            Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(PRE…EY, Context.MODE_PRIVATE)");
                                                                                                            // Example: a stored count of 19 becomes 20, and 20 %
                                                                                                            // 10 is 0, so the rated flag is checked; a count of
                                                                                                            // 21 gives 1 and skips the check. Because apply
                                                                                                            // updates the in-memory values immediately, this
                                                                                                            // read already sees the count written just above,
                                                                                                            // even if the disk write is still pending.
                                                                                                            if (sharedPreferences3.getInt("app_run_count", 0) % 10 == 0) {
                                                                                                                SharedPreferences sharedPreferences4 = getSharedPreferences("Prefs", 0);
                                                                                                                Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "getSharedPreferences(PRE…EY, Context.MODE_PRIVATE)");
                                                                                                                // A missing was_app_rated key reads as false, so the
                                                                                                                // dialog keeps appearing on qualifying launches
                                                                                                                // until true is stored under that key.
                                                                                                                if (!sharedPreferences4.getBoolean("was_app_rated", false)) {
                                                                                                                    new RateDialog(this);
                                                                                                                }
                                                                                                            }

                                                                                                            // The gallery scrolls sideways with a divider
                                                                                                            // between items, and its adapter receives the list
                                                                                                            // from DemoItem.createDemoList together with this
                                                                                                            // activity.
                                                                                                            RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.rvGalleryList);
                                                                                                            recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                                                                                            recyclerView2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
                                                                                                            recyclerView2.smoothScrollBy(0, 4);
                                                                                                            ArrayList demoItems = DemoItem.createDemoList();
                                                                                                            recyclerView2.setAdapter(new GalleryAdapter(demoItems, this));

                                                                                                            ((ImageView) findViewById(R.id.instagram)).setOnClickListener(new SocialClickListener(this, 0));
                                                                                                            ((AppCompatButton) findViewById(R.id.btn_start)).setOnClickListener(new MenuClickListener(this, 1));
                                                                                                            ((AppCompatButton) findViewById(R.id.btn_more)).setOnClickListener(new SocialClickListener(this, 2));
                                                                                                            ((AppCompatButton) findViewById(R.id.btn_rate)).setOnClickListener(new MenuClickListener(this, 2));
                                                                                                            ((AppCompatButton) findViewById(R.id.btn_abt)).setOnClickListener(new SocialClickListener(this, 3));
                                                                                                            ((AppCompatButton) findViewById(R.id.btn_invite)).setOnClickListener(new MenuClickListener(this, 3));
                                                                                                            ((ImageView) findViewById(R.id.facebook)).setOnClickListener(new SocialClickListener(this, 4));
                                                                                                            ((ImageView) findViewById(R.id.reddit)).setOnClickListener(new MenuClickListener(this, 4));
                                                                                                            ((ImageView) findViewById(R.id.youtube)).setOnClickListener(new SocialClickListener(this, 5));
                                                                                                            ((ImageView) findViewById(R.id.pin)).setOnClickListener(new MenuClickListener(this, 5));
                                                                                                            ((ImageView) findViewById(R.id.twitter)).setOnClickListener(new MenuClickListener(this, 0));
                                                                                                            ((ImageView) findViewById(R.id.linkedin)).setOnClickListener(new SocialClickListener(this, 1));
                                                                                                            // Returns before the throw below, which is reached
                                                                                                            // only when one of the lookups above found nothing.
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in i into its package:type/name form for the message.
        // The throw ends onCreate, so the activity never runs with an incomplete layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * onDestroy, onPause and onResume only delegate to the superclass; the activity keeps no
     * fields, so it has nothing of its own to release or restore.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The link is started from target, while this activity is passed along so that failures can be
     * reported through showToast. On the main thread the opener is wrapped in a CallbackRunnable
     * and started on a new thread; on any other thread UriOpener runs directly on the calling
     * thread.
     */
    public final void openUrl(Activity activity, String url) {
        UriOpener uriOpener = new UriOpener(url, this, activity);
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            new Thread(new CallbackRunnable(uriOpener, 1)).start();
        } else {
            uriOpener.invoke();
        }
    }

    /**
     * i is the Toast duration: 0 is LENGTH_SHORT and 1 is LENGTH_LONG, which are the values
     * UriOpener passes. On the main thread the toast is shown only while activity is neither
     * finishing nor destroyed; from any other thread, a ToastRunnable carrying the same values is
     * posted to the main looper. Every exception is swallowed, so a toast that cannot be shown
     * never fails the caller.
     */
    public final void showToast(int i, Activity activity, String str) {
        try {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Toast.makeText(activity, str, i).show();
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, activity, str, i, 1));
            }
        } catch (Exception ignored) {
        }
    }
}
