/*
 * Shows a URL in a WebView with JavaScript enabled, plus one always-shown menu entry that hands
 * the same URL to an app that handles ACTION_VIEW. getIntent packs the URL, screen title and entry
 * label as extras. onCreate reads them into fields that the menu code uses later.
 */
package com.ixnotix.jclient.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;

/**
 * A web page in the app, under the given title; its action entry opens the page in the browser.
 */
public class WebActivity extends BaseActivity {

    private String mUrl;
    private String mActionTitle;

    public static Intent getIntent(Activity activity, String url, String title, String actionTitle) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(IntentExtras.STR_URL, url);
        intent.putExtra(IntentExtras.STR_WEB_TITLE, title);
        intent.putExtra(IntentExtras.STR_WEB_ACTION_TITLE, actionTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mUrl = getIntent().getStringExtra(IntentExtras.STR_URL);
        mActionTitle = getIntent().getStringExtra(IntentExtras.STR_WEB_ACTION_TITLE);
        actionBar.setTitle(getIntent().getStringExtra(IntentExtras.STR_WEB_TITLE));

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The label comes from mActionTitle, which onCreate set before the options menu is
        // created; R.id.action_done serves as this entry's id.
        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, mActionTitle).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // Opens mUrl, the page that was first loaded, not a page reached later by following
            // links inside the WebView.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
