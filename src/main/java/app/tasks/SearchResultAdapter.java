package app.tasks;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.image.ImageLoadOptions;
import app.panel.ViewUtils;
import app.text.StringUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Adapter for search results. names and imageNames are parallel lists indexed by position, so
 * imageNames must be at least as long as names.
 */
public final class SearchResultAdapter extends BaseAdapter {

    public final SearchActivity activity;
    public final AppCompatActivity context;
    public ArrayList names;
    public final ArrayList imageNames;

    public SearchResultAdapter(SearchActivity activity, AppCompatActivity context, ArrayList names, ArrayList imageNames) {
        this.activity = activity;
        this.names = new ArrayList<>();
        this.context = context;
        // This replaces the empty list created above. The caller's list is held as given.
        this.names = names;
        this.imageNames = imageNames;
    }

    @Override
    public final int getCount() {
        int size = this.names.size();
        return size;
    }

    @Override
    public final Object getItem(int position) {
        // Item and id are the position itself. Callers look up data by position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // A new row is inflated on every call, and convertView is not reused.
        View rowView = inflater.inflate(R.layout.item_row, (ViewGroup) null, true);
        TextView txtTitle = rowView.findViewById(R.id.tree_name);
        ImageView imageView = rowView.findViewById(com.applovin.sdk.R.id.image);
        TextView txtPosition = rowView.findViewById(R.id.position);
        LinearLayout layout = rowView.findViewById(R.id.layout);
        txtTitle.setText((CharSequence) this.names.get(position));
        // The shown number is 1-based: position 0 shows "1".
        txtPosition.setText("" + (position + 1));
        layout.setOnClickListener(new com.google.android.material.datepicker.v_2(position, 1, this));
        com.bumptech.glide.p_2 req = com.bumptech.glide.b_2.b(context).b(context);
        // For example, image name "x" gives the asset path "images/x.webp".
        String imageName = StringUtils.concat(new StringBuilder("images/"), (String) this.imageNames.get(position), ".webp");
        AssetManager manager = activity.getAssets();
        InputStream s = null;
        try {
            s = manager.open(imageName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(s);
        com.bumptech.glide.n_2 n = (com.bumptech.glide.n_2) req.n(bitmap);
        com.bumptech.glide.n_2 n2 = (com.bumptech.glide.n_2) n.q(R.drawable.default_pic);
        com.bumptech.glide.n_2 n3 = (com.bumptech.glide.n_2) n2.h(R.drawable.default_pic);
        com.bumptech.glide.n_2 n4 = (com.bumptech.glide.n_2) ViewUtils.configure(n3, false);
        n4 = (com.bumptech.glide.n_2) n4.f(ImageLoadOptions.DEFAULT);
        n4.H(imageView);
        return rowView;
    }
}
