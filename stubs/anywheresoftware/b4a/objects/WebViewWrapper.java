// Stand-in for the tool's runtime: a WebView raising _overrideurl, _pagefinished and _userandpasswordrequired.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's WebView, which also has LoadUrl, Back, Forward and JavaScriptEnabled, this stub
 * only loads HTML text and switches zoom.
 */
public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView createView(Context context) {
        WebView web = new WebView(context);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBuiltInZoomControls(true);
        return web;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return overrideUrl(view, request.getUrl().toString());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(view, url);
            }

            private boolean overrideUrl(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(view, eventName + "_overrideurl", url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, eventName + "_pagefinished", url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if (!ba.subExists(eventName + "_userandpasswordrequired")) {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    return;
                }
                Object answer = ba.raiseEvent(view, eventName + "_userandpasswordrequired", host, realm);
                String[] login = answer instanceof String[] ? (String[]) answer : null;
                if (login != null && login.length == 2) {
                    handler.proceed(login[0], login[1]);
                } else {
                    handler.cancel();
                }
            }
        });
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
        getObject().getSettings().setSupportZoom(enabled);
    }
}
