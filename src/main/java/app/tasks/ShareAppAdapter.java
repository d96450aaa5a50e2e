/*
 * Supplies rows for list widgets on many host activities by reading each row straight out of a
 * list field owned by the host, rather than keeping its own copy. A constructor fixes the host and
 * the branch number. For every host except Activity_talretec_person, it also caches that host's
 * PackageManager, which getView later uses to load each ResolveInfo's icon and label. getCount,
 * getItem and getView all read the same live host list, so the host must change its list and then
 * notify the adapter; otherwise a stale count can make get(i) run past the end. Rows are recycled
 * through a holder object kept as the view's tag, except in the Activity_talretec_person branch,
 * which builds a fresh card with Glide image loading and click listeners on every call.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Ponmozhi_List;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.zenvanor.PoemItemViewHolder;

/**
 * Single list adapter shared by many screens. Each constructor overload records a fixed sourceType
 * for its host activity, and every method switches on that value. Rows show a ResolveInfo's icon,
 * label and package name. The exception is sourceType 13, which renders a TalretecPersonItem card
 * instead. A new host needs a new constructor plus a matching case in getCount, getItem and
 * getView, because the default branch of each switch casts to ST_Activity.
 */
public  final class ShareAppAdapter extends BaseAdapter {
    /**
     * Host screen that owns the list data. Each switch branch casts it back to one concrete class,
     * so it must be the same activity whose constructor chose sourceType, or the cast throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;
    // Selects which host activity's list this adapter shows
    public final int sourceType;
    /**
     * Typed as Object so one field can hold two kinds of value. Every constructor except the
     * Activity_talretec_person one stores the host's PackageManager here. The sourceType 13 branch
     * of getView overwrites it with the LayoutInflater system service on each call. All other
     * branches cast it back to PackageManager for loadIcon and loadLabel.
     */
    public Object packageManager;
    /**
     * Each overload stores the host, picks its branch number and caches the PackageManager that
     * the ResolveInfo rows need for icons and labels. The number chosen here is what routes
     * getCount, getItem and getView to this host's list field.
     */
    public ShareAppAdapter(Activity_Zenvanor_my_view context) { this.sourceType = 10; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}


    public ShareAppAdapter(ActivityViewPager_Poet context) { this.sourceType = 3; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}


    public ShareAppAdapter(Activity_Talretec_Person_Content context) { this.sourceType = 12; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}

    public ShareAppAdapter(Activity_Events_Details context) { this.sourceType = 5; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}

    public ShareAppAdapter(Activity_Nursery_View context) { this.sourceType = 15; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}

    public ShareAppAdapter(ActivityViewPager_Fav context) { this.sourceType = 6; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}

    public ShareAppAdapter(Talretec_online_view context) { this.sourceType = 14; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}

    /**
     * Leaves packageManager null. The sourceType 13 row never loads a ResolveInfo icon, and
     * getCount and getItem for this host read the static Activity_talretec_person.items list
     * rather than anything on the held instance.
     */
    public ShareAppAdapter(Activity_talretec_person context) { this.sourceType = 13; this.activity = context;}

    public ShareAppAdapter(ActivityViewPagerOffline context) { this.sourceType = 1; this.activity = context;final PackageManager pkManager = context.getPackageManager();this.packageManager = (Object) pkManager;}

    public ShareAppAdapter(ActivityViewPagerSearch context) { this.sourceType = 2; this.activity = context;final PackageManager pkManager = context.getPackageManager();this.packageManager = (Object) pkManager;}

    public ShareAppAdapter(ActivityViewPager context) { this.sourceType = 0; this.activity = context;final PackageManager pkManager = context.getPackageManager();this.packageManager = (Object) pkManager;}

    /**
     * Sixteen is the only branch number with no case label of its own, so this host is served by
     * the default branch of every switch.
     */
    public ShareAppAdapter(ST_Activity context) { this.sourceType = 16; this.activity = context;final PackageManager pkManager = context.getPackageManager();this.packageManager = (Object) pkManager;}


    /**
     * Takes the PackageManager from the application context rather than from the activity. It is
     * then used exactly like the others, to load the icon and label of each ResolveInfo row.
     */
    public ShareAppAdapter(Answer_activity context) { this.sourceType = 11; this.activity = context;final PackageManager pkManager = context.getApplicationContext().getPackageManager();this.packageManager = (Object) pkManager;}


