/*
 * Handles the yes and no buttons of the delete confirmation that ImagePreviewListener2 builds.
 * Kind 0 closes the dialog, stores the selected item's questionId as the activity's inputText,
 * sets pendingAction to "from_delete" and starts QuestionTask2 with 4. Any other kind only closes
 * the dialog.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;

import model.QuestionItem;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final int kind;
    public final ImagePreviewListener2 host;
    public final Dialog dialog;

    public DeleteConfirmListener(ImagePreviewListener2 previewListener, Dialog dialog, int kind) {
        this.kind = kind;
        host = previewListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                ImagePreviewListener2 previewListener = host;
                Activity_Kelvi_pathil_my_view activity = ((Activity_Kelvi_pathil_my_view) previewListener.owner.activity);
                // The position is taken from the preview listener and read at click time. It must
                // still be a valid index into pendingItems; otherwise get throws
                // IndexOutOfBoundsException.
                Object item = ((Activity_Kelvi_pathil_my_view) previewListener.owner.activity).pendingItems.get(previewListener.position);
                // Concatenating with "" turns the id into its string form, for example 42 becomes
                // "42".
                activity.inputText = "" + ((QuestionItem) item).questionId;
                Activity_Kelvi_pathil_my_view target = ((Activity_Kelvi_pathil_my_view) previewListener.owner.activity);
                // inputText and pendingAction are both written on the activity before the task is
                // created and executed.
                target.pendingAction = "from_delete";
                new QuestionTask2(target, 4).execute(new Void[0]);
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
