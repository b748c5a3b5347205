/*
 * Shows one full-screen ad, described by an AppInfo passed in the launching Intent. start stores
 * the listener in a static field and puts appInfo and tag into the extras. onCreate reads them
 * back and finishes at once if either the intent or appInfo is missing. Otherwise it sets up image
 * loading, builds either the big-picture layout or the icon, title and description layout, logs
 * the show and calls onAdPresent. downloadListener drives the install button's label and is
 * registered again on each resume. onDestroy logs a close action when appInfo is set and calls
 * onAdDismiss.
 */
package com.brarofen.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.ads.sdk.fragment.AdWidgetFragment;
import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager;
import com.brarofen.ads.sdk.loader.Fetcher;
import com.brarofen.ads.sdk.loader.b_2;
import com.brarofen.ads.sdk.log.LogHelper;
import com.brarofen.ads.sdk.utils.c;
import com.brarofen.ads.sdk.utils.t;
import com.brarofen.ads.sdk.utils.u;
import com.brarofen.ads.sdk.volley.k;
import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;
import com.brarofen.ads.sdk.volley.toolbox.i;
import com.brarofen.ads.sdk.volley.toolbox.r;
import com.brarofen.ads.sdk.widget.d;

public class InterstitialAdActivity
        extends Activity
        implements View.OnClickListener
{
    private AppInfo appInfo;
    private i imageLoader;
    private NetworkImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView descriptionView;
    private Button nextButton;
    Button installButton;
    private View closeButton;
    private k requestQueue;
    /**
     * Static and shared by every instance, so each call to start replaces the listener that any
     * open ad screen reports to.
     */
    private static AdListener adListener;

    private NetworkImageView bigPictureView;
    private View bigCloseButton;
    private String tag;

    public static void start(Context context, String tag, AppInfo appInfo, AdListener aListener) {
        adListener = aListener;
        Intent intent = new Intent();
        // A non-Activity context can only start an Activity with FLAG_ACTIVITY_NEW_TASK, while an
        // Activity context keeps the ad in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, InterstitialAdActivity.class);
        intent.putExtra("appInfo", appInfo);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        u.a(this);
        setContentView(u.d("wdj_interstitial_activity_layout"));
        Intent intent = getIntent();
        // Stays true unless both the intent and its appInfo extra exist, in which case the
        // activity finishes without calling initViews or notifying the listener.
        boolean error = true;
        if (intent != null) {
            appInfo = intent.getParcelableExtra("appInfo");
            tag = intent.getStringExtra("tag");
            Ads.checkTag(tag);
            if (appInfo != null) {
                DownloadManager.a();
                DownloadManager.a(this);
                error = false;
                requestQueue = r.a(this);
                // Must be built before initViews, because both layouts pass imageLoader to
                // setImageUrl.
                imageLoader = new i(requestQueue, c.b());
                initViews();
                LogHelper.b(this);
                LogHelper.a(this, appInfo, LogHelper.AdType.interstitial_fullscreen, LogHelper.RequestStatus.succeedInShow, null, null);
                if (adListener != null) {
                    adListener.onAdPresent();
                }
            }
        }
        if (error) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reads the horizontal margin dimension again for the new configuration and applies it to
        // the left and right padding, keeping the current top and bottom padding.
        View layoutView = findViewById(u.c("wdj_ad_interstitial_layout"));
        layoutView.setPadding(getResources().getDimensionPixelSize(u.f("wdj_ad_container_horizontal_margin")), layoutView.getPaddingTop(), getResources().getDimensionPixelSize(u.f("wdj_ad_container_horizontal_margin")), layoutView.getPaddingBottom());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appInfo != null) {
            // Resets the label and registers downloadListener again, so the button reflects the
            // current download state each time the screen returns to the foreground.
            installButton.setText("立即安装");
            DownloadManager.a().a(appInfo, downloadListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appInfo != null) {
            LogHelper.a(this, appInfo, LogHelper.AdType.interstitial_fullscreen, null, LogHelper.AdAction.close, null);
        }
        if (adListener != null) {
            adListener.onAdDismiss();
        }
    }

    /**
     * Built when the instance is constructed, so it already exists when initViews and onResume
     * register it.
     */
    DownloadManager.d downloadListener = new InstallButtonDownloadListener(this);

    private void initViews() {
        iconView = findViewById(u.c("app_widget_icon"));
        titleView = findViewById(u.c("app_widget_title"));
        subTitleView = findViewById(u.c("app_widget_sub_title"));
        descriptionView = findViewById(u.c("app_widget_description"));
        nextButton = findViewById(u.c("app_widget_next_button"));
        installButton = findViewById(u.c("app_widget_install_button"));
        closeButton = findViewById(u.c("app_widget_close_button"));
        findViewById(u.c("app_widget_install_button")).setOnClickListener(this);
        findViewById(u.c("app_widget_close_button")).setOnClickListener(this);
        findViewById(u.c("wdj_app_widget_content_view")).setOnClickListener(this);
        // showBigPicture both chooses the layout and switches visibility. When it returns true,
        // the text views are never filled and the listener is not registered here; onResume
        // registers it later.
        if (!showBigPicture()) {
            findViewById(u.c("wdj_app_widget_content_view")).setVisibility(View.VISIBLE);
            titleView.setText(appInfo.c);
            b_2.a(subTitleView, appInfo);
            iconView.setImageUrl(appInfo.f, imageLoader);
            // Falls back to appInfo.g when h is empty or contains the substring "null" anywhere,
            // so both "null" and "nullable" use g.
            if (TextUtils.isEmpty(appInfo.h) || appInfo.h.contains("null")) {
                descriptionView.setText(appInfo.g);
            } else {
                descriptionView.setText(appInfo.h);
            }
            installButton.setText("立即安装");
            DownloadManager.a().a(appInfo, downloadListener);
        }
        d.a(findViewById(u.c("wdj_ad_interstitial_layout")), null, LogHelper.AdType.interstitial_fullscreen, null, null);
    }


    /**
     * An empty or null url gives false without calling compareUrlIgnoreAdFormat; otherwise the
     * result depends on that comparison against appInfo.e.
     */
    boolean matchesAdUrl(String url) {
        return !TextUtils.isEmpty(url) && Fetcher.AdFormat.compareUrlIgnoreAdFormat(url, appInfo.e);
    }

    private boolean showBigPicture() {
        // The big-picture layout is used whenever appInfo.c() returns non-empty text.
        if (appInfo != null && !TextUtils.isEmpty(appInfo.c())) {
            findViewById(u.c("wdj_app_widget_content_view")).setVisibility(View.GONE);
            findViewById(u.c("wdj_big_interstitial_layout")).setVisibility(View.VISIBLE);
            bigPictureView = findViewById(u.c("wdj_ad_interstitial_big_picture"));
            bigPictureView.setImageUrl(appInfo.c(), imageLoader);
            bigPictureView.setOnClickListener(this);
            bigCloseButton = findViewById(u.c("wdj_big_interstitial_close_button"));
            bigCloseButton.setOnClickListener(this);
            return true;
        } else {
            findViewById(u.c("wdj_big_interstitial_layout")).setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * The install button starts a download, either close button finishes the activity, and every
     * other registered view (the content view or the big picture) opens AdWidgetFragment.a.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (u.c("app_widget_install_button") == viewId) {
            TextView textView = (TextView)view;
            // Both checks must pass before anything happens. With no network a toast appears and
            // the method returns, so the label stays the same and nothing is logged.
            if (DownloadManager.a(textView, appInfo) && !b_2.a(this, appInfo)) {
                if (!t.a(this)) {
                    Toast.makeText(this, u.a("netop_network_error"), Toast.LENGTH_SHORT).show();
                    return;
                }
                textView.setText("下载中");
                LogHelper.a(this, appInfo, LogHelper.AdType.interstitial_fullscreen, null, LogHelper.AdAction.download, null);
                appInfo.a(iconView);
                DownloadManager.a().b(appInfo, downloadListener);
            }
        } else if (u.c("app_widget_close_button") == viewId || u.c("wdj_big_interstitial_close_button") == viewId) {
            finish();
        } else {
            AdWidgetFragment.a(this, LogHelper.AdType.interstitial_fullscreen, appInfo);
        }
    }
}
