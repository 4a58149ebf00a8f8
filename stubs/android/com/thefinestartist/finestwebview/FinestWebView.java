/* Stand-in for FinestWebView (not served by any registry here): show(url) opens its own small
 * activity with a WebView on that address, titled with the default title. */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FinestWebView {

    public static class Builder {

        private final Context mContext;
        private String mTitle;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * This setter and the others that return this without storing their argument ignore it in
         * this stub, while the real builder applies them to its own activity; updateTitleFromHtml
         * is ignored too, so the title stays the default.
         */
        public Builder disableIconMenu(boolean disable) {
            return this;
        }

        public Builder stringResCopiedToClipboard(int res) {
            return this;
        }

        public Builder stringResRefresh(int res) {
            return this;
        }

        public Builder stringResShareVia(int res) {
            return this;
        }

        public Builder stringResCopyLink(int res) {
            return this;
        }

        public Builder stringResOpenWith(int res) {
            return this;
        }

        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        public Builder titleDefault(String title) {
            mTitle = title;
            return this;
        }

        public Builder updateTitleFromHtml(boolean update) {
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(mContext, FinestWebViewActivity.class)
                    .putExtra("url", url)
                    .putExtra("title", mTitle);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    public static class FinestWebViewActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle(getIntent().getStringExtra("title"));
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView);
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