    public ShareAppAdapter(Activity_Katurai_all_view context) { this.sourceType = 7; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}


    public ShareAppAdapter(Activity_Zenvanor_all_view context) { this.sourceType = 9; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}



    public ShareAppAdapter(Activity_Katurai_my_view context) { this.sourceType = 8; this.activity = context;final PackageManager pkManager = context.getPackageManager();packageManager = (Object) pkManager;}

    /**
     * Assigns the PackageManager directly instead of through a local variable, so the field holds
     * the same kind of object as in the other ResolveInfo hosts.
     */
    public ShareAppAdapter(Activity_Ponmozhi_List ponmozhi_list) {super();this.sourceType = 4;this.activity = ponmozhi_list;this.packageManager = ponmozhi_list.getPackageManager();}


    /**
     * Returns the size of the host's list, read fresh on each call, so the count follows whatever
     * the host currently holds. For example, an ActivityViewPager host whose trees list has 5
     * entries gives 5, and the list view then asks getView for positions 0 through 4. An empty
     * list gives 0, and no rows are requested.
     */
    @Override
    public final int getCount() {
        // Each case must read the same field as the matching case in getItem and getView. If they
        // differ, the row count and the row contents would come from different lists.
        switch(sourceType){

            case 1:
                return ((ActivityViewPagerOffline) activity).trees.size();
            case 2:
                return ((ActivityViewPagerSearch) activity).itemList.size();


            case 0:
                return ((ActivityViewPager) activity).trees.size();

            case 3:
                return ((ActivityViewPager_Poet) activity).itemList.size();

            case 4:

                return ((Activity_Ponmozhi_List) activity).itemList.size();


            case 5:
                return ((Activity_Events_Details) activity).eventList.size();


            case 6:
                return ((ActivityViewPager_Fav) activity).treeList.size();

            case 7:
                return ((Activity_Katurai_all_view) activity).storyList.size();


            case 8:
                return ((Activity_Katurai_my_view) activity).items.size();


            case 9:
                return ((Activity_Zenvanor_all_view) activity).items.size();


            case 10:
                return ((Activity_Zenvanor_my_view) activity).itemList.size();


            case 11:
                return ((Answer_activity) activity).answerList.size();


            case 12:
                return ((Activity_Talretec_Person_Content) activity).list.size();


            // Reads a static list on Activity_talretec_person, not a field of the held instance, so
            // every adapter built for this host shows the same rows.
            case 13:
                return Activity_talretec_person.items.size();

            case 14:
                return ((Talretec_online_view) activity).list.size();

            case 15:
                return ((Activity_Nursery_View) activity).items.size();


            // Reached for sourceType 16, the ST_Activity constructor's value. Any host that ends
            // up here without being an ST_Activity fails the cast.
            default:
                return ((ST_Activity)activity).list.size();

        }
    }



    /**
     * Returns the element at position i of the same host list that getCount sizes, without
     * converting it. Positions outside 0 to size minus one make List.get throw
     * IndexOutOfBoundsException. That happens if the host shrinks its list after the count was
     * taken and before the adapter is notified.
     */
    @Override
    public final Object getItem(int i) {
        switch(sourceType){

            case 1:
                return ((ActivityViewPagerOffline) activity).trees.get(i);
            case 2:
                return ((ActivityViewPagerSearch) activity).itemList.get(i);


            case 0:
                return ((ActivityViewPager) activity).trees.get(i);

            case 3:
                return ((ActivityViewPager_Poet) activity).itemList.get(i);

            case 4:

                return ((Activity_Ponmozhi_List) activity).itemList.get(i);


            case 5:
                return ((Activity_Events_Details) activity).eventList.get(i);


            case 6:
                return ((ActivityViewPager_Fav) activity).treeList.get(i);

            case 7:
                return ((Activity_Katurai_all_view) activity).storyList.get(i);


            case 8:
                return ((Activity_Katurai_my_view) activity).items.get(i);


            case 9:
                return ((Activity_Zenvanor_all_view) activity).items.get(i);


            case 10:
                return ((Activity_Zenvanor_my_view) activity).itemList.get(i);


            case 11:
                return ((Answer_activity) activity).answerList.get(i);


            case 12:
                return ((Activity_Talretec_Person_Content) activity).list.get(i);


            // Reads the same static list as getCount, so the element returned here is the same
            // model object that getView turns into a card for position i.
            case 13:
                return Activity_talretec_person.items.get(i);

            case 14:
                return ((Talretec_online_view) activity).list.get(i);

            case 15:
                return ((Activity_Nursery_View) activity).items.get(i);


            // ST_Activity rows come from its list field, matching the default branch of getCount.
            default:
                return ((ST_Activity)activity).list.get(i);

        }
    }

