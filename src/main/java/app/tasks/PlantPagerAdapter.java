/*
 * Builds the pages of a ViewPager that shows one plant record per page from a list of TreeItem,
 * for four host screens chosen by which constructor runs. instantiateItem inflates one layout per
 * position, fills the name rows, hides rows and cards whose value is the "-" placeholder,
 * assembles a plain-text summary for two floating buttons, wires host-specific click listeners and
 * hands an image decoded from the app assets to Glide. The inflated view is also the page key:
 * instantiateItem adds and returns it, isViewFromObject matches it by identity, and destroyItem
 * removes it. Each page build also rebinds state on the host activity.
 */
package app.tasks;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.model.TreeItem;
import app.panel.ViewUtils;
import app.tree2.ToolbarClickListener;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Every override switches on mode, but destroyItem, getCount and isViewFromObject do the same
 * thing in each branch. Only instantiateItem differs by host: in the listener classes it creates,
 * in whether it writes the host's button fields, and in the object Glide is bound to.
 */
public final class PlantPagerAdapter extends PagerAdapter {
    /**
     * instantiateItem casts this to the concrete activity class of the current mode. The cast
     * holds because each constructor sets mode and activity together. A new constructor must pair
     * its mode number with the class that mode's branch expects, or the cast throws
     * ClassCastException when the first page is built.
     */
    public final AppCompatActivity activity;
    // Host screen: 0 pager, 1 offline, 2 search, otherwise favourites.
    public final int mode;
    /**
     * Supplies the layout inflater and the AssetManager that loadAsset opens images from. It is
     * also the object Glide binds to in every mode except 0.
     */
    public final Context context;
    /**
     * The constructor replaces this empty list with the caller's list, keeping the reference
     * rather than a copy. Items the caller adds or removes therefore change getCount and what each
     * position shows.
     */
    public ArrayList<TreeItem> items = new ArrayList<>();
    /**
     * Every mode inflates the same page layout through this one inflater.
     */
    public final LayoutInflater inflater;

    /**
     * The first argument is kept as the host whose button fields and action bar instantiateItem
     * changes. The second supplies the context, the inflater and the assets. Both are
     * ActivityViewPager objects here, and mode 0 selects the branches that expect that class.
     */
    public PlantPagerAdapter(ActivityViewPager activityViewPager, ActivityViewPager activityViewPager2, ArrayList<TreeItem> arrayList) {
        super();
        this.mode = 0;
        this.activity = activityViewPager;
        this.context = activityViewPager2;
        // "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE, so this yields
        // the LayoutInflater tied to the second argument; the cast on the next line cannot fail
        // for that service.
        Object systemService = activityViewPager2.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.items = arrayList;
    }

    /**
     * Same wiring as the ActivityViewPager constructor, for the offline host under mode 1, so the
     * casts in the mode 1 branch of instantiateItem succeed.
     */
    public PlantPagerAdapter(ActivityViewPagerOffline activityViewPagerOffline, ActivityViewPagerOffline activityViewPagerOffline2, ArrayList<TreeItem> arrayList) {
        super();
        this.mode = 1;
        this.activity = activityViewPagerOffline;
        this.context = activityViewPagerOffline2;
        Object systemService = activityViewPagerOffline2.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.items = arrayList;
    }

    /**
     * Same wiring again for the search host under mode 2, which is the one mode whose page build
     * leaves the host's button fields untouched.
     */
    public PlantPagerAdapter(ActivityViewPagerSearch activityViewPagerSearch, ActivityViewPagerSearch activityViewPagerSearch2, ArrayList<TreeItem> arrayList) {
        super();
        this.mode = 2;
        this.activity = activityViewPagerSearch;
        this.context = activityViewPagerSearch2;
        Object systemService = activityViewPagerSearch2.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.items = arrayList;
    }

    /**
     * Same wiring for the favourites host. Mode 3 has no case label of its own and is reached
     * through the default branch of every switch.
     */
    public PlantPagerAdapter(ActivityViewPager_Fav activityViewPager_Fav, ActivityViewPager_Fav activityViewPager_Fav2, ArrayList<TreeItem> arrayList) {
        super();
        this.mode = 3;
        this.activity = activityViewPager_Fav;
        this.context = activityViewPager_Fav2;
        Object systemService = activityViewPager_Fav2.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.items = arrayList;
    }

