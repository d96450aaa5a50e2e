/*
 * Supplies GalleryImage items either to the gallery strip or to the image grid, with the mode
 * fixed by which constructor is used. getView inflates a row only when no recycled view is given
 * and stores a holder in its tag. On reuse it rebinds the title and image through that holder. An
 * empty imageName shows a fixed drawable; any other name loads images/<name>.webp through Glide,
 * with a placeholder and an error drawable. The strip asks the gallery activity for the image,
 * while the grid decodes the asset itself before handing the bitmap to Glide.
 */
package app.gallery;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.panel.ViewUtils;


import app.image.ImageLoadOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import model.GalleryImage;

import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Image_GridLayout;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.text.StringUtils;

public final class ImageAdapter extends BaseAdapter {
    /**
     * getView casts this back to the activity type matching flag. It must therefore be an
     * Activity_Gallery when flag is 0 and an Activity_Image_GridLayout otherwise.
     */
    public final AppCompatActivity context;
    public final LayoutInflater inflater;
    /**
     * Holds the caller's own list, not a copy, so items the caller adds or removes change what
     * getCount and getView see.
     */
    public final ArrayList items;
    // 0 = gallery strip, otherwise grid
    public final int flag;

    /**
     * Grid mode: the first activity is kept for the Glide and asset calls in getView, and the
     * second only builds the inflater.
     */
    public ImageAdapter(Activity_Image_GridLayout gridLayout, Activity_Image_GridLayout activity_image_gridLayout, ArrayList arrayList) {
        this.flag = 1;
        this.context = gridLayout;
        this.items = arrayList;
        this.inflater = LayoutInflater.from(activity_image_gridLayout);
        new ArrayList<>().addAll(arrayList);
    }

    /**
     * Gallery mode: the activity is kept for getView's bitmap call and Glide, and ctx only builds
     * the inflater.
     */
    public ImageAdapter(Activity_Gallery context, Context ctx, ArrayList arrayList) {
        this.flag = 0;
        this.context = context;
        this.items = arrayList;
        this.inflater = LayoutInflater.from(ctx);
        new ArrayList<>().addAll(arrayList);
    }

    @Override
    public final int getCount() {
        // Both modes report the full list size. Position n maps directly to list index n here, in
        // getItem and in getItemId.
        switch(this.flag) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(final int n) {
        switch(this.flag) {
            case 0:
                return this.items.get(n);
            default:
                return this.items.get(n);
        }
    }

    @Override
    public final long getItemId(final int n) {
        switch(this.flag) {
            default:
                return n;
            case 0:
                return n;
        }
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // Both modes pass the same disk cache strategy to Glide.
        final DiskCacheStrategy displayImage_options = ImageLoadOptions.DEFAULT;

        int flag = this.flag;
        AppCompatActivity context = this.context;
        switch(flag) {
            case 0: {
                GalleryItemHolder mc;
                // A null view means a new row: it is inflated and its views are looked up once. A
                // non-null view is a recycled row whose tag already holds a GalleryItemHolder set
                // on an earlier call.
                if (inflate == null) {
                    mc = new GalleryItemHolder();
                    inflate = this.inflater.inflate(R.layout.item_gallery_view, null);
                    mc.title = (TextView)inflate.findViewById(R.id.text);
                    mc.image = (ImageView)inflate.findViewById(R.id.imageView);
                    inflate.setTag(mc);
                }
                else {
                    mc = (GalleryItemHolder)inflate.getTag();
                }

                mc.title.setText(((GalleryImage)this.items.get(n)).title);
                // Items without an image name skip loading entirely and show the tree_plant
                // drawable.
                if (((GalleryImage)this.items.get(n)).imageName.isEmpty()) {
                    mc.image.setImageResource(R.drawable.tree_plant);
                }
                else {
                    // The path is built as images/ plus the name plus .webp. The activity's bitmap
                    // method turns it into what Glide loads, and the row shows default_pic while
                    // loading and on error.
                    final Activity_Gallery activity_Gallery = (Activity_Gallery)context;
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.applyCacheFlag((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity_Gallery)
                            .load(activity_Gallery.bitmap("images/" + ((GalleryImage)this.items.get(n)).imageName + ".webp")).placeholder(R.drawable.default_pic))
                            .error(R.drawable.default_pic), false)).diskCacheStrategy(displayImage_options)).into(mc.image);
                }
                return inflate;
            }
            default: {
                GridItemHolder holder;
                // Same inflate-or-reuse rule as the strip, but with the grid layout and a
                // GridItemHolder tag.
                if (inflate == null) {
                    holder = new GridItemHolder();
                    inflate = this.inflater.inflate(R.layout.item_gridview, null);
                    holder.title = (TextView)inflate.findViewById(R.id.text);
                    holder.image = (ImageView)inflate.findViewById(R.id.imageView);
                    inflate.setTag(holder);
                }
                else {
                    holder = (GridItemHolder)inflate.getTag();
                }

                holder.title.setText(((GalleryImage)this.items.get(n)).title);
                if (((GalleryImage)this.items.get(n)).imageName.isEmpty()) {
                    holder.image.setImageResource(R.drawable.tree_plant);
                }
                else {
                    // Unlike the strip, the grid opens and decodes the asset itself inside
                    // getView, then hands the finished bitmap to Glide.
                    final Activity_Image_GridLayout activity_Image_GridLayout = (Activity_Image_GridLayout)context;
                    final com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(activity_Image_GridLayout);
                    final String path = StringUtils.concat(new StringBuilder("images/"), ((GalleryImage)this.items.get(n)).imageName, ".webp");
                    final AssetManager assets = activity_Image_GridLayout.getAssets();
                    InputStream stream;
                    try {
                        // If the asset cannot be opened, the error is printed and stream stays
                        // null. That null stream is still passed to decodeStream, and only the
                        // close below is skipped.
                        stream = assets.open(path);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        stream = null;
                    }
                    // RGB_565 halves the memory of the decoded bitmap.
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    final Bitmap decoded = BitmapFactory.decodeStream(stream, null, options);
                    // The stream is closed right after decoding because the decoded bitmap no
                    // longer needs it; it is closed only when it was actually opened.
                    if (stream != null) {
                        try {
                            stream.close();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.applyCacheFlag((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) loader.load(decoded)
                            .placeholder(R.drawable.default_pic)).error(R.drawable.default_pic), false)).diskCacheStrategy(displayImage_options)).into(holder.image);
                }
                return inflate;
            }
        }
    }
}
