/*
 * Handles item selections in two ways, chosen by kind. For kind 2 the steps run in a fixed order.
 * It wipes every parallel event list and paging counter on the activity reached through the
 * listener's holder, sets one filter field from the selected position according to listMode,
 * attaches a fresh adapter, removes the footer, then calls loadEvents. Because of this order the
 * reload starts from page 1 with no old rows. The other branch repeats the gallery image swap of
 * ItemClickListener kind 5 and also makes the image clickable.
 */
package app.keyboard;

import android.view.View;
import android.widget.AdapterView;



import app.events.EventListAdapter;
import app.events.FilterDismissListener;
import app.panel.ViewUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import model.GalleryImage;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Selection handler using the same kind and target scheme. Kind 2 expects a FilterDismissListener, and any other value an Activity_Gallery.
 * onNothingSelected does nothing.
 */
public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fixed at construction, unlike ItemClickListener.kind.
     */
    public final int kind;
    /**
     * Held as Object and cast on each selection; a mismatched type throws ClassCastException.
     */
    public final Object target;

    /**
     * Only the position is used. It indexes eventCategories or eventPrices for kind 2 and
     * imageList otherwise.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int index, long rowId) {
        switch (this.kind) {
            case 2:{
                FilterDismissListener listener = (FilterDismissListener) this.target;
                // filterId goes back to "0" and all parallel event lists are cleared together, so
                // index-based reads such as ItemClickListener kind 3 never mix old and new rows.
                // loadedCount, pendingCount, offset and totalCount return to 0 and page to 1, so
                // paging restarts.
                listener.holder.activity.filterId = "0";
                ((FilterDismissListener)this.target).holder.activity.eventTitles.clear();
                ((FilterDismissListener)this.target).holder.activity.eventDates.clear();
                ((FilterDismissListener)this.target).holder.activity.eventPlaces.clear();
                ((FilterDismissListener)this.target).holder.activity.eventIds.clear();
                ((FilterDismissListener)this.target).holder.activity.eventImages.clear();

                ((FilterDismissListener)this.target).holder.activity.eventDescriptions.clear();
                ((FilterDismissListener)this.target).holder.activity.filterStates.clear();
                ((FilterDismissListener)this.target).holder.activity.filterDistricts.clear();
                ((FilterDismissListener)this.target).holder.activity.filterNames.clear();
                ((FilterDismissListener)this.target).holder.activity.filterTaluks.clear();
                ((FilterDismissListener)this.target).holder.activity.eventLinks.clear();
                ((FilterDismissListener)this.target).holder.activity.eventStates.clear();
                ((FilterDismissListener)this.target).holder.activity.eventDistricts.clear();
                ((FilterDismissListener)this.target).holder.activity.eventTaluks.clear();
                ((FilterDismissListener)this.target).holder.activity.eventOrganisers.clear();
                ((FilterDismissListener)this.target).holder.activity.eventContacts.clear();
                ((FilterDismissListener)this.target).holder.activity.eventTimes.clear();
                ((FilterDismissListener)this.target).holder.activity.eventVenues.clear();
                ((FilterDismissListener)this.target).holder.activity.loadedCount = 0;

                ((FilterDismissListener)this.target).holder.activity.pendingCount = 0;
                ((FilterDismissListener)this.target).holder.activity.page = 1;
                ((FilterDismissListener)this.target).holder.activity.offset = 0;
                ((FilterDismissListener)this.target).holder.activity.totalCount = 0;
                // listMode picks which field receives the selected entry, using four separate
                // checks; any other mode keeps the earlier filter text. Mode 1 puts the category
                // into keywordExtra, so index 2 gives "" + eventCategories.get(2).
                if (((FilterDismissListener)this.target).holder.activity.listMode == 1) {
                    ((FilterDismissListener)this.target).holder.activity.selectedTaluk = "";
                    ((FilterDismissListener)this.target).holder.activity.searchText = "";
                    ((FilterDismissListener)this.target).holder.activity.keyword = "";
                    ((FilterDismissListener)this.target).holder.activity.keywordExtra = "" + listener.holder.activity.eventCategories.get(index);
                }
                // In mode 4 all four filter strings end empty, whatever entry was selected.
                if (((FilterDismissListener)this.target).holder.activity.listMode == 4) {
                    ((FilterDismissListener)this.target).holder.activity.selectedTaluk = "";
                    ((FilterDismissListener)this.target).holder.activity.keywordExtra = "" + listener.holder.activity.eventCategories.get(index);
                    ((FilterDismissListener)this.target).holder.activity.searchText = "";
                    ((FilterDismissListener)this.target).holder.activity.keyword = "";
                    ((FilterDismissListener)this.target).holder.activity.keywordExtra = "";
                }
                // Mode 2 stores the category in selectedTaluk and empties keyword, keywordExtra
                // and searchText.
                if (((FilterDismissListener)this.target).holder.activity.listMode == 2) {
                    ((FilterDismissListener)this.target).holder.activity.selectedTaluk = "" + listener.holder.activity.eventCategories.get(index);
                    ((FilterDismissListener)this.target).holder.activity.keyword = "";
                    ((FilterDismissListener)this.target).holder.activity.keywordExtra = "";
                    ((FilterDismissListener)this.target).holder.activity.searchText = "";
                    ((FilterDismissListener)this.target).holder.activity.keyword = "";
                    ((FilterDismissListener)this.target).holder.activity.keywordExtra = "";
                }
                // Mode 3 reads eventPrices instead of eventCategories and stores the entry in
                // keyword.
                if (((FilterDismissListener)this.target).holder.activity.listMode == 3) {
                    ((FilterDismissListener)this.target).holder.activity.searchText = "";
                    ((FilterDismissListener)this.target).holder.activity.selectedTaluk = "";
                    ((FilterDismissListener)this.target).holder.activity.keyword = "" + listener.holder.activity.eventPrices.get(index);
                    ((FilterDismissListener)this.target).holder.activity.keywordExtra = "";
                }
                // A new EventListAdapter built with 0 replaces the old one, so the list shows the
                // cleared data before the reload begins.
                listener.holder.activity.eventAdapter = new EventListAdapter(((FilterDismissListener)this.target).holder.activity,0);
                listener.holder.activity.newsList.setAdapter(((FilterDismissListener)this.target).holder.activity.eventAdapter);
                listener.holder.activity.newsList.removeFooterView(((FilterDismissListener)this.target).holder.activity.footerView);

                // loadEvents is called only after the reset, the new filter and the new adapter
                // are in place.
                listener.holder.activity.loadEvents();
                break;
            }
            default:{
                // Uses the same Glide load as ItemClickListener kind 5. fileName "oak" becomes
                // "images/oak.webp" and passes through bitmap, with default_pic as both
                // placeholder and error image.
                Activity_Gallery imageItem = (Activity_Gallery) this.target;
                GalleryImage image = (GalleryImage) imageItem.imageList.get(index);
                com.bumptech.glide.RequestBuilder requester = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageItem).load(imageItem.bitmap(new StringBuilder("images/").append(image.fileName).append(".webp").toString())).placeholder(R.drawable.default_pic)).error(R.drawable.default_pic);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.applyFlag(requester, false)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageItem.mImageView);
                // The scale is set to a fixed value rather than multiplied, so repeated selections
                // leave the size unchanged.
                imageItem.mImageView.startAnimation(imageItem.animSlideUp);
                imageItem.mImageView.setScaleY(1.0855753f);
                imageItem.mImageView.setScaleX(1.0855753f);
                imageItem.text1.setText(image.title);
                // A new DialogClickListener replaces the previous click listener on each
                // selection. It receives this listener, the code 20 and the selected image.
                imageItem.mImageView.setOnClickListener(new DialogClickListener(this, 20, image));
                break;
            }
        }
    }


    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Takes the target first and the kind second, as in ItemClickListener.
     */
    public ItemSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
