/*
 * List adapter for search results. Each row shows a name, its 1-based position and a thumbnail
 * decoded from the app's bundled assets. names and imageNames are parallel lists read at the same
 * index, so imageNames must hold at least as many entries as names. A click on a row goes to a
 * RowOpenClickListener built from the row position, mode 1 and this adapter.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.image.ImageLoadOptions;
import app.text.StringUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class SearchResultAdapter extends BaseAdapter {

    public final SearchActivity activity;
    public final AppCompatActivity context;
    public ArrayList names;
    public final ArrayList imageNames;

    public SearchResultAdapter(SearchActivity activity, AppCompatActivity context, ArrayList names, ArrayList imageNames) {
        this.activity = activity;
        this.names = new ArrayList<>();
        this.context = context;
        this.names = names;
        this.imageNames = imageNames;
    }

    @Override
    public final int getCount() {
        // The row count comes from names alone; imageNames is never checked against it.
        int size = this.names.size();
        return size;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the list element at that position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a fresh item_row view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View rowView = inflater.inflate(R.layout.item_row, (ViewGroup) null, true);
        TextView txtTitle = rowView.findViewById(R.id.tree_name);
        ImageView imageView = rowView.findViewById(R.id.image);
        TextView txtPosition = rowView.findViewById(R.id.position);
        LinearLayout layout = rowView.findViewById(R.id.layout);
        txtTitle.setText((CharSequence) this.names.get(position));
        // Shown numbers start at 1: position 0 displays 1, and position 4 displays 5.
        txtPosition.setText("" + (position + 1));
        layout.setOnClickListener(new com.google.android.material.datepicker.RowOpenClickListener(position, 1, this));
        RequestManager req = Glide.with(context);
        // The asset path is made from the images/ folder, the row's image name and the .webp
        // suffix.
        String imageName = StringUtils.concat(new StringBuilder("images/"), (String) this.imageNames.get(position), ".webp");
        AssetManager manager = activity.getAssets();
        InputStream s = null;
        // A missing asset is only logged. s then stays null, decodeStream returns null, and Glide
        // shows default_pic, which is set as both the placeholder and the error image.
        try {
            s = manager.open(imageName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is decoded synchronously on the calling thread, and Glide receives an already
        // decoded Bitmap rather than a path.
        Bitmap bitmap = BitmapFactory.decodeStream(s);
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        RequestBuilder n = req.load(bitmap);
        RequestBuilder n2 = (RequestBuilder) n.placeholder(R.drawable.default_pic);
        RequestBuilder n3 = (RequestBuilder) n2.error(R.drawable.default_pic);
        RequestBuilder n4 = (RequestBuilder) n3.skipMemoryCache(false);
        n4 = (RequestBuilder) n4.diskCacheStrategy(ImageLoadOptions.DEFAULT);
        n4.into(imageView);
        return rowView;
    }
}
