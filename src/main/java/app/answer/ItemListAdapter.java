package app.answer;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import events.EventLogger;
import picker.PickOptionsBuilder;
import picker.PickSource;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Clicks of the answer screen: 0 image source dialog, 1 camera, 2 gallery, 3 back, 5 answer form;
 * 4 (the hidden search button) does nothing.
 */
public final class ItemListAdapter implements View.OnClickListener {
    public final int kind;
    public final Answer_activity activity;

    public ItemListAdapter(Answer_activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.imageDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                activity.imageDialog.setContentView(R.layout.layout_dialog_image_pick);
                LinearLayout cameraPick = (LinearLayout) activity.imageDialog.findViewById(R.id.layoutCameraPick);
                LinearLayout galleryPick = (LinearLayout) activity.imageDialog.findViewById(R.id.layoutGalleryPick);
                cameraPick.setOnClickListener(new ItemListAdapter(activity, 1));
                galleryPick.setOnClickListener(new ItemListAdapter(activity, 2));
                activity.imageDialog.show();
                return;
            }
            case 1:
            case 2: {
                PickOptionsBuilder options = EventLogger.pickOptions(activity);
                options.applyDefaults();
                options.source = kind == 1 ? PickSource.CAMERA : PickSource.GALLERY;
                activity.resultLauncher.launch(options.build());
                return;
            }
            case 3:
                activity.onBackPressed();
                return;
            case 5:
                activity.showAnswerDialog();
                return;
            default:
        }
    }
}