    /**
     * Only the Activity_talretec_person branch gives each row its own id. Every other host reports
     * 0 for all rows, so those rows cannot be told apart by id.
     */
    @Override
    public final long getItemId(int i) {
        switch(sourceType){

            case 13:
                // The id is the row's position, so position 3 reports id 3. The id moves with the
                // position when the static list is reordered.
                return (long) i;
            default:return 0;

        }
    }

    /**
     * Builds or recycles the row for position i. In every branch except 13, a null convertView
     * means a new layout_share_app row is inflated and its three child views are looked up once
     * and kept in a holder set as the view's tag. A non-null convertView is reused and its holder
     * is read back from the tag. The row is then filled from the ResolveInfo at position i: icon
     * and label come from the cached PackageManager, and the package name goes on the second line.
     */
    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View view;
        LayoutInflater inflater;
        PoemItemViewHolder holder;
        // The holder class differs from branch to branch. sourceType never changes for one
        // adapter, so a recycled convertView always carries the holder type that its own branch
        // created, and the getTag cast matches.
        switch(sourceType){
            case 8:
                // A null convertView means the list has no spare row to recycle, so this is the
                // only path that pays for inflation and the findViewById lookups.
                if (convertView == null) {
                    holder = new PoemItemViewHolder();
                    inflater = LayoutInflater.from(activity);
                    // Passing parent with attachToRoot false resolves the row's layout params
                    // against the list while leaving the ListView to add the view itself.
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holder.iconView = view.findViewById(R.id.iv_logo);
                    holder.titleView = view.findViewById(R.id.tv_app_name);
                    holder.bodyView = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (PoemItemViewHolder) view.getTag();
                }

                // Every element of the host list must be a ResolveInfo, or this cast throws
                // ClassCastException, even though getItem hands out the same element untyped.
                ResolveInfo item = (ResolveInfo) ((Activity_Katurai_my_view) activity).items.get(i);
                // loadIcon and loadLabel query the PackageManager for the resolved app's drawable
                // and display name. The bold line can therefore read as a human name while the
                // line below shows the dotted package id.
                holder.iconView.setImageDrawable(item.loadIcon(((PackageManager) packageManager)));
                holder.titleView.setText(item.loadLabel(((PackageManager) packageManager)));
                // activityInfo is the activity the ResolveInfo resolved to, so this shows the
                // package that owns it, not a label.
                holder.bodyView.setText(item.activityInfo.packageName);
                break;

            // Reads Talretec_online_view's list field and fills a TalretecItemHolder, whose icon,
            // title and subtitle fields map onto the same three ids as every other ResolveInfo
            // branch.
            case 14:
                app.talretec.listeners.TalretecItemHolder holder_online;
                if (convertView == null) {
                    holder_online = new app.talretec.listeners.TalretecItemHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holder_online.icon = view.findViewById(R.id.iv_logo);
                    holder_online.title = view.findViewById(R.id.tv_app_name);
                    holder_online.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holder_online);
                } else {
                    view = convertView;
                    holder_online = (app.talretec.listeners.TalretecItemHolder) view.getTag();
                }

                ResolveInfo item_online = (ResolveInfo) ((Talretec_online_view) activity).list.get(i);
                holder_online.icon.setImageDrawable(item_online.loadIcon((PackageManager) packageManager));
                holder_online.title.setText(item_online.loadLabel((PackageManager) packageManager));
                holder_online.subtitle.setText(item_online.activityInfo.packageName);

                break;

