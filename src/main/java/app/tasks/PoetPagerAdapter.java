/*
 * Supplies one page per content item to a ViewPager: each page is inflated with its own toolbar,
 * heading, WebView and share button, and its HTML content is rendered in the WebView. A single
 * progressDialog field is replaced for every instantiated page and is dismissed by the kind 0
 * PageLoadWebClient when a page finishes loading. The object returned for a position is the
 * inflated view itself, which isViewFromObject and destroyItem rely on.
 */
package app.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.keyboard.DialogClickListener;
import model.ContentItem;
import app.panel.BackClickListener;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class PoetPagerAdapter extends PagerAdapter {
    public final ActivityViewPager_Poet activity;
    public ProgressDialog progressDialog;
    /**
     * A raw list whose elements are cast to ContentItem on every use; the constructor replaces
     * this initial empty list with the one passed in, so getCount follows that list's size.
     */
    public ArrayList items = new ArrayList();
    public final LayoutInflater inflater;

    public PoetPagerAdapter(ActivityViewPager_Poet activity, ActivityViewPager_Poet context, ArrayList items) {
        this.activity = activity;
        // The inflater comes from the second argument, while the toolbar and the dialog use the
        // first.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View asList = inflater.inflate(R.layout.activity_viewpagericons_poet, container, false);
        ImageView imgIcon = asList.findViewById(R.id.imgIcon);
        TextView title = asList.findViewById(R.id.title);
        WebView webview_contet = asList.findViewById(R.id.webview);
        View view = asList.findViewById(R.id.view);
        Toolbar mToolbar = asList.findViewById(R.id.toolbar1);
        FloatingActionButton shareBTN = asList.findViewById(R.id.content_share);
        // Each call installs this page's toolbar as the activity's action bar, and a ViewPager
        // also instantiates neighbouring pages, so the toolbar of the page created last holds the
        // action bar.
        activity.setSupportActionBar(mToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().show();
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setNavigationOnClickListener(new BackClickListener(this, 5));
        mToolbar.setTitle(((ContentItem) items.get(position)).title);
        title.setText(((ContentItem) items.get(position)).heading);
        // Content of exactly "-" hides the WebView and divider and numbers the heading; for
        // example, position 2 with heading X gives "3. X". The WebView still loads, and its client
        // still dismisses the dialog.
        if (((ContentItem) items.get(position)).content.equals("-")) {
            webview_contet.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            title.setText((position + 1) + ". " + ((ContentItem) items.get(position)).heading);
        }
        // The previous page's dialog is dismissed before its reference is overwritten, so only one
        // dialog stays visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(" காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        webview_contet.setWebViewClient(new PageLoadWebClient(this, 0));
        webview_contet.loadDataWithBaseURL("", "<!DOCTYPE html> <html><head><style> body { font-size:14px; LINE-HEIGHT:20px } </style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" + ((ContentItem) items.get(position)).content + "</body></html>", "text/html", "utf-8", null);
        webview_contet.setOnLongClickListener(new LongClickBlocker(this, 0));
        // The share text is the content converted from HTML to plain text, prefixed with two
        // newlines.
        String string = "\n\n" + Html.fromHtml(((ContentItem) items.get(position)).content).toString();
        shareBTN.setOnClickListener(new DialogClickListener(this, 8, string));
        container.addView(asList);
        return asList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
