package com.google.protobuf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

import app.answer.QuestionTask2;
import app.collect.AppUtils;
import app.login.handlers.ItemProcessor;
import app.showcase.AnimatedView;
import app.text.StringUtils;
import app.zenvanor.KaturaiAsyncTask;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import device.DeviceUtil;

/**
 * Result of the add-nursery photo pick (kind 8): the picked image is shown in the photo slot and
 * copied to the one upload file, which becomes the only file of the form; the pick dialog closes.
 * Pull-to-refresh of the essays (kind 5) and of my questions (kind 7); end of a showcase fade-in
 * (kind 9).
 */
public final class MultiCallback implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, Runnable {
    public final Object owner;
    public final int kind;

    public MultiCallback(Object owner, int kind) {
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

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 5: {
                Activity_Katurai_all_view a = (Activity_Katurai_all_view) owner;
                if (AppUtils.isNetworkAvailable(a)) {
                    a.lastId = "0";
                    a.listStory.removeFooterView(a.footerView);
                    new KaturaiAsyncTask(a).execute();
                } else {
                    a.swiperefresh.setRefreshing(false);
                    AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
            default: {
                Activity_Kelvi_pathil_my_view a = (Activity_Kelvi_pathil_my_view) owner;
                if (!a.prefs.getString(a, "user_id").equals("")) {
                    if (AppUtils.isNetworkAvailable(a)) {
                        a.lastId = "0";
                        a.adapter = null;
                        a.storyList.setAdapter(null);
                        a.storyList.removeFooterView(a.footerView);
                        new QuestionTask2(a, (StringUtils) null).execute();
                    } else {
                        a.swipeRefresh.setRefreshing(false);
                        a.storyList.removeFooterView(a.footerView);
                        AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else {
                    a.swipeRefresh.setRefreshing(false);
                    a.storyList.setVisibility(View.GONE);
                    a.noMsgText.setVisibility(View.VISIBLE);
                    a.noMsgText.setText("தங்களின் மரம் சார்ந்த சந்தேகங்களை புகைப்படங்களுடன் பதிவு செய்ய (+) பொத்தானை அழுத்தவும்");
                }
                break;
            }
        }
    }

    @Override
    public final void run() {
        AnimatedView a = (AnimatedView) owner;
        a.setVisibility(View.VISIBLE);
        for (Object listener : a.pending) {
            ItemProcessor.process(listener);
        }
    }
}