    /**
     * object is the View that instantiateItem returned, so removing it undoes the single addView
     * done at the end of instantiateItem. ViewPager calls this for pages that move outside the
     * range it keeps alive.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.mode) {
            case 0: {
                container.removeView((View) object);
                return;
            }
            case 1: {
                container.removeView((View) object);
                return;
            }
            case 2: {
                container.removeView((View) object);
                return;
            }
            default: {
                container.removeView((View) object);
                return;
            }
        }
    }

    /**
     * The page count is the current size of items. An empty list gives zero pages, and
     * instantiateItem is then never called.
     */
    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    /**
     * position lies between 0 and getCount() minus one. Every field is read through a fresh
     * items.get(position), so the list must not change while a page is being built. An index
     * outside the list throws IndexOutOfBoundsException before anything is added to the container.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Declared outside the switch and assigned in each branch before the image request and the
        // image click listener use it.
        ImageView imgView = null;
        switch (this.mode) {
            case 0: {
                // attachToRoot is false, so the view takes layout parameters from the container
                // without being attached yet. It is attached exactly once by the addView just
                // before the return, and that is the view destroyItem later removes.
                View v = this.inflater.inflate(R.layout.activity_viewpagericons, container, false);
                imgView = (ImageView) v.findViewById(R.id.expandedImage);
                TextView mTextView = v.findViewById(R.id.tree_name);
                TextView treeSci = v.findViewById(R.id.sci_name);
                TextView engname = v.findViewById(R.id.eng_name);
                TextView nativetext = v.findViewById(R.id.native_name);
                TextView otherstext = v.findViewById(R.id.others_name);
                TextView textViewFam = v.findViewById(R.id.family_name);
                TextView textViewOthers = v.findViewById(R.id.cat_name);
                CardView cardvw = v.findViewById(R.id.card1);
                CardView cardvw2 = v.findViewById(R.id.card2);
                CardView cardvw3 = v.findViewById(R.id.card3);
                CardView cardvw4 = v.findViewById(R.id.card4);
                CardView cardvw5 = v.findViewById(R.id.card5);
                Toolbar toolbar = v.findViewById(R.id.toolbar1);
                // The cast is sound because only the ActivityViewPager constructor sets mode 0.
                ActivityViewPager nativetext2 = (ActivityViewPager) this.activity;
                // These assignments overwrite the host's button fields on every call. ViewPager
                // also builds neighbouring pages ahead of time, so afterwards the host refers to
                // the buttons of whichever page was instantiated last, which need not be the page
                // on screen.
                nativetext2.fabNext = v.findViewById(R.id.content_share);
                nativetext2.fabBack = v.findViewById(R.id.content_copy);
                View view5 = v.findViewById(R.id.view2);
                View view6 = v.findViewById(R.id.view3);
                View view9 = v.findViewById(R.id.view4);
                View view10 = v.findViewById(R.id.view5);
                View view11 = v.findViewById(R.id.view6);
                View view12 = v.findViewById(R.id.view7);
                LinearLayout layout1 = v.findViewById(R.id.layout_tree_name);
                LinearLayout layoutEngname1 = v.findViewById(R.id.layout_eng_name);
                LinearLayout layoutsciName = v.findViewById(R.id.layout_sci_name);
                LinearLayout layoutFamName = v.findViewById(R.id.layout_family_name);
                LinearLayout layoutnativeName = v.findViewById(R.id.layout_native_name);
                LinearLayout layoutOthersName = v.findViewById(R.id.layout_cat_name);
                LinearLayout layoutRoot = v.findViewById(R.id.layout_others_name);
                // Every page build makes its own toolbar the host's action bar, so the last-built
                // rule from the button fields applies here too. getSupportActionBar is non-null
                // right after this call because a toolbar was just supplied.
                nativetext2.setSupportActionBar(toolbar);
                nativetext2.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                nativetext2.getSupportActionBar().show();
                toolbar.setNavigationIcon(R.drawable.back);
                // Selector 0 tells this navigation listener it was fired from the toolbar's back
                // icon. The first card reuses the same listener class with selector 1.
                toolbar.setNavigationOnClickListener(new NavClickListener(this, 0));
                TreeItem nativetext3 = this.items.get(position);
                // All text rows are filled unconditionally, including placeholder values. The
                // checks that follow only decide visibility, so a hidden row still holds its "-"
                // text.
                toolbar.setTitle(nativetext3.treeName);
                TreeItem nativetext4 = this.items.get(position);
                mTextView.setText(nativetext4.treeName);
                TreeItem nativetext5 = this.items.get(position);
                treeSci.setText(nativetext5.scientificName);
                TreeItem nativetext6 = this.items.get(position);
                engname.setText(nativetext6.englishName);
                TreeItem nativetext7 = this.items.get(position);
                nativetext.setText(nativetext7.nativePlace);
                TreeItem nativetext8 = this.items.get(position);
                textViewOthers.setText(nativetext8.category);
                TreeItem nativetext9 = this.items.get(position);
                textViewFam.setText(nativetext9.family);
                TreeItem nativetext10 = this.items.get(position);
                otherstext.setText(nativetext10.otherNames);
                TreeItem nativetext11 = this.items.get(position);
                // A value of exactly "-" marks a missing field: the text view, its row layout and
                // the view paired with it all go GONE, so no empty row is left. The match is
                // exact, so "" or " - " stays visible, and a null field throws
                // NullPointerException here.
                if (nativetext11.englishName.equals("-")) {
                    engname.setVisibility(View.GONE);
                    layoutEngname1.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                }
                TreeItem nativetext12 = this.items.get(position);
                if (nativetext12.scientificName.equals("-")) {
                    treeSci.setVisibility(View.GONE);
                    layoutsciName.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                }
                TreeItem nativetext13 = this.items.get(position);
                if (nativetext13.family.equals("-")) {
                    textViewFam.setVisibility(View.GONE);
                    layoutFamName.setVisibility(View.GONE);
                    view9.setVisibility(View.GONE);
                }
                TreeItem nativetext14 = this.items.get(position);
                if (nativetext14.nativePlace.equals("-")) {
                    nativetext.setVisibility(View.GONE);
                    layoutnativeName.setVisibility(View.GONE);
                    view10.setVisibility(View.GONE);
                }
                TreeItem nativetext15 = this.items.get(position);
                if (nativetext15.category.equals("-")) {
                    textViewOthers.setVisibility(View.GONE);
                    layoutOthersName.setVisibility(View.GONE);
                    view11.setVisibility(View.GONE);
                }
                TreeItem nativetext16 = this.items.get(position);
                if (nativetext16.otherNames.equals("-")) {
                    otherstext.setVisibility(View.GONE);
                    layoutRoot.setVisibility(View.GONE);
                    view12.setVisibility(View.GONE);
                }
                TreeItem nativetext17 = this.items.get(position);
                // The four long-text fields control whole cards rather than rows: features hides
                // card2, uses card3, cultivation card4 and diseaseControl card5. card1 is never
                // hidden.
                if (nativetext17.features.equals("-")) {
                    cardvw2.setVisibility(View.GONE);
                }
                TreeItem nativetext18 = this.items.get(position);
                if (nativetext18.uses.equals("-")) {
                    cardvw3.setVisibility(View.GONE);
                }
                TreeItem nativetext19 = this.items.get(position);
                if (nativetext19.cultivation.equals("-")) {
                    cardvw4.setVisibility(View.GONE);
                }
                TreeItem nativetext20 = this.items.get(position);
                if (nativetext20.diseaseControl.equals("-")) {
                    cardvw5.setVisibility(View.GONE);
                }
                // The summary always opens with two newlines and the tree-name label, even when
                // treeName itself is "-". Each later field is added only when it is not the
                // placeholder, through ViewUtils.appendLabel with its label and then the value.
                // For example, with treeName "Neem", scientificName "Azadirachta indica" and all
                // else "-", only those two labelled entries appear, each after a blank line.
                String dd = "\n\nமரத்தின் பெயர் : " + this.items.get(position).treeName;
                if (!this.items.get(position).scientificName.equals("-")) {
                    TreeItem d = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\n\nதாவரவியல் பெயர் : ").append(d.scientificName).toString();
                }
                TreeItem nativetext21 = this.items.get(position);
                if (!nativetext21.englishName.equals("-")) {
                    TreeItem c = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\n\nஆங்கில பெயர் : ").append(c.englishName).toString();
                }
                TreeItem nativetext22 = this.items.get(position);
                if (!nativetext22.nativePlace.equals("-")) {
                    TreeItem g = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\n\nதாயகம் : ").append(g.nativePlace).toString();
                }
                TreeItem nativetext23 = this.items.get(position);
                if (!nativetext23.category.equals("-")) {
                    TreeItem b = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\n\nமண் வகை : ").append(b.category).toString();
                }
                TreeItem nativetext24 = this.items.get(position);
                if (!nativetext24.family.equals("-")) {
                    TreeItem e = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\n\nதாவர குடும்பம் : ").append(e.family).toString();
                }
                TreeItem nativetext25 = this.items.get(position);
                if (!nativetext25.otherNames.equals("-")) {
                    TreeItem f = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\n\nமற்ற பெயர்கள் : ").append(f.otherNames).toString();
                }
                TreeItem nativetext26 = this.items.get(position);
                if (!nativetext26.features.equals("-")) {
                    TreeItem h = this.items.get(position);
                    // The four long-text fields go through Html.fromHtml and toString, so markup
                    // is parsed and dropped and only plain text, with any line breaks the markup
                    // produced, reaches the summary.
                    dd = ViewUtils.appendLabel(dd, "\n\nபொதுப்பண்புகள் : \n\n").append(Html.fromHtml(h.features).toString()).toString();
                }
                TreeItem nativetext27 = this.items.get(position);
                // Example of the spacing rule: with features "-" and otherNames "Vembu", the text
                // ends with "Vembu" and no newline, so "\n\n" is put before the uses label. When
                // features was appended and its converted text ends in a newline, the label
                // follows directly.
                if (!nativetext27.uses.equals("-")) {
                    TreeItem i = this.items.get(position);
                    // This label gets a blank line before it only when the preceding text does not
                    // already end with a newline. The cultivation label starts with no newline, and
                    // the disease-control label starts with only one; the gap before those two
                    // comes from whatever the preceding text ends with.
                    dd = ViewUtils.appendLabel(dd, (dd.endsWith("\n") ? "" : "\n\n") + "பயன்கள் : \n\n").append(Html.fromHtml(i.uses).toString()).toString();
                }
                TreeItem nativetext28 = this.items.get(position);
                if (!nativetext28.cultivation.equals("-")) {
                    TreeItem j = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "வளர்ப்பு முறைகள் : \n\n").append(Html.fromHtml(j.cultivation).toString()).toString();
                }
                TreeItem nativetext29 = this.items.get(position);
                if (!nativetext29.diseaseControl.equals("-")) {
                    TreeItem k = this.items.get(position);
                    dd = ViewUtils.appendLabel(dd, "\nநோய் தடுக்கும் முறைகள் : \n\n").append(Html.fromHtml(k.diseaseControl).toString()).toString();
                }
                // The summary is fixed as a String when the page is built. Later edits to the item
                // reach the buttons only after ViewPager instantiates the page again. Both buttons
                // get the same text, and selectors 0 and 1 tell their listeners apart.
                nativetext2.fabNext.setOnClickListener(new ShareClickListener(this, dd, 0));
                nativetext2.fabBack.setOnClickListener(new ShareClickListener(this, dd, 1));
                cardvw.setOnClickListener(new NavClickListener(this, 1));
                // Cards 2 to 5 get selectors 0 to 3 and the image gets 4, each with this page's
                // position so the listener can look the item up in items. Hidden cards still get
                // listeners, but a GONE view receives no taps.
                cardvw2.setOnClickListener(new ContentClickListener(this, position, 0));
                cardvw3.setOnClickListener(new ContentClickListener(this, position, 1));
                cardvw4.setOnClickListener(new ContentClickListener(this, position, 2));
                cardvw5.setOnClickListener(new ContentClickListener(this, position, 3));
                imgView.setOnClickListener(new ContentClickListener(this, position, 4));
                // Mode 0 binds the request to the host activity; the other modes bind it to
                // context.
                RequestBuilder<Drawable> bitmaps = Glide.with(nativetext2)
                        .load(this.loadAsset("images/" + this.items.get(position).image + ".webp"));
                // default_pic is both the placeholder and the error image. If loadAsset returns
                // null for a missing or undecodable asset, Glide gets a null model and the page
                // still ends up showing default_pic.
                bitmaps = bitmaps.placeholder(R.drawable.default_pic);
                bitmaps = bitmaps.error(R.drawable.default_pic);
                bitmaps = (RequestBuilder<Drawable>) ViewUtils.applyFlag(bitmaps, false);
                // Applied after the other options, so this cache setting replaces any disk cache
                // choice the earlier calls on this builder made.
                bitmaps = bitmaps.diskCacheStrategy(DiskCacheStrategy.ALL);
                bitmaps.into(imgView);
                // Adding the view here, not through inflate, is what puts the page into the pager.
                // The same object is returned as the key that isViewFromObject and destroyItem
                // rely on.
                container.addView(v);
                return v;
            }
            // Mode 1 repeats the mode 0 build for the offline host, with
            // HostNavigationClickListener, ShareClickListener2 and TreeContentClickListener, and
            // binds Glide to context instead of the activity.
            case 1: {
                View v2 = this.inflater.inflate(R.layout.activity_viewpagericons, container, false);
                imgView = (ImageView) v2.findViewById(R.id.expandedImage);
                TextView mTextView2 = v2.findViewById(R.id.tree_name);
                TextView treeSci2 = v2.findViewById(R.id.sci_name);
                TextView engname2 = v2.findViewById(R.id.eng_name);
                TextView nativetext31 = v2.findViewById(R.id.native_name);
                TextView otherstext2 = v2.findViewById(R.id.others_name);
                TextView textViewFam2 = v2.findViewById(R.id.family_name);
                TextView textViewOthers2 = v2.findViewById(R.id.cat_name);
                CardView cardvw6 = v2.findViewById(R.id.card1);
                CardView cardvw22 = v2.findViewById(R.id.card2);
                CardView cardvw32 = v2.findViewById(R.id.card3);
                CardView cardvw42 = v2.findViewById(R.id.card4);
                CardView cardvw52 = v2.findViewById(R.id.card5);
                Toolbar toolbar2 = v2.findViewById(R.id.toolbar1);
                // The cast is sound because only the offline constructor sets mode 1. As in mode
                // 0, the next two lines rewrite the host's fabNext and fabBack on every page
                // build.
                ActivityViewPagerOffline dataObject = (ActivityViewPagerOffline) this.activity;
                dataObject.fabNext = v2.findViewById(R.id.content_share);
                dataObject.fabBack = v2.findViewById(R.id.content_copy);
                View view36 = v2.findViewById(R.id.view2);
                View view37 = v2.findViewById(R.id.view3);
                View view38 = v2.findViewById(R.id.view4);
                View view39 = v2.findViewById(R.id.view5);
                View view40 = v2.findViewById(R.id.view6);
                View view41 = v2.findViewById(R.id.view7);
                LinearLayout layout1dd = v2.findViewById(R.id.layout_tree_name);
                LinearLayout layoutEngname12 = v2.findViewById(R.id.layout_eng_name);
                LinearLayout layoutsciName2 = v2.findViewById(R.id.layout_sci_name);
                LinearLayout layoutFamName3 = v2.findViewById(R.id.layout_family_name);
                LinearLayout layoutnativeName3 = v2.findViewById(R.id.layout_native_name);
                LinearLayout layoutOthersName2 = v2.findViewById(R.id.layout_cat_name);
                LinearLayout layoutsciName3 = v2.findViewById(R.id.layout_others_name);
                dataObject.setSupportActionBar(toolbar2);
                dataObject.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                dataObject.getSupportActionBar().show();
                toolbar2.setNavigationIcon(R.drawable.back);
                // Selector 0 marks the toolbar back icon; card1 gets the same listener class with
                // selector 1 further down.
                toolbar2.setNavigationOnClickListener(new HostNavigationClickListener(this, 0));
                TreeItem c3 = this.items.get(position);
                toolbar2.setTitle(c3.treeName);
                TreeItem a2 = this.items.get(position);
                mTextView2.setText(a2.treeName);
                TreeItem d2 = this.items.get(position);
                treeSci2.setText(d2.scientificName);
                TreeItem c32 = this.items.get(position);
                engname2.setText(c32.englishName);
                TreeItem g2 = this.items.get(position);
                nativetext31.setText(g2.nativePlace);
                TreeItem b2 = this.items.get(position);
                textViewOthers2.setText(b2.category);
                TreeItem e2 = this.items.get(position);
                textViewFam2.setText(e2.family);
                TreeItem f2 = this.items.get(position);
                otherstext2.setText(f2.otherNames);
                TreeItem c2 = this.items.get(position);
                // Same "-" rule as mode 0: the text view, the row layout and the paired view are
                // hidden together.
                if (c2.englishName.equals("-")) {
                    engname2.setVisibility(View.GONE);
                    layoutEngname12.setVisibility(View.GONE);
                    view36.setVisibility(View.GONE);
                }
                TreeItem d22 = this.items.get(position);
                if (d22.scientificName.equals("-")) {
                    treeSci2.setVisibility(View.GONE);
                    layoutsciName2.setVisibility(View.GONE);
                    view37.setVisibility(View.GONE);
                }
                TreeItem e3 = this.items.get(position);
                if (e3.family.equals("-")) {
                    textViewFam2.setVisibility(View.GONE);
                    layoutFamName3.setVisibility(View.GONE);
                    view38.setVisibility(View.GONE);
                }
                TreeItem g3 = this.items.get(position);
                if (g3.nativePlace.equals("-")) {
                    nativetext31.setVisibility(View.GONE);
                    layoutnativeName3.setVisibility(View.GONE);
                    view39.setVisibility(View.GONE);
                }
                TreeItem b3 = this.items.get(position);
                if (b3.category.equals("-")) {
                    textViewOthers2.setVisibility(View.GONE);
                    layoutOthersName2.setVisibility(View.GONE);
                    view40.setVisibility(View.GONE);
                }
                TreeItem f3 = this.items.get(position);
                if (f3.otherNames.equals("-")) {
                    otherstext2.setVisibility(View.GONE);
                    layoutsciName3.setVisibility(View.GONE);
                    view41.setVisibility(View.GONE);
                }
                TreeItem h = this.items.get(position);
                // Same card mapping as mode 0: features card2, uses card3, cultivation card4,
                // diseaseControl card5.
                if (h.features.equals("-")) {
                    cardvw22.setVisibility(View.GONE);
                }
                TreeItem h2 = this.items.get(position);
                if (h2.uses.equals("-")) {
                    cardvw32.setVisibility(View.GONE);
                }
                TreeItem h3 = this.items.get(position);
                if (h3.cultivation.equals("-")) {
                    cardvw42.setVisibility(View.GONE);
                }
                TreeItem h4 = this.items.get(position);
                if (h4.diseaseControl.equals("-")) {
                    cardvw52.setVisibility(View.GONE);
                }
                // Same summary assembly, labels and spacing as mode 0. A change to a label or to
                // the field order must be repeated in all four branches, or the hosts' summaries
                // drift apart.
                String d3 = "\n\nமரத்தின் பெயர் : " + this.items.get(position).treeName;
                if (!this.items.get(position).scientificName.equals("-")) {
                    TreeItem d4 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nதாவரவியல் பெயர் : ").append(d4.scientificName).toString();
                }
                TreeItem c4 = this.items.get(position);
                if (!c4.englishName.equals("-")) {
                    TreeItem c33 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nஆங்கில பெயர் : ").append(c33.englishName).toString();
                }
                TreeItem g4 = this.items.get(position);
                if (!g4.nativePlace.equals("-")) {
                    TreeItem g5 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nதாயகம் : ").append(g5.nativePlace).toString();
                }
                TreeItem b4 = this.items.get(position);
                if (!b4.category.equals("-")) {
                    TreeItem b5 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nமண் வகை : ").append(b5.category).toString();
                }
                TreeItem e4 = this.items.get(position);
                if (!e4.family.equals("-")) {
                    TreeItem e5 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nதாவர குடும்பம் : ").append(e5.family).toString();
                }
                TreeItem f4 = this.items.get(position);
                if (!f4.otherNames.equals("-")) {
                    TreeItem f5 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nமற்ற பெயர்கள் : ").append(f5.otherNames).toString();
                }
                TreeItem h5 = this.items.get(position);
                if (!h5.features.equals("-")) {
                    TreeItem h6 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\n\nபொதுப்பண்புகள் : \n\n").append(Html.fromHtml(h6.features).toString()).toString();
                }
                TreeItem usesItem = this.items.get(position);
                if (!usesItem.uses.equals("-")) {
                    TreeItem i3 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, (d3.endsWith("\n") ? "" : "\n\n") + "பயன்கள் : \n\n").append(Html.fromHtml(i3.uses).toString()).toString();
                }
                TreeItem j2 = this.items.get(position);
                if (!j2.cultivation.equals("-")) {
                    TreeItem j3 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "வளர்ப்பு முறைகள் : \n\n").append(Html.fromHtml(j3.cultivation).toString()).toString();
                }
                TreeItem k2 = this.items.get(position);
                if (!k2.diseaseControl.equals("-")) {
                    TreeItem k3 = this.items.get(position);
                    d3 = ViewUtils.appendLabel(d3, "\nநோய் தடுக்கும் முறைகள் : \n\n").append(Html.fromHtml(k3.diseaseControl).toString()).toString();
                }
                // The summary goes to the host's button fields just rewritten above, with
                // selectors 0 and 1.
                dataObject.fabNext.setOnClickListener(new ShareClickListener2(this, d3, 0));
                dataObject.fabBack.setOnClickListener(new ShareClickListener2(this, d3, 1));
                cardvw6.setOnClickListener(new HostNavigationClickListener(this, 1));
                cardvw22.setOnClickListener(new TreeContentClickListener(this, position, 0));
                cardvw32.setOnClickListener(new TreeContentClickListener(this, position, 1));
                cardvw42.setOnClickListener(new TreeContentClickListener(this, position, 2));
                cardvw52.setOnClickListener(new TreeContentClickListener(this, position, 3));
                // The asset is decoded synchronously by loadAsset here too, before the request is
                // built.
                RequestBuilder<Drawable> c5 = Glide.with(this.context)
                        .load(this.loadAsset("images/" + this.items.get(position).image + ".webp"));
                c5 = c5.placeholder(R.drawable.default_pic);
                c5 = c5.error(R.drawable.default_pic);
                c5 = (RequestBuilder<Drawable>) ViewUtils.applyFlag(c5, false);
                c5 = c5.diskCacheStrategy(DiskCacheStrategy.ALL);
                c5.into(imgView);
                // In this branch the image listener is attached after the request starts. The
                // order does not matter because the listener sits on the ImageView, not on the
                // request.
                imgView.setOnClickListener(new TreeContentClickListener(this, position, 4));
                container.addView(v2);
                return v2;
            }
            // Mode 2 serves the search host. Unlike the other branches, it keeps the two buttons
            // in local variables, so the host's fields are left as they were.
            case 2: {
                View v3 = this.inflater.inflate(R.layout.activity_viewpagericons, container, false);
                imgView = (ImageView) v3.findViewById(R.id.expandedImage);
                TextView mTextView3 = v3.findViewById(R.id.tree_name);
                TextView treeSci3 = v3.findViewById(R.id.sci_name);
                TextView engname3 = v3.findViewById(R.id.eng_name);
                TextView nativetext33 = v3.findViewById(R.id.native_name);
                TextView otherstext3 = v3.findViewById(R.id.others_name);
                TextView textViewFam3 = v3.findViewById(R.id.family_name);
                TextView textViewOthers3 = v3.findViewById(R.id.cat_name);
                CardView cardvw7 = v3.findViewById(R.id.card1);
                CardView cardvw23 = v3.findViewById(R.id.card2);
                CardView cardvw33 = v3.findViewById(R.id.card3);
                CardView cardvw43 = v3.findViewById(R.id.card4);
                CardView cardvw53 = v3.findViewById(R.id.card5);
                Toolbar toolbar3 = v3.findViewById(R.id.toolbar1);
                // These locals are reached only through the listeners set on them below, so each
                // page's buttons stay bound to that page's own summary.
                FloatingActionButton floatingActionButton = v3.findViewById(R.id.content_share);
                FloatingActionButton imgbtnnext34 = v3.findViewById(R.id.content_copy);
                v3.findViewById(R.id.view1);
                View view74 = v3.findViewById(R.id.view2);
                View view75 = v3.findViewById(R.id.view3);
                View view76 = v3.findViewById(R.id.view4);
                View view77 = v3.findViewById(R.id.view5);
                View view78 = v3.findViewById(R.id.view6);
                View view79 = v3.findViewById(R.id.view7);
                LinearLayout layout1dd3 = v3.findViewById(R.id.layout_tree_name);
                LinearLayout layoutEngname3 = v3.findViewById(R.id.layout_eng_name);
                LinearLayout layoutsciName4 = v3.findViewById(R.id.layout_sci_name);
                LinearLayout layoutFamName4 = v3.findViewById(R.id.layout_family_name);
                LinearLayout layoutnativeName4 = v3.findViewById(R.id.layout_native_name);
                LinearLayout layoutOthersName4 = v3.findViewById(R.id.layout_cat_name);
                LinearLayout layoutsciName4dd = v3.findViewById(R.id.layout_others_name);
                // The cast is sound because only the search constructor sets mode 2. This host
                // still gives up its action bar to every page built.
                ActivityViewPagerSearch nativetext3dd = (ActivityViewPagerSearch) this.activity;
                nativetext3dd.setSupportActionBar(toolbar3);
                nativetext3dd.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                nativetext3dd.getSupportActionBar().show();
                toolbar3.setNavigationIcon(R.drawable.back);
                // SearchNavigationClickListener gets selector 0 for the back icon and 1 for card1,
                // mirroring the other modes.
                toolbar3.setNavigationOnClickListener(new SearchNavigationClickListener(this, 0));
                TreeItem c7 = this.items.get(position);
                toolbar3.setTitle(c7.treeName);
                TreeItem a3 = this.items.get(position);
                mTextView3.setText(a3.treeName);
                TreeItem d4 = this.items.get(position);
                treeSci3.setText(d4.scientificName);
                TreeItem c6 = this.items.get(position);
                engname3.setText(c6.englishName);
                TreeItem g6 = this.items.get(position);
                nativetext33.setText(g6.nativePlace);
                TreeItem b6 = this.items.get(position);
                textViewOthers3.setText(b6.category);
                TreeItem e6 = this.items.get(position);
                textViewFam3.setText(e6.family);
                TreeItem f6 = this.items.get(position);
                otherstext3.setText(f6.otherNames);
                TreeItem c34 = this.items.get(position);
                // Same placeholder rule: an exact "-" hides the text, its row and the paired view.
                if (c34.englishName.equals("-")) {
                    engname3.setVisibility(View.GONE);
                    layoutEngname3.setVisibility(View.GONE);
                    view74.setVisibility(View.GONE);
                }
                TreeItem d5 = this.items.get(position);
                if (d5.scientificName.equals("-")) {
                    treeSci3.setVisibility(View.GONE);
                    layoutsciName4.setVisibility(View.GONE);
                    view75.setVisibility(View.GONE);
                }
                TreeItem e7 = this.items.get(position);
                if (e7.family.equals("-")) {
                    textViewFam3.setVisibility(View.GONE);
                    layoutFamName4.setVisibility(View.GONE);
                    view76.setVisibility(View.GONE);
                }
                TreeItem g7 = this.items.get(position);
                if (g7.nativePlace.equals("-")) {
                    nativetext33.setVisibility(View.GONE);
                    layoutnativeName4.setVisibility(View.GONE);
                    view77.setVisibility(View.GONE);
                }
                TreeItem b7 = this.items.get(position);
                if (b7.category.equals("-")) {
                    textViewOthers3.setVisibility(View.GONE);
                    layoutOthersName4.setVisibility(View.GONE);
                    view78.setVisibility(View.GONE);
                }
                TreeItem f7 = this.items.get(position);
                if (f7.otherNames.equals("-")) {
                    otherstext3.setVisibility(View.GONE);
                    layoutsciName4dd.setVisibility(View.GONE);
                    view79.setVisibility(View.GONE);
                }
                TreeItem h7 = this.items.get(position);
                // Same card mapping as the other modes, card2 through card5 for the four long-text
                // fields.
                if (h7.features.equals("-")) {
                    cardvw23.setVisibility(View.GONE);
                }
                TreeItem h8 = this.items.get(position);
                if (h8.uses.equals("-")) {
                    cardvw33.setVisibility(View.GONE);
                }
                TreeItem h9 = this.items.get(position);
                if (h9.cultivation.equals("-")) {
                    cardvw43.setVisibility(View.GONE);
                }
                TreeItem h10 = this.items.get(position);
                if (h10.diseaseControl.equals("-")) {
                    cardvw53.setVisibility(View.GONE);
                }
                // The summary is built exactly as in mode 0, including the HTML flattening and the
                // spacing check before the uses label.
                String d6 = "\n\nமரத்தின் பெயர் : " + this.items.get(position).treeName;
                if (!this.items.get(position).scientificName.equals("-")) {
                    TreeItem d7 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nதாவரவியல் பெயர் : ").append(d7.scientificName).toString();
                }
                TreeItem c8 = this.items.get(position);
                if (!c8.englishName.equals("-")) {
                    TreeItem c35 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nஆங்கில பெயர் : ").append(c35.englishName).toString();
                }
                TreeItem g8 = this.items.get(position);
                if (!g8.nativePlace.equals("-")) {
                    TreeItem g9 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nதாயகம் : ").append(g9.nativePlace).toString();
                }
                TreeItem b8 = this.items.get(position);
                if (!b8.category.equals("-")) {
                    TreeItem b9 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nமண் வகை : ").append(b9.category).toString();
                }
                TreeItem e8 = this.items.get(position);
                if (!e8.family.equals("-")) {
                    TreeItem e9 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nதாவர குடும்பம் : ").append(e9.family).toString();
                }
                TreeItem f8 = this.items.get(position);
                if (!f8.otherNames.equals("-")) {
                    TreeItem f9 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nமற்ற பெயர்கள் : ").append(f9.otherNames).toString();
                }
                TreeItem h11 = this.items.get(position);
                if (!h11.features.equals("-")) {
                    TreeItem h12 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\n\nபொதுப்பண்புகள் : \n\n").append(Html.fromHtml(h12.features).toString()).toString();
                }
                TreeItem i4 = this.items.get(position);
                if (!i4.uses.equals("-")) {
                    TreeItem i5 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, (d6.endsWith("\n") ? "" : "\n\n") + "பயன்கள் : \n\n").append(Html.fromHtml(i5.uses).toString()).toString();
                }
                TreeItem j4 = this.items.get(position);
                if (!j4.cultivation.equals("-")) {
                    TreeItem j5 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "வளர்ப்பு முறைகள் : \n\n").append(Html.fromHtml(j5.cultivation).toString()).toString();
                }
                TreeItem k4 = this.items.get(position);
                if (!k4.diseaseControl.equals("-")) {
                    TreeItem k5 = this.items.get(position);
                    d6 = ViewUtils.appendLabel(d6, "\nநோய் தடுக்கும் முறைகள் : \n\n").append(Html.fromHtml(k5.diseaseControl).toString()).toString();
                }
                // ShareClickListener3 receives the summary with selector 0 for the content_share
                // button and 1 for content_copy.
                floatingActionButton.setOnClickListener(new ShareClickListener3(this, d6, 0));
                imgbtnnext34.setOnClickListener(new ShareClickListener3(this, d6, 1));
                cardvw7.setOnClickListener(new SearchNavigationClickListener(this, 1));
                // ContentClickListener2 gets selectors 0 to 3 for cards 2 to 5 and 4 for the
                // image, each with this position.
                cardvw23.setOnClickListener(new ContentClickListener2(this, position, 0));
                cardvw33.setOnClickListener(new ContentClickListener2(this, position, 1));
                cardvw43.setOnClickListener(new ContentClickListener2(this, position, 2));
                cardvw53.setOnClickListener(new ContentClickListener2(this, position, 3));
                imgView.setOnClickListener(new ContentClickListener2(this, position, 4));
                // Bound to context; the decode in loadAsset runs first on the calling thread.
                RequestBuilder<Drawable> bitmaps2 = Glide.with(this.context)
                        .load(this.loadAsset("images/" + this.items.get(position).image + ".webp"));
                bitmaps2 = bitmaps2.placeholder(R.drawable.default_pic);
                bitmaps2 = bitmaps2.error(R.drawable.default_pic);
                bitmaps2 = (RequestBuilder<Drawable>) ViewUtils.applyFlag(bitmaps2, false);
                bitmaps2 = bitmaps2.diskCacheStrategy(DiskCacheStrategy.ALL);
                bitmaps2.into(imgView);
                container.addView(v3);
                return v3;
            }
            // The default branch handles mode 3 from the favourites constructor. Because it is a
            // default, any other mode value would also land here and then fail the
            // ActivityViewPager_Fav cast.
            default: {
                View v4 = this.inflater.inflate(R.layout.activity_viewpagericons, container, false);
                imgView = (ImageView) v4.findViewById(R.id.expandedImage);
                TextView mTextView4 = v4.findViewById(R.id.tree_name);
                TextView treeSci4 = v4.findViewById(R.id.sci_name);
                TextView engname4 = v4.findViewById(R.id.eng_name);
                TextView nativetext34 = v4.findViewById(R.id.native_name);
                TextView otherstext4 = v4.findViewById(R.id.others_name);
                TextView textViewFam4 = v4.findViewById(R.id.family_name);
                TextView textViewOthers4 = v4.findViewById(R.id.cat_name);
                CardView cardvw8 = v4.findViewById(R.id.card1);
                CardView cardvw24 = v4.findViewById(R.id.card2);
                CardView cardvw34 = v4.findViewById(R.id.card3);
                CardView cardvw44 = v4.findViewById(R.id.card4);
                CardView cardvw54 = v4.findViewById(R.id.card5);
                Toolbar toolbar4 = v4.findViewById(R.id.toolbar1);
                // The cast holds for mode 3 because only the favourites constructor sets it. The
                // next two lines overwrite the host's button fields, as modes 0 and 1 do.
                ActivityViewPager_Fav hostdd = (ActivityViewPager_Fav) this.activity;
                hostdd.fabNext = v4.findViewById(R.id.content_share);
                hostdd.fabBack = v4.findViewById(R.id.content_copy);
                View view109 = v4.findViewById(R.id.view2);
                View view110 = v4.findViewById(R.id.view3);
                View view111 = v4.findViewById(R.id.view4);
                View view112 = v4.findViewById(R.id.view5);
                View view113 = v4.findViewById(R.id.view6);
                View view114 = v4.findViewById(R.id.view7);
                LinearLayout layout1dd4 = v4.findViewById(R.id.layout_tree_name);
                LinearLayout layoutEngname4 = v4.findViewById(R.id.layout_eng_name);
                LinearLayout layoutsciName5 = v4.findViewById(R.id.layout_sci_name);
                LinearLayout layoutFamName5 = v4.findViewById(R.id.layout_family_name);
                LinearLayout layoutnativeName5 = v4.findViewById(R.id.layout_native_name);
                LinearLayout layoutOthersName5 = v4.findViewById(R.id.layout_cat_name);
                LinearLayout layoutsciName5dd = v4.findViewById(R.id.layout_others_name);
                hostdd.setSupportActionBar(toolbar4);
                hostdd.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                hostdd.getSupportActionBar().show();
                toolbar4.setNavigationIcon(R.drawable.back);
                // ToolbarClickListener is imported from app.tree2; selector 0 marks the back icon,
                // and card1 gets selector 1.
                toolbar4.setNavigationOnClickListener(new ToolbarClickListener(this, 0));
                TreeItem c10 = this.items.get(position);
                toolbar4.setTitle(c10.treeName);
                TreeItem a4 = this.items.get(position);
                mTextView4.setText(a4.treeName);
                TreeItem d8 = this.items.get(position);
                treeSci4.setText(d8.scientificName);
                TreeItem c36 = this.items.get(position);
                engname4.setText(c36.englishName);
                TreeItem g10 = this.items.get(position);
                nativetext34.setText(g10.nativePlace);
                TreeItem b10 = this.items.get(position);
                textViewOthers4.setText(b10.category);
                TreeItem e10 = this.items.get(position);
                textViewFam4.setText(e10.family);
                TreeItem f10 = this.items.get(position);
                otherstext4.setText(f10.otherNames);
                TreeItem c37 = this.items.get(position);
                // Same exact-match "-" rule as the other branches; a null field would throw
                // NullPointerException here.
                if (c37.englishName.equals("-")) {
                    engname4.setVisibility(View.GONE);
                    layoutEngname4.setVisibility(View.GONE);
                    view109.setVisibility(View.GONE);
                }
                TreeItem d9 = this.items.get(position);
                if (d9.scientificName.equals("-")) {
                    treeSci4.setVisibility(View.GONE);
                    layoutsciName5.setVisibility(View.GONE);
                    view110.setVisibility(View.GONE);
                }
                TreeItem e11 = this.items.get(position);
                if (e11.family.equals("-")) {
                    textViewFam4.setVisibility(View.GONE);
                    layoutFamName5.setVisibility(View.GONE);
                    view111.setVisibility(View.GONE);
                }
                TreeItem g11 = this.items.get(position);
                if (g11.nativePlace.equals("-")) {
                    nativetext34.setVisibility(View.GONE);
                    layoutnativeName5.setVisibility(View.GONE);
                    view112.setVisibility(View.GONE);
                }
                TreeItem b11 = this.items.get(position);
                if (b11.category.equals("-")) {
                    textViewOthers4.setVisibility(View.GONE);
                    layoutOthersName5.setVisibility(View.GONE);
                    view113.setVisibility(View.GONE);
                }
                TreeItem f11 = this.items.get(position);
                if (f11.otherNames.equals("-")) {
                    otherstext4.setVisibility(View.GONE);
                    layoutsciName5dd.setVisibility(View.GONE);
                    view114.setVisibility(View.GONE);
                }
                TreeItem h13 = this.items.get(position);
                // Same card mapping as the other modes, card2 through card5 for the four long-text
                // fields.
                if (h13.features.equals("-")) {
                    cardvw24.setVisibility(View.GONE);
                }
                TreeItem h14 = this.items.get(position);
                if (h14.uses.equals("-")) {
                    cardvw34.setVisibility(View.GONE);
                }
                TreeItem h15 = this.items.get(position);
                if (h15.cultivation.equals("-")) {
                    cardvw44.setVisibility(View.GONE);
                }
                TreeItem h16 = this.items.get(position);
                if (h16.diseaseControl.equals("-")) {
                    cardvw54.setVisibility(View.GONE);
                }
                // The same summary assembly as the other three branches, kept in step with them.
                String d10 = "\n\nமரத்தின் பெயர் : " + this.items.get(position).treeName;
                if (!this.items.get(position).scientificName.equals("-")) {
                    TreeItem d11 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nதாவரவியல் பெயர் : ").append(d11.scientificName).toString();
                }
                TreeItem c11 = this.items.get(position);
                if (!c11.englishName.equals("-")) {
                    TreeItem c38 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nஆங்கில பெயர் : ").append(c38.englishName).toString();
                }
                TreeItem g12 = this.items.get(position);
                if (!g12.nativePlace.equals("-")) {
                    TreeItem g13 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nதாயகம் : ").append(g13.nativePlace).toString();
                }
                TreeItem b12 = this.items.get(position);
                if (!b12.category.equals("-")) {
                    TreeItem b13 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nமண் வகை : ").append(b13.category).toString();
                }
                TreeItem e12 = this.items.get(position);
                if (!e12.family.equals("-")) {
                    TreeItem e13 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nதாவர குடும்பம் : ").append(e13.family).toString();
                }
                TreeItem f12 = this.items.get(position);
                if (!f12.otherNames.equals("-")) {
                    TreeItem f13 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nமற்ற பெயர்கள் : ").append(f13.otherNames).toString();
                }
                TreeItem h17 = this.items.get(position);
                if (!h17.features.equals("-")) {
                    TreeItem h18 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\n\nபொதுப்பண்புகள் : \n\n").append(Html.fromHtml(h18.features).toString()).toString();
                }
                TreeItem i6 = this.items.get(position);
                if (!i6.uses.equals("-")) {
                    TreeItem i7 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, (d10.endsWith("\n") ? "" : "\n\n") + "பயன்கள் : \n\n").append(Html.fromHtml(i7.uses).toString()).toString();
                }
                TreeItem j6 = this.items.get(position);
                if (!j6.cultivation.equals("-")) {
                    TreeItem j7 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "வளர்ப்பு முறைகள் : \n\n").append(Html.fromHtml(j7.cultivation).toString()).toString();
                }
                TreeItem k6 = this.items.get(position);
                if (!k6.diseaseControl.equals("-")) {
                    TreeItem k7 = this.items.get(position);
                    d10 = ViewUtils.appendLabel(d10, "\nநோய் தடுக்கும் முறைகள் : \n\n").append(Html.fromHtml(k7.diseaseControl).toString()).toString();
                }
                // Fully qualified because an unqualified ShareClickListener in this package
                // resolves to the different class that mode 0 uses.
                hostdd.fabNext.setOnClickListener(new app.tree2.ShareClickListener(this, d10, 0));
                hostdd.fabBack.setOnClickListener(new app.tree2.ShareClickListener(this, d10, 1));
                cardvw8.setOnClickListener(new ToolbarClickListener(this, 1));
                // The app.tree2 content listener gets selectors 0 to 3 for cards 2 to 5 and,
                // further down, 4 for the image.
                cardvw24.setOnClickListener(new app.tree2.TreeContentClickListener(this, position, 0));
                cardvw34.setOnClickListener(new app.tree2.TreeContentClickListener(this, position, 1));
                cardvw44.setOnClickListener(new app.tree2.TreeContentClickListener(this, position, 2));
                cardvw54.setOnClickListener(new app.tree2.TreeContentClickListener(this, position, 3));
                // Bound to context. loadAsset decodes the asset before Glide receives the Bitmap,
                // and a null result falls back to default_pic.
                RequestBuilder<Drawable> bitmaps4 = Glide.with(this.context)
                        .load(this.loadAsset("images/" + this.items.get(position).image + ".webp"));
                bitmaps4 = bitmaps4.placeholder(R.drawable.default_pic);
                bitmaps4 = bitmaps4.error(R.drawable.default_pic);
                bitmaps4 = (RequestBuilder<Drawable>) ViewUtils.applyFlag(bitmaps4, false);
                bitmaps4 = bitmaps4.diskCacheStrategy(DiskCacheStrategy.ALL);
                bitmaps4.into(imgView);
                imgView.setOnClickListener(new app.tree2.TreeContentClickListener(this, position, 4));
                // The view is attached last, after all listeners and the image request are set,
                // and returned as the page key.
                container.addView(v4);
                return v4;
            }
        }
    }

    /**
     * Identity comparison works because the key object instantiateItem returns is the page view
     * itself.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.mode) {
            case 0: {
                return view == object;
            }
            case 1: {
                return view == object;
            }
            case 2: {
                return view == object;
            }
            default: {
                return view == object;
            }
        }
    }

    /**
     * Opens assetPath relative to the assets root and decodes it to a Bitmap. It returns null
     * rather than throwing when the asset cannot be opened, after printing the stack trace, or
     * when the bytes cannot be decoded. Mode 1 does the work inside its case and returns; the
     * other modes break and run identical code after the switch, so the result never depends on
     * mode.
     */
    public final Bitmap loadAsset(String assetPath) {
        AssetManager assetManager = null;
        switch (this.mode) {
            case 1: {
                assetManager = this.context.getAssets();
                InputStream inputStream = null;
                try {
                    // An IOException here, for example a missing "images/…webp" file, leaves
                    // inputStream null, and decodeAndClose then yields null.
                    inputStream = assetManager.open(assetPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return decodeAndClose(inputStream);
            }
            case 0: {
                assetManager = this.context.getAssets();
                break;
            }
            case 2: {
                assetManager = this.context.getAssets();
                break;
            }
            default: {
                assetManager = this.context.getAssets();
                break;
            }
        }
        // Shared path for modes 0, 2 and 3, identical to the mode 1 case above.
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decodeAndClose(inputStream);
    }

    /**
     * BitmapFactory.decodeStream returns null for a null stream or for data it cannot decode. The
     * finally block closes the stream whether decoding returns or throws, so an asset handle is
     * never left open.
     */
    private static Bitmap decodeAndClose(InputStream inputStream) {
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            // inputStream is null when opening failed, so there is nothing to close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
