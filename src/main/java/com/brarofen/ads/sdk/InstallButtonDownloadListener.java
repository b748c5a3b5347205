/*
 * Receives download-state changes from DownloadManager and rewrites the InterstitialAdActivity's
 * install button text.
 */
package com.brarofen.ads.sdk;

import com.brarofen.ads.sdk.loader.DownloadManager;

/**
 * Keeps the install button's text on the download state that DownloadManager reports, for the
 * ad's own url only.
 */
class InstallButtonDownloadListener implements DownloadManager.d {
    private final InterstitialAdActivity activity;

    InstallButtonDownloadListener(InterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String url, boolean downloading) {
        // Without this check, a download for another ad would change this button.
        if (activity.matchesAdUrl(url)) {
            activity.installButton.setText(downloading ? "下载中" : "立即安装");
        }
    }
}
