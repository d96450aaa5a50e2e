/*
 * Shows one list in a RecyclerView, where the viewType given to the constructor fixes the layout,
 * element class and bind path for every row. Types 0 to 2 expect ContentItem elements and use
 * CardViewHolder, built by createItemHolder and filled by bindItem. Type 3 expects TreeItem
 * elements in a TreeListViewHolder, and any other type expects TreeItem elements in a
 * TreeCardViewHolder; both are bound inline in onBindViewHolder. Row taps go to MultiClickListener
 * with a code per type (1, 2, 5 or 6), and type 2 rows use ShareOrCopyListener. The default path
 * shares catName with the host activity: it writes the field and then reads it back to pick the
 * drawable.
 */
package app.tasks;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.click.MultiClickListener;
import app.image.ImageLoadOptions;
import model.ContentItem;
import app.model.TreeItem;
import app.panel.ViewUtils;
import app.tree.CardViewHolder;
import app.tree2.TreeCardViewHolder;
import app.tree2.TreeListViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Favourite;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class TreeAdapter extends RecyclerView.Adapter {

    /**
     * Fixed for the adapter's lifetime, so all rows of one adapter share a layout; the
     * per-position viewType argument of onCreateViewHolder is never consulted.
     */
    public final int viewType;
    /**
     * Only the default type casts this to Activity_Favourite, so for any type other than 0 to 3
     * the activity must be of that class or binding throws ClassCastException.
     */
    public final AppCompatActivity activity;
    /**
     * Untyped list whose elements are cast on bind: ContentItem for types 0 to 2 and TreeItem
     * otherwise; a mismatched element throws ClassCastException when its row is bound.
     */
    public final ArrayList items;
    public final Context context;

    /**
     * Stores the caller's list reference as is, so the adapter reads whatever that list holds at
     * bind time.
     */
    public TreeAdapter(AppCompatActivity activity, ArrayList list, Context context, int type) {

        this.viewType = type;
        this.activity = activity;
        this.items = list;
        this.context = context;


    }


    // Binds the rows of the simple list layouts (types 0 to 2)
    public final void bindItem(final CardViewHolder holder, final int position) {
        switch (viewType) {
            case 0:
                // The item is fetched by the holder's adapter position, while the modulo below
                // uses the position argument.
                ContentItem item = (ContentItem) this.items.get(holder.getAdapterPosition());


                holder.name.setText(item.title);

                // Code 1 identifies this list type to the listener; type 1 passes 2, and the tree
                // types pass 5 and 6.
                holder.card.setOnClickListener(new MultiClickListener(this, holder, item, 1));

                // Only printed, for example position 8 gives 0 and position 3 gives 4; adsLayout
                // is hidden for every row either way.
                int division = ((position + 1) % 9);
                System.out.println("----division : " + division);
                holder.adsLayout.setVisibility(View.GONE);

                Resources resources = this.context.getResources();

                // Resolves the drawable named by item.imageName in this app's package;
                // getIdentifier returns 0 when no drawable has that name.
                int resourceId = resources.getIdentifier(item.imageName, "drawable", this.context.getPackageName());
                holder.icon.setImageResource(resourceId);
                break;
            case 1:
                // Type 1 sets only the title and the click listener, leaving the icon and
                // adsLayout as the layout inflates them.
                ContentItem item1 = (ContentItem) this.items.get(holder.getAdapterPosition());


                holder.name.setText(item1.title);

                holder.card.setOnClickListener(new MultiClickListener(this, holder, item1, 2));


                break;
            default:
                ContentItem item2 = (ContentItem) this.items.get(holder.getAdapterPosition());
                // The label starts from the adapter position plus one, so the first row is
                // numbered 1, followed by the title.
                holder.name.setText(ViewUtils.concat("", holder.getAdapterPosition() + 1, ". ").append(item2.title).toString());

                // Both buttons get a listener for the same item, with mode 0 on the share button
                // and 1 on the copy button.
                holder.shareButton.setOnClickListener(new ShareOrCopyListener(this, item2, 0));
                holder.copyButton.setOnClickListener(new ShareOrCopyListener(this, item2, 1));

                // Printed only, using modulo 6 here against 9 for type 0; adsLayout is hidden
                // regardless.
                int division1 = ((position + 1) % 6);
                System.out.println("----division : " + division1);
                holder.adsLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Types 0 and 1 inflate the same layout and any other value inflates the second one;
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public final CardViewHolder createItemHolder(ViewGroup parent){
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_item_list, parent, false);
                CardViewHolder holder = new CardViewHolder(view);

                return holder;
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_item_list, parent, false);
                CardViewHolder holder1 = new CardViewHolder(view1);

                return holder1;
            default:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ponmozhi_item_list, parent, false);
                CardViewHolder holder3 = new CardViewHolder(view3);

                return holder3;

        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the row count never depends on the type.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0 to 2 delegate to bindItem; type 3 and all other values are bound inline below.
        switch (viewType) {
            case 0:
                bindItem((CardViewHolder)holder, position);
                break;
            case 1:
                bindItem((CardViewHolder)holder, position);
                break;
            case 2:
                bindItem((CardViewHolder)holder, position);
                break;
            case 3:
                TreeListViewHolder holder1 = (TreeListViewHolder) holder;
                TreeItem item4 = (TreeItem) this.items.get(holder1.getAdapterPosition());
                // One-based number shown after a leading space, for example adapter position 2
                // displays " 3".
                int pos = holder.getAdapterPosition() + 1;
                String tree_name = item4.name;
                holder1.nameText.setText(tree_name);

                ////position
                String s = " " + pos;
                holder1.detailText.setText(s);

                holder1.contentLayout.setOnClickListener(new MultiClickListener(this, holder1, item4, 5));

                int division4 = ((position + 1) % 6);
                System.out.println("----division : " + division4);
                // rootLayout is the view found by id native_ads_layview in onCreateViewHolder,
                // hidden for every row.
                holder1.rootLayout.setVisibility(View.GONE);


                RequestManager requestManager = Glide.with(context);
                AssetManager assetManager2 = context.getAssets();

                // Stays null if the asset images/<imageName>.webp cannot be opened; the exception
                // is only printed and binding continues.
                InputStream inputStream2 = null;
                try {
                    inputStream2 = assetManager2.open("images/" + item4.imageName + ".webp");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // BitmapFactory.decodeStream reads the stream before Glide receives the bitmap,
                // which is why the stream can be closed right after; default_pic serves as both
                // placeholder and error image.
                ViewUtils.applyFlag(requestManager.load(BitmapFactory.decodeStream(inputStream2)).placeholder(R.drawable.default_pic).error(R.drawable.default_pic), false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(holder1.image);
                // Closes only a stream that was actually opened.
                if (inputStream2 != null) {
                    try {
                        inputStream2.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                TreeCardViewHolder holder2 = (TreeCardViewHolder) holder;
                TreeItem item3 = (TreeItem) this.items.get(holder2.getAdapterPosition());

                System.out.println("tree_name : " + item3.name);

                // A name matching none of the fixed strings leaves catName unchanged, so the row
                // reuses whatever value the activity or an earlier bound row set.
                String tree_name2 = item3.name;

                // The category name selects the drawable shown for the row
                if (tree_name2.equals("\u0baa\u0bca\u0ba4\u0bc1\u0bb5\u0bbe\u0ba9 \u0bae\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd")) {
                    ((Activity_Favourite) activity).catName = "layer9";
                }
                // The checks are independent ifs, but the strings all differ, so at most one
                // assignment runs per row.
                if (tree_name2.equals("\u0bae\u0bc2\u0bb2\u0bbf\u0b95\u0bc8 \u0bae\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd")) {
                    ((Activity_Favourite) activity).catName = "layer8";
                }
                if (tree_name2.equals("\u0bb5\u0bbf\u0bb5\u0b9a\u0bbe\u0baf \u0b89\u0bb1\u0bcd\u0baa\u0ba4\u0bcd\u0ba4\u0bbf \u0bae\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd")) {
                    ((Activity_Favourite) activity).catName = "layer7";
                }
                if (tree_name2.equals("\u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bbf\u0baf \u0bae\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd")) {
                    ((Activity_Favourite) activity).catName = "layer6";
                }
                if (tree_name2.equals("\u0b95\u0bcb\u0bb5\u0bbf\u0bb2\u0bcd \u0bae\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd")) {
                    ((Activity_Favourite) activity).catName = "layer5";
                }

                // Forced visible on every bind, and the count is shown as plain digits, for
                // example 12 gives "12".
                holder2.detailText.setVisibility(View.VISIBLE);
                holder2.nameText.setText(tree_name2);
                holder2.detailText.setText("" + item3.count);

                holder2.contentLayout.setOnClickListener(new MultiClickListener(this, holder2, item3, 6));

                Resources resources2 = this.context.getResources();

                // catName is read back from the activity after the checks above, so the drawable
                // matches the last assignment, or the earlier value if none matched.
                int resourceId2 = resources2.getIdentifier(((Activity_Favourite) activity).catName, "drawable", this.context.getPackageName());

                ViewUtils.applyFlag(Glide.with(context).load(resourceId2).placeholder(R.drawable.default_pic).error(R.drawable.default_pic), false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(holder2.image);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, which the parameter of the same name shadows, hence the explicit
        // this.
        switch (this.viewType) {
            case 0:
                return createItemHolder(parent);
            case 1:
                return createItemHolder(parent);
            case 2:
                return createItemHolder(parent);
            case 3:
                // Type 3 rows wire their views by id here; the ids tree_name and position feed
                // nameText and detailText.
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                TreeListViewHolder holder2 = new TreeListViewHolder(view2);
                holder2.image = view2.findViewById(R.id.image);
                holder2.nameText = (TextView) view2.findViewById(R.id.tree_name);
                holder2.detailText = (TextView) view2.findViewById(R.id.position);
                holder2.contentLayout = (LinearLayout) view2.findViewById(R.id.layout);
                LinearLayout adsLayout = (LinearLayout) view2.findViewById(R.id.native_ads_lay);
                holder2.rootLayout = (RelativeLayout) view2.findViewById(R.id.native_ads_layview);

                return holder2;
            default:
                // Default rows use list_item_view, whose title id becomes nameText and whose
                // position id becomes the count text.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view, parent, false);
                TreeCardViewHolder holder = new TreeCardViewHolder(view);

                holder.image = view.findViewById(R.id.image);
                holder.nameText = (TextView) view.findViewById(R.id.title);
                holder.detailText = (TextView) view.findViewById(R.id.position);
                holder.contentLayout = (LinearLayout) view.findViewById(R.id.layout);

                return holder;
        }
    }

}
