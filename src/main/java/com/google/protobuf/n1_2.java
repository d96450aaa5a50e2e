package com.google.protobuf;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import device.DeviceUtil;

/**
 * Result of the add-nursery photo pick (kind 8): the picked image is shown in the photo slot and
 * copied to the one upload file, which becomes the only file of the form; the pick dialog closes.
 */
public final class n1_2 implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public n1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Activity_Add_Nursery activity = (Activity_Add_Nursery) owner;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri selectedImage = result.getData().getData();
            if (selectedImage != null) {
                activity.filePaths.clear();
                activity.imgOne.setImageURI(selectedImage);
                DeviceUtil.saveUploadImage(selectedImage, activity);
                activity.filePaths.add(new File(activity.getFilesDir() + "/Talretec/Image/Upload_Image_1.webp"));
            }
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }
        }
    }
}