            // Activity_Zenvanor_all_view also names its list items, like Activity_Katurai_my_view
            // and Activity_Nursery_View. Only the cast decides which class's items list is read.
            case 9:
                app.zenvanor.ItemViewHolder holderItemViewHolder;
                if (convertView == null) {
                    holderItemViewHolder = new app.zenvanor.ItemViewHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderItemViewHolder.icon = view.findViewById(R.id.iv_logo);
                    holderItemViewHolder.title = view.findViewById(R.id.tv_app_name);
                    holderItemViewHolder.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderItemViewHolder);
                } else {
                    view = convertView;
                    holderItemViewHolder = (app.zenvanor.ItemViewHolder) view.getTag();
                }

                ResolveInfo item_zenvanor_all_view = (ResolveInfo) ((Activity_Zenvanor_all_view) activity).items.get(i);
                holderItemViewHolder.icon.setImageDrawable(item_zenvanor_all_view.loadIcon((PackageManager) packageManager));
                holderItemViewHolder.title.setText(item_zenvanor_all_view.loadLabel((PackageManager) packageManager));
                holderItemViewHolder.subtitle.setText(item_zenvanor_all_view.activityInfo.packageName);
                break;
            // The Katurai all-view host keeps its rows in storyList rather than items. This must
            // stay in step with the sourceType 7 cases in getCount and getItem.
            case 7:
                app.zenvanor.ItemViewHolderCopy holderItemViewHolderCopy;
                if (convertView == null) {
                    holderItemViewHolderCopy = new app.zenvanor.ItemViewHolderCopy();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderItemViewHolderCopy.icon = view.findViewById(R.id.iv_logo);
                    holderItemViewHolderCopy.title = view.findViewById(R.id.tv_app_name);
                    holderItemViewHolderCopy.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderItemViewHolderCopy);
                } else {
                    view = convertView;
                    holderItemViewHolderCopy = (app.zenvanor.ItemViewHolderCopy) view.getTag();
                }

                ResolveInfo item_katurai_all_view = (ResolveInfo) ((Activity_Katurai_all_view) activity).storyList.get(i);
                holderItemViewHolderCopy.icon.setImageDrawable(item_katurai_all_view.loadIcon((PackageManager) packageManager));
                holderItemViewHolderCopy.title.setText(item_katurai_all_view.loadLabel((PackageManager) packageManager));
                holderItemViewHolderCopy.subtitle.setText(item_katurai_all_view.activityInfo.packageName);

                break;

            // The favourites host reads treeList. The explicit ImageView and TextView casts give
            // the same views that the generic findViewById calls return in the other branches.
            case 6:
                app.tree2.TreeItemHolder holderTree;
                if (convertView == null) {
                    holderTree = new app.tree2.TreeItemHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderTree.image=(ImageView)view.findViewById(R.id.iv_logo);
                    holderTree.nameText=(TextView)view.findViewById(R.id.tv_app_name);
                    holderTree.detailText=(TextView)view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderTree);
                } else {
                    view = convertView;
                    holderTree = (app.tree2.TreeItemHolder) view.getTag();
                }

                ResolveInfo item_fav = (ResolveInfo) ((ActivityViewPager_Fav) activity).treeList.get(i);
                holderTree.image.setImageDrawable(item_fav.loadIcon((PackageManager) packageManager));
                holderTree.nameText.setText(item_fav.loadLabel((PackageManager) packageManager));
                holderTree.detailText.setText(item_fav.activityInfo.packageName);


                break;
            // Inflates from the application context instead of the activity, as branches 12 and 11
            // do, so the row's views take the application theme rather than the host activity's
            // theme.
            case 15:
                app.nursery.NurseryItemHolder holderNursery;
                if (convertView == null) {
                    holderNursery = new app.nursery.NurseryItemHolder();
                    inflater = LayoutInflater.from(activity.getApplicationContext());
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderNursery.thumbnail = view.findViewById(R.id.iv_logo);
                    holderNursery.title = view.findViewById(R.id.tv_app_name);
                    holderNursery.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderNursery);
                } else {
                    view = convertView;
                    holderNursery = (app.nursery.NurseryItemHolder) view.getTag();
                }

                // Nursery rows come from the items list of Activity_Nursery_View, the same field
                // that getCount and getItem read for sourceType 15.
                ResolveInfo item_nursery = (ResolveInfo) ((Activity_Nursery_View) activity).items.get(i);
                holderNursery.thumbnail.setImageDrawable(item_nursery.loadIcon((PackageManager) packageManager));
                holderNursery.title.setText(item_nursery.loadLabel((PackageManager) packageManager));
                holderNursery.subtitle.setText(item_nursery.activityInfo.packageName);


                break;
            // ActivityViewPager and ActivityViewPagerOffline both keep their rows in a field named
            // trees. Branches 0 and 1 each cast to their own host class, so the two lists are
            // never mixed.
            case 0:
                app.tree2.TreeItemHolder holderApp;
                if (convertView == null) {
                    holderApp = new app.tree2.TreeItemHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderApp.image = view.findViewById(R.id.iv_logo);
                    holderApp.nameText = view.findViewById(R.id.tv_app_name);
                    holderApp.detailText = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderApp);
                } else {
                    view = convertView;
                    holderApp = (app.tree2.TreeItemHolder) view.getTag();
                }

                ResolveInfo itemApp = (ResolveInfo) ((ActivityViewPager) activity).trees.get(i);
                holderApp.image.setImageDrawable(itemApp.loadIcon((PackageManager) packageManager));
                holderApp.nameText.setText(itemApp.loadLabel((PackageManager) packageManager));
                holderApp.detailText.setText(itemApp.activityInfo.packageName);
                break;

            // The poet host reads itemList. The search, Ponmozhi and Zenvanor my-view hosts share
            // that field name, and only the cast picks which class's list is used.
            case 3:

                app.tree2.TreeItemHolder holderQ;
                if (convertView == null) {
                    holderQ = new app.tree2.TreeItemHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderQ.image = view.findViewById(R.id.iv_logo);
                    holderQ.nameText = view.findViewById(R.id.tv_app_name);
                    holderQ.detailText = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderQ);
                } else {
                    view = convertView;
                    holderQ = (app.tree2.TreeItemHolder) view.getTag();
                }

                ResolveInfo itemQ = (ResolveInfo) ((ActivityViewPager_Poet) activity).itemList.get(i);
                holderQ.image.setImageDrawable(itemQ.loadIcon((PackageManager) packageManager));
                holderQ.nameText.setText(itemQ.loadLabel((PackageManager) packageManager));
                holderQ.detailText.setText(itemQ.activityInfo.packageName);

                break;
            // The person-content host reads a field named list, as Talretec_online_view and
            // ST_Activity do. The inflater comes from the application context.
            case 12:
                app.person.ItemViewHolder holderPerson;
                if (convertView == null) {
                    holderPerson = new app.person.ItemViewHolder();
                    inflater = LayoutInflater.from(activity.getApplicationContext());
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderPerson.imageView = view.findViewById(R.id.iv_logo);
                    holderPerson.titleView = view.findViewById(R.id.tv_app_name);
                    holderPerson.subtitleView = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderPerson);
                } else {
                    view = convertView;
                    holderPerson = (app.person.ItemViewHolder) view.getTag();
                }

                ResolveInfo item_person = (ResolveInfo) ((Activity_Talretec_Person_Content)activity).list.get(i);
                holderPerson.imageView.setImageDrawable(item_person.loadIcon((PackageManager) packageManager));
                holderPerson.titleView.setText(item_person.loadLabel((PackageManager) packageManager));
                holderPerson.subtitleView.setText(item_person.activityInfo.packageName);
                break;

            // Unlike every other branch, this one ignores convertView, inflates a new card on each
            // call and sets no holder tag. Because sourceType is fixed for the adapter, no row
            // from another branch is ever recycled into this one.
            case 13:
                Activity_talretec_person activity_talretec_person = (Activity_talretec_person) activity;
                // Stores the LayoutInflater system service in packageManager and casts it back on
                // the next line. This host's constructor never put a PackageManager there, so no
                // other code path reads the field for sourceType 13.
                packageManager = activity_talretec_person.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null root leaves the card unattached and does not resolve the
                // layout params on its root element against a parent; the ListView adds it with
                // its own defaults.
                view =((LayoutInflater)packageManager).inflate(R.layout.activity_maramperson_view,null);

                ImageView img = (ImageView) view.findViewById(R.id.imageview);
                TextView title_text=(TextView)view.findViewById(R.id.header);
                LinearLayout lin = (LinearLayout)view.findViewById(R.id.layout);
                // Elements of the static items list must be model.NurseryItem, or this cast fails.
                // Position i indexes the same list that getCount sizes for this host.
                final model.NurseryItem item2 = (model.NurseryItem) Activity_talretec_person.items.get(i);

                {
                    // Both the placeholder and the error image are the default picture
                    app.image.ImageLoadOptions.applyRaw(com.bumptech.glide.Glide.with(activity_talretec_person)
                                            .load(item2.imageUrl)
                                            .centerCrop()
                                            .placeholder(R.drawable.default_pic)
                                            .error(R.drawable.default_pic),
                                    false)

                                    .diskCacheStrategy(app.image.ImageLoadOptions.DEFAULT)
                                    .into(img);

                    img.setOnClickListener(new app.person.PersonItemClickListener(this, item2, 0));
                }



                // The header shows the item's name. Its id is kept as a String tag on the same
                // view; the string concatenation turns it into text, so an id of 42 becomes the
                // tag "42".
                title_text.setText(item2.name);
                title_text.setTag(""+item2.id);

                String des2 = "";
                if(item2.description.length()>=180){
                    des2 = item2.description.substring(0,150);
                }else {
                    des2 = item2.description;
                }

                lin.setOnClickListener(new app.person.PersonItemClickListener(this, item2, 1));

                break;

            // The events host reads eventList and uses the ItemViewHolder referenced without a
            // package prefix, which the search branch also uses.
            case 5:
                ItemViewHolder holderEvents;
                if (convertView == null) {
                    holderEvents = new ItemViewHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderEvents.icon = view.findViewById(R.id.iv_logo);
                    holderEvents.title = view.findViewById(R.id.tv_app_name);
                    holderEvents.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderEvents);
                } else {
                    view = convertView;
                    holderEvents = (ItemViewHolder) view.getTag();
                }

                ResolveInfo item_event = (ResolveInfo) ((Activity_Events_Details) activity).eventList.get(i);
                holderEvents.icon.setImageDrawable(item_event.loadIcon((PackageManager) packageManager));
                holderEvents.title.setText(item_event.loadLabel((PackageManager) packageManager));
                holderEvents.subtitle.setText(item_event.activityInfo.packageName);
                break;


            // The Ponmozhi list host follows the TreeItemHolder pattern shared with branches 0, 1,
            // 3 and 6, reading its itemList field.
            case 4:



                app.tree2.TreeItemHolder holder4;
                if (convertView == null) {
                    holder4 = new app.tree2.TreeItemHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holder4.image = view.findViewById(R.id.iv_logo);
                    holder4.nameText = view.findViewById(R.id.tv_app_name);
                    holder4.detailText = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holder4);
                } else {
                    view = convertView;
                    holder4 = (app.tree2.TreeItemHolder) view.getTag();
                }

                ResolveInfo item4 = (ResolveInfo) ((Activity_Ponmozhi_List) activity).itemList.get(i);
                holder4.image.setImageDrawable(item4.loadIcon((PackageManager) packageManager));
                holder4.nameText.setText(item4.loadLabel((PackageManager) packageManager));
                holder4.detailText.setText(item4.activityInfo.packageName);
                break;

            // Offline rows come from ActivityViewPagerOffline.trees, which must hold ResolveInfo
            // objects like every other list on this path.
            case 1:
                app.tree2.TreeItemHolder holderOffline;
                if (convertView == null) {
                    holderOffline = new app.tree2.TreeItemHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderOffline.image = view.findViewById(R.id.iv_logo);
                    holderOffline.nameText = view.findViewById(R.id.tv_app_name);
                    holderOffline.detailText = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderOffline);
                } else {
                    view = convertView;
                    holderOffline = (app.tree2.TreeItemHolder) view.getTag();
                }

                ResolveInfo itemOffline = (ResolveInfo) ((ActivityViewPagerOffline) activity).trees.get(i);
                holderOffline.image.setImageDrawable(itemOffline.loadIcon((PackageManager) packageManager));
                holderOffline.nameText.setText(itemOffline.loadLabel((PackageManager) packageManager));
                holderOffline.detailText.setText(itemOffline.activityInfo.packageName);
                break;


            // The search host reads itemList and fills the same holder type as the events branch.
            case 2:
                ItemViewHolder holder6;
                if (convertView == null) {
                    holder6 = new ItemViewHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holder6.icon = view.findViewById(R.id.iv_logo);
                    holder6.title = view.findViewById(R.id.tv_app_name);
                    holder6.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holder6);
                } else {
                    view = convertView;
                    holder6 = (ItemViewHolder) view.getTag();
                }

                ResolveInfo item6 = (ResolveInfo) ((ActivityViewPagerSearch) activity).itemList.get(i);
                holder6.icon.setImageDrawable(item6.loadIcon((PackageManager) packageManager));
                holder6.title.setText(item6.loadLabel((PackageManager) packageManager));
                holder6.subtitle.setText(item6.activityInfo.packageName);

                break;




            // The Zenvanor my-view host uses PoemItemViewHolder, like the Katurai my-view branch,
            // with its iconView, titleView and bodyView fields.
            case 10:

                PoemItemViewHolder holderMyView;
                if (convertView == null) {
                    holderMyView = new PoemItemViewHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderMyView.iconView = view.findViewById(R.id.iv_logo);
                    holderMyView.titleView = view.findViewById(R.id.tv_app_name);
                    holderMyView.bodyView = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderMyView);
                } else {
                    view = convertView;
                    holderMyView = (PoemItemViewHolder) view.getTag();
                }

                ResolveInfo itemMyView = (ResolveInfo) ((Activity_Zenvanor_my_view) activity).itemList.get(i);
                holderMyView.iconView.setImageDrawable(itemMyView.loadIcon((PackageManager) packageManager));
                holderMyView.titleView.setText(itemMyView.loadLabel((PackageManager) packageManager));
                holderMyView.bodyView.setText(itemMyView.activityInfo.packageName);

                break;

            // The answer host's PackageManager came from the application context in its
            // constructor, and its rows are inflated from the application context too.
            case 11:
                app.answer.ItemViewHolder holderAnswer;
                if (convertView == null) {
                    holderAnswer = new app.answer.ItemViewHolder();
                    inflater = LayoutInflater.from(activity.getApplicationContext());
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderAnswer.icon = view.findViewById(R.id.iv_logo);
                    holderAnswer.label = view.findViewById(R.id.tv_app_name);
                    holderAnswer.subtitle = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderAnswer);
                } else {
                    view = convertView;
                    holderAnswer = (app.answer.ItemViewHolder) view.getTag();
                }

                ResolveInfo itemAn = (ResolveInfo) ((Answer_activity) activity).answerList.get(i);
                holderAnswer.icon.setImageDrawable(itemAn.loadIcon((PackageManager) packageManager));
                holderAnswer.label.setText(itemAn.loadLabel((PackageManager) packageManager));
                holderAnswer.subtitle.setText(itemAn.activityInfo.packageName);
                break;


            // Catch-all for ST_Activity, sourceType 16. As the last label it needs no break and
            // falls through to the return.
            default:
                app.notify.ViewHolder holderNotify;

                if (convertView == null) {
                    holderNotify = new app.notify.ViewHolder();
                    inflater = LayoutInflater.from(activity);
                    view = inflater.inflate(R.layout.layout_share_app, parent, false);
                    holderNotify.icon = view.findViewById(R.id.iv_logo);
                    holderNotify.titleView = view.findViewById(R.id.tv_app_name);
                    holderNotify.subtitleView = view.findViewById(R.id.tv_app_package_name);
                    view.setTag(holderNotify);
                } else {
                    view = convertView;
                    holderNotify = (app.notify.ViewHolder) view.getTag();
                }

                // Reads the same ST_Activity list that the default branches of getCount and
                // getItem use, so counts and rows agree.
                ResolveInfo listItem = (ResolveInfo) ((ST_Activity) activity).list.get(i);
                holderNotify.icon.setImageDrawable(listItem.loadIcon((PackageManager) packageManager));
                holderNotify.titleView.setText(listItem.loadLabel((PackageManager) packageManager));
                holderNotify.subtitleView.setText(listItem.activityInfo.packageName);
        }
        // Every branch assigns view before reaching this point, so a row is always returned. The
        // ListView later passes it back as convertView, which is why the holder tag must stay on
        // it.
        return view;
    }
}
