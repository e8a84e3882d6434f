/*
 * Stand-in for AgentWeb (com.just.agentweb.DefaultWebClient), which no registry serves: the
 * WebViewClient AgentWeb puts in front of the app's one. Links with a scheme the WebView cannot
 * load (tel:, weixin:, intent: ...) are opened in another app or not, by OpenOtherPageWays, and
 * with interceptUnkownUrl never reach the WebView; a failed main page shows the error view.
 */
package com.just.agentweb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    /** What to do with a link that only another app can open. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity mActivity;
    private final AgentWeb mAgentWeb;
    private final WebViewClient mDelegate;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;
    private boolean mMainFrameError;

    DefaultWebClient(Activity activity, AgentWeb agentWeb, WebViewClient delegate,
                     OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.mActivity = activity;
        this.mAgentWeb = agentWeb;
        this.mDelegate = delegate != null ? delegate : new WebViewClient();
        this.mWays = ways != null ? ways : OpenOtherPageWays.ASK;
        this.mInterceptUnknownUrl = interceptUnknownUrl;
    }

    private static boolean isWebScheme(String url) {
        String lower = url.toLowerCase();
        return lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:")
                || lower.startsWith("about:") || lower.startsWith("javascript:") || lower.startsWith("data:");
    }

    /** True when the link was dealt with here and the WebView must not load it. */
    private boolean handleOtherScheme(String url) {
        if (url == null || isWebScheme(url)) {
            return false;
        }
        if (mWays != OpenOtherPageWays.DISALLOW) {
            try {
                Intent intent = url.startsWith("intent:")
                        ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException | java.net.URISyntaxException | SecurityException e) {
                // no app for it: fall through
            }
        }
        return mInterceptUnknownUrl;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (handleOtherScheme(request.getUrl().toString())) {
            return true;
        }
        return mDelegate.shouldOverrideUrlLoading(view, request);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleOtherScheme(url)) {
            return true;
        }
        return mDelegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameError = false;
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mMainFrameError) {
            mAgentWeb.hideErrorPage();
        }
        mDelegate.onPageFinished(view, url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mMainFrameError = true;
            mAgentWeb.showErrorPage();
        }
        mDelegate.onReceivedError(view, request, error);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mMainFrameError = true;
            mAgentWeb.showErrorPage();
        }
        mDelegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        mDelegate.onReceivedSslError(view, handler, error);
    }
}
