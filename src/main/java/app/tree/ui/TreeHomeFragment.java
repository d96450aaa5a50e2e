/*
 * Shows a home menu of seven text buttons and opens a different screen for each tap. The fragment
 * registers itself as the click listener on every button, and onClick picks the target by view id.
 * It passes a toolbar title in the "toolbar_name" extra and, for the three Activity_List entries,
 * a numeric "cat_id". Only the fourth button checks the network first, and it shows a toast
 * instead of navigating when offline.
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

import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_List;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Ponmozhi_List;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Tree;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Image_GridLayout;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_Katurai_Home;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * A single instance serves as the click listener for all seven buttons.
 */
public class TreeHomeFragment extends Fragment implements View.OnClickListener {
    public TextView treeButton;
    public TextView plantListButton;
    public TextView seedButton;
    public TextView poemButton;
    public TextView photoButton;
    public TextView herbButton;
    public TextView proverbButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        // The button fields map in order to text1 through text7 of tree_home3, and onClick
        // switches on the same ids.
        View view = inflater.inflate(R.layout.tree_home3,viewGroup,false);

        treeButton=(TextView)view.findViewById(R.id.text1);
        plantListButton=(TextView)view.findViewById(R.id.text2);
        seedButton=(TextView)view.findViewById(R.id.text3);
        poemButton=(TextView)view.findViewById(R.id.text4);
        photoButton=(TextView)view.findViewById(R.id.text5);
        herbButton=(TextView)view.findViewById(R.id.text6);
        proverbButton=(TextView)view.findViewById(R.id.text7);
        RelativeLayout relativeLayout=(RelativeLayout)view.findViewById(R.id.layout_moving1);;
        // Each button routes to this fragment's onClick; a button left unregistered would do
        // nothing when tapped.
        treeButton.setOnClickListener(this);
        plantListButton.setOnClickListener(this);
        seedButton.setOnClickListener(this);
        poemButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        herbButton.setOnClickListener(this);
        proverbButton.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onClick(View v) {
        // Ids not listed in the switch fall through without starting anything.
        int i=v.getId();
        Intent intent;
        // Switching on R.id values requires them to be compile-time constants, which holds in an
        // application module but not in an Android library module.
        switch (i) {
            case R.id.text1: {
                intent = new Intent(getActivity(), Activity_Tree.class);
                intent.putExtra("toolbar_name", "மரங்கள்");
                startActivity(intent);
                break;
            }
            case R.id.text2: {
                intent = new Intent(getActivity(), Activity_List.class);
                intent.putExtra("toolbar_name", "மரம் வளர்க்கும் முறை");
                // text2, text3 and text6 all open Activity_List and differ only by title and
                // cat_id (4, 5 and 6).
                intent.putExtra("cat_id", 4);
                startActivity(intent);
                break;
            }
            case R.id.text3: {
                intent = new Intent(getActivity(), Activity_List.class);
                intent.putExtra("toolbar_name", "விதைப்பந்து");
                intent.putExtra("cat_id", 5);
                startActivity(intent);
                break;
            }
            case R.id.text4: {
                // Only this entry checks for a connection first; the others start their activity
                // regardless of network state.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), Activity_Zenvanor_Katurai_Home.class);
                    intent.putExtra("toolbar_name", "கவிதை/கட்டுரை");
                    startActivity(intent);
                } else
                    AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            }
            case R.id.text5: {
                intent = new Intent(getActivity(), Activity_Image_GridLayout.class);
                intent.putExtra("toolbar_name", "புகைப்பட தொகுப்புகள்");
                startActivity(intent);
                break;
            }
            case R.id.text6: {
                intent = new Intent(getActivity(), Activity_List.class);
                intent.putExtra("toolbar_name", "மானியம்/அரசு திட்டங்கள்");
                intent.putExtra("cat_id", 6);
                startActivity(intent);
                break;
            }
            case R.id.text7: {
                // Opens Activity_Ponmozhi_List with only a title extra, in the same way as text1
                // and text5.
                intent = new Intent(getActivity(), Activity_Ponmozhi_List.class);
                intent.putExtra("toolbar_name", "பொன்மொழிகள்");
                startActivity(intent);
                break;
            }
        }
    }
}
