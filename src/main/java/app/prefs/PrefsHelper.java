package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Kind 25 reads and writes the default preferences file ""; strings default to "" and ints to 0.
 * Kinds 23 and 24 refresh the video list of YoutubeFragment and TalretecVideoFragment. The
 * one-argument form only carries a review manager.
 */
public final class PrefsHelper implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object owner;
    public TextView textView;
    public Object reviewManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsHelper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public PrefsHelper(Object owner, TextView textView, int kind) {
        this(kind, owner);
        this.textView = textView;
    }

    public PrefsHelper(Object reviewManager) {
        this(0, null);
        this.reviewManager = reviewManager;
    }

    public final String getString(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("", 0);
        return sharedPreferences.getString(key, "");
    }

    public final String getStringPref(Context context, String key) {
        return getString(context, key);
    }

    public final String getPref(Context context, String key) {
        return getString(context, key);
    }

    public final String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public final String getValue(Context context, String key) {
        return getString(context, key);
    }

    public final String get(Context context, String key) {
        return getString(context, key);
    }

    public final void putString(Context context, String key, String value) {
        sharedPreferences = context.getSharedPreferences("", 0);
        editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public final void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public final void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public final int getInt(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("", 0);
        return sharedPreferences.getInt(key, 0);
    }

    public final int getIntPref(Context context, String key) {
        return getInt(context, key);
    }

    public final void putInt(Context context, String key, int value) {
        sharedPreferences = context.getSharedPreferences("", 0);
        editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public final void saveInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /**
     * Kinds 23 and 24: the fragment's district spinner listener clears the list and reloads it, so
     * refreshing reselects the current district. The request stops the spinner when it ends; when
     * offline the listener shows the no-connection text and the spinner is stopped here.
     */
    @Override
    public final void onRefresh() {
        View root = ((Fragment) owner).getView();
        AdapterView spinner = root.findViewById(R.id.spinner_distict);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
        if (textView.getVisibility() == View.VISIBLE) {
            ((SwipeRefreshLayout) root.findViewById(R.id.swiperefresh)).setRefreshing(false);
        }
    }
}
