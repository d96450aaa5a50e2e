/*
 * Shows a home menu of seven text items that each open another screen. onCreateView binds the text
 * views and registers this fragment as the click listener for all seven. onClick switches on the
 * clicked view's id and first checks for a network connection. With a connection it starts the
 * matching activity with a "toolbar_name" extra taken from a label's text. Without one it shows a
 * toast and does not navigate. The third item also writes a preference before it opens its screen.
 */
package app.tree.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.R;
import brinoria.tamil.talretec.trees.plants.forest.YoutubeVideos.Activity_Youtube_Videos;
import app.prefs.PrefsHelper;

public class TreeHomeFragment2 extends Fragment implements View.OnClickListener {
    public TextView tv1, tv2, textView3, tree_online_scetch, textView5, textView6, textView7;
    /**
     * The helper's constructor arguments are passed as given. Only the third menu item uses this
     * helper.
     */
    public final PrefsHelper helper = new PrefsHelper(25, null);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup p, android.os.Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tree_home4, p, false);
        tv1 = v.findViewById(R.id.text1);
        tv2 = v.findViewById(R.id.text2);
        textView3 = v.findViewById(R.id.text3);
        tree_online_scetch = v.findViewById(R.id.text4);
        textView5 = v.findViewById(R.id.text5);
        textView6 = v.findViewById(R.id.text6);
        textView7 = v.findViewById(R.id.text7);
        RelativeLayout layout_moving1 = v.findViewById(R.id.layout_moving1);

        // Every item shares this one listener, so onClick tells them apart only by view id.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        tree_online_scetch.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView6.setOnClickListener(this);
        textView7.setOnClickListener(this);

        return v;
    }

    @Override
    public final void onClick(View v) {
        // Ids with no case fall through the switch without any action.
        switch (v.getId()) {
            case R.id.text1:
                // Each branch repeats this check, so no screen is opened while the device is
                // offline.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent idx = new Intent(getActivity(), Activity_talretec_person.class);
                    idx.putExtra("toolbar_name", tv1.getText().toString());
                    startActivity(idx);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            case R.id.text2:
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent ix = new Intent(getActivity(), Activity_Nursery.class);
                    ix.putExtra("toolbar_name", tv1.getText().toString());
                    startActivity(ix);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            case R.id.text3:
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    // The "from_profile" preference is set to "no" only on this path, and before
                    // startActivity is called.
                    helper.putString(getActivity(), "from_profile", "no");
                    Intent ix = new Intent(getActivity(), Activity_Kelvi_Pathil_home.class);
                    ix.putExtra("toolbar_name", tv1.getText().toString());
                    startActivity(ix);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            case R.id.text5:
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent ix = new Intent(getActivity(), Activity_Event.class);
                    ix.putExtra("toolbar_name", tv1.getText().toString());
                    startActivity(ix);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            case R.id.text6:
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent idx = new Intent(getActivity(), Activity_Youtube_Videos.class);
                    // This branch and the next take the toolbar name from their own label's text.
                    idx.putExtra("toolbar_name", textView6.getText().toString());
                    startActivity(idx);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            case R.id.text7:
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent idx = new Intent(getActivity(), Talretec_online_home.class);
                    idx.putExtra("toolbar_name", textView7.getText().toString());
                    startActivity(idx);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                // Each case ends with break, so one click starts at most one activity.
                break;
        }
    }
}
