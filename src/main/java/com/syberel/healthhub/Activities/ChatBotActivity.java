/*
 * Shows a chat bot page inside a WebView with JavaScript enabled. onCreate reads optional boolean
 * and URL extras from the launching Intent and picks one address to load. The nested client keeps
 * every later navigation inside the same view. The back key walks that view's history before
 * leaving the screen.
 */
package com.syberel.healthhub.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syberel.healthhub.R;

public class ChatBotActivity extends BaseActivity{

    private WebView webView;
    /**
     * These defaults stand when an extra is absent or reading it throws.
     */
    private boolean mMetLife = false ;
    private boolean mExternal= false;
    private String mExternalUrl= "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_box);
        webView = findViewById(R.id.cahtbotWebview);
        // Any exception while reading extras is only logged, and the values read before it are
        // kept.
        try {
            if (getIntent().hasExtra("METLIFE_PARAM")){
                mMetLife =  getIntent().getExtras().getBoolean("METLIFE_PARAM");
            }
            if(getIntent().hasExtra("EXTERNAL_PARAM")){
                mExternal =  getIntent().getExtras().getBoolean("EXTERNAL_PARAM");
            }
            if(getIntent().hasExtra("EXTERNAL_URL_PARAM")){
                mExternalUrl =  getIntent().getExtras().getString("EXTERNAL_URL_PARAM");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // create an object and pass the instance of activity class too.
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewClientImpl webViewClient = new WebViewClientImpl(this);
        webView.setWebViewClient(webViewClient);

        // The first flag wins over the external flag. With neither flag set, the URL comes from
        // the chat_bot_url string resource.
        if(mMetLife){
            webView.loadUrl("https://messenger.purplecloud.ai/?id=YOUR_BOT_ID&&Acmecare&&YOUR_CLIENT_ID&&pageId=YOUR_PAGE_ID");
        }else if(mExternal){
            webView.loadUrl(mExternalUrl);
        }
        else {
                webView.loadUrl(getString(R.string.chat_bot_url));

        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the default handling
        // takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    class WebViewClientImpl extends WebViewClient {

        private Activity activity = null;

        public WebViewClientImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keep every navigation inside this WebView
            view.loadUrl(url);
            // Returning true after loading the URL here stops the WebView's own handling of the
            // link.
            return true;
        }
    }

}
