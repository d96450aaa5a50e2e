package events;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;

/**
 * File chooser of the add-event web form: offers the camera (into a new Pictures file) and the
 * gallery; the pick comes back in Web_Activity_training.onActivityResult with request code 1.
 */
public final class KaturaiUploadTask extends WebChromeClient {
    public final Web_Activity_training activity;

    public KaturaiUploadTask(Web_Activity_training activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (activity.mUploadMessage != null) {
            activity.mUploadMessage.onReceiveValue(null);
        }
        activity.mUploadMessage = filePathCallback;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File photo = Web_Activity_training.createImageFile(activity);
            activity.cam_file_data = "file:" + photo.getAbsolutePath();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        } catch (IOException e) {
            activity.cam_file_data = null;
            cameraIntent = null;
        }
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntent != null ? new Intent[]{cameraIntent} : new Intent[0]);
        activity.startActivityForResult(chooser, 1);
        return true;
    }
}
