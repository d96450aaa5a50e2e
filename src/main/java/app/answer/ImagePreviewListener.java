/*
 * Opens a fullscreen, translucent dialog that previews the image of one item in the activity's
 * question list, with a back arrow that closes it.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.collect.AppUtils;
import app.image.ImageLoadOptions;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ImagePreviewListener implements View.OnClickListener {

    /**
     * 0 marks the question row and any other value an answer row; it selects action 5 or 6 for the
     * back arrow.
     */
    public final int condition;
    public final AnswerTask setCategoryDialog;
    /**
     * Index into activity.questions; it is read when the click happens, so it refers to whatever
     * list is current at that moment.
     */
    public final int i;

    public ImagePreviewListener(AnswerTask setCategoryDialog, int i, int condition) {
        this.condition = condition;
        this.setCategoryDialog = setCategoryDialog;
        this.i = i;
    }

    @Override
    public final void onClick(View v) {
        final Dialog dialogP = new Dialog(this.setCategoryDialog.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialogP.setContentView(R.layout.image_preview);
        dialogP.setCanceledOnTouchOutside(true);
        dialogP.setCancelable(true);

        ImageView backArrow = (ImageView) dialogP.findViewById(R.id.backarrow);
        TouchImageView imageviewp = (TouchImageView) dialogP.findViewById(R.id.imageview);
        backArrow.setOnClickListener(new ActionClickListener(this, dialogP, condition == 0 ? 5 : 6));
        // The preview uses the PREVIEW cache strategy, not the thumbnail one used in the list,
        // with default_pic as placeholder and error image.
        ImageLoadOptions.applyRaw(Glide.with(setCategoryDialog.activity)
                .load(setCategoryDialog.activity.questions.get(i).imageUrl).placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic), false).diskCacheStrategy(ImageLoadOptions.PREVIEW).into(imageviewp);
        dialogP.show();
    }

}
