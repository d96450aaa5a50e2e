/*
 * Shows a horizontal strip of every tree image read from tree_table, with a large image on top
 * chosen by the caller through the "image_name" extra and the strip preselected at
 * "view_position". onCreate fills imageList from the query and hands it to ImageAdapter and then
 * to the Gallery, so a strip position is also an index into imageList. openViewPager relies on
 * that index when it opens the pager screen for the selected tree. Click, selection and pinch
 * handling go to listener objects built with this activity, most of them with an integer code. The
 * back key finishes the screen and advances a stored "exit_add" counter kept through PrefsHelper.
 */
package brinoria.tamil.talretec.trees.plants.forest.ImageGallery;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import data.ActivityInitializer;
import app.gallery.GalleryClickListener;
import app.gallery.ImageAdapter;
import app.gesture.ScaleListener;
import app.keyboard.ItemClickListener;
import app.keyboard.ItemSelectListener;
import model.GalleryImage;
import app.prefs.PrefsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.R;

public class Activity_Gallery extends AppCompatActivity {


    public Gallery mGallery;
    public ImageView mImageView,search;
    /**
     * tree_name is overwritten for each row in onCreate, so after the loop it holds the tree name
     * of the last row read; image_name comes from the launching intent.
     */
    public String image_name, tree_name;
    public Animation animSlideUp;
    public Cursor cr;
    public Toolbar toolbar;
    public TextView toolText,text1, text2;
    public ImageView gallery_left, gallery_right;
    public int positionOfPager;
    public ImageAdapter adap;
    public LinearLayout mLinearLayout;
    /**
     * Rows from tree_table in query order; both the adapter and openViewPager index this list by
     * strip position.
     */
    public final ArrayList<GalleryImage> imageList = new ArrayList<>();
    public final PrefsHelper ss = new PrefsHelper(25,null);

    public float scaleFactor = 1.0f;
    public ScaleGestureDetector scaleDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            b.getString("toolbar_name");
            image_name = b.getString("image_name");
            positionOfPager = b.getInt("view_position");
        }

        toolText = findViewById(R.id.tool_text);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);

        mLinearLayout = findViewById(R.id.layout);

        toolText.setText("புகைப்பட தொகுப்புகள்");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new GalleryClickListener(this,0));

        gallery_left = findViewById(R.id.gallery_left);
        gallery_right = findViewById(R.id.gallery_right);
        mGallery = findViewById(R.id.gallery);
        mImageView = findViewById(R.id.imageView);
        search = findViewById(R.id.search);
        ImageView image = findViewById(R.id.image);
        search.setOnClickListener(new GalleryClickListener(this,1));

        scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);


        imageList.clear();

        // Each row yields one GalleryImage; with an empty table the list and the strip stay empty.
        cr = new ActivityInitializer(this).query("SELECT tree_name, image_name FROM tree_table");

        while (cr.moveToNext()) {

            tree_name = cr.getString(cr.getColumnIndex("tree_name"));
            String imageName = cr.getString(cr.getColumnIndex("image_name"));

            imageList.add(new GalleryImage(tree_name, imageName));

        }
        adap = new ImageAdapter(this, this, imageList);


        // The cursor is closed once every row has been copied into imageList, so the adapter works
        // only from the copied list.
        cr.close();

        mGallery.setAdapter(adap);
        mGallery.setSelected(true);
        // positionOfPager comes from the "view_position" extra and is 0 when it is missing.
        mGallery.setSelection(positionOfPager);
        mGallery.setSpacing(2);


        // The drawable is found by name: an image_name of "sample.webp" becomes "sample" and is
        // looked up among this package's drawables.
        int imageId = getResources().getIdentifier(image_name.replaceAll(".webp",""), "drawable", getPackageName());
        mImageView.setImageResource(imageId);

        mLinearLayout.setOnClickListener(new GalleryClickListener(this,2));
        text1.setOnClickListener(new GalleryClickListener(this,3));
        text2.setOnClickListener(new GalleryClickListener(this,4));

        mGallery.setOnItemClickListener(new ItemClickListener(this,5));
        mGallery.setOnItemSelectedListener(new ItemSelectListener(this,3));

        gallery_left.setOnClickListener(new GalleryClickListener(this,5));
        gallery_right.setOnClickListener(new GalleryClickListener(this,6));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the scale detector, and returning true marks the event consumed
        // whatever the detector did with it.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The tree name comes from the strip's current selection. "view_position" is that selection
     * plus one, so selecting the first item sends 1.
     */
    public static void openViewPager(Activity_Gallery gallery) {

        // The selected strip position indexes imageList directly because the adapter was built
        // from that same list; the launch also sets FLAG_ACTIVITY_NEW_TASK.
        GalleryImage obj = gallery.imageList.get(gallery.mGallery.getSelectedItemPosition());

        Intent intent = new Intent(gallery, ActivityViewPagerSearch.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("view_position", gallery.mGallery.getSelectedItemPosition() + 1);
        intent.putExtra("tree_name",obj.treeName );
        gallery.startActivity(intent);
    }

    /**
     * Decodes an image from the app's assets at path img using RGB_565, which stores 2 bytes per
     * pixel and no alpha, half the memory of ARGB_8888. If opening fails the exception is printed
     * and decoding goes ahead with no stream; the stream is closed afterwards, and a failure to
     * close is printed, not thrown.
     */
    public Bitmap bitmap(String img) {
        Bitmap b = null;
        InputStream open = null;
        AssetManager am = getAssets();
        try {
            open = am.open(img);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        b = BitmapFactory.decodeStream(open, null, options);
        if (open != null) {
            try {
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return b;
    }

    @Override
    public void onBackPressed() {

        // finish() only schedules the close, so the counter update below still runs.
        finish();

        System.out.println("------xxx exit_add :" + ss.getInt(Activity_Gallery.this, "exit_add"));

        // Exit counter cycles 1..3, restarting at 1
        if (ss.getInt(Activity_Gallery.this, "exit_add") == 0 || ss.getInt(Activity_Gallery.this, "exit_add") == 3) {
            // Reached when the stored value is 0 or 3; traced through both branches, 0 or 3
            // becomes 1, 1 becomes 2 and 2 becomes 3.
            ss.putInt(Activity_Gallery.this, "exit_add", 1);
        } else {
            ss.putInt(Activity_Gallery.this, "exit_add", ss.getInt(Activity_Gallery.this, "exit_add") + 1);
        }
    }
}
