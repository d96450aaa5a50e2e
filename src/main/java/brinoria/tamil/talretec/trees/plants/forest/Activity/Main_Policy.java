/*
 * Shows the privacy policy page in a WebView. It clears the cache and history, turns on JavaScript
 * and loads the page from the network. Long presses go to LongClickBlocker, and page-load events
 * go to PageLoadWebClient in mode 3.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class Main_Policy extends AppCompatActivity {
    public ProgressDialog progressDialog;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_policy);

        WebView webview = (WebView) findViewById(R.id.web);

        // Clearing the cache before loading makes the page be fetched again instead of served from
        // a stored copy.
        webview.clearCache(true);
        webview.clearHistory();

        // JavaScript, including scripts opening windows on their own, is enabled before the URL is
        // loaded.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.loadUrl("https://www.apps.example/privacy.php");

        webview.setOnLongClickListener(new LongClickBlocker(Main_Policy.this, 3));
        webview.setWebViewClient(new PageLoadWebClient(this, 3));
    }
}
