/*
 * Opens a full-screen WebView and loads the address from the intent extra. File access is turned
 * on so that file: addresses of exported pages load.
 */
package eu.prilelin.meineparty;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/** Shows the address given under the extra URL, such as an exported file. */
public class WebActivity extends AppCompatActivity {

    public static final String URL = "URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setAllowFileAccess(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
