/*
 * Handles clicks in one of two ways, chosen by mode. Modes 0 and 1 check a feedback EditText held
 * in view, hide the keyboard and start a BackgroundJobThread paired with an ActivityHolder on the
 * current looper. They then show a confirming toast and dismiss the Dialog stored in target, and
 * they differ only in the holder code (3 or 4) and the job mode (1 or 2). Any other mode finds a
 * method named by methodName on the view's context chain, caches it in target and its owner in
 * context, and invokes it with the clicked view on each click.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.panel.ViewUtils;
import app.panel.ActivityHolder;
import app.collect.AppUtils;

import com.facebook.ads.internal.dynamicloading.BackgroundJobThread;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final Object methodName;
    /**
     * Holds the Dialog in modes 0 and 1. In the reflective mode it holds the resolved Method, and
     * it is null until the first click.
     */
    public Object target;
    /**
     * Holds the activity in modes 0 and 1. In the reflective mode it is null until the first click
     * sets it to the Context that declares the method.
     */
    public Context context;

    /**
     * Parameters are stored crosswise: the methodName EditText becomes the view field and view2
     * becomes the methodName field, so the branches read the first EditText as the feedback text.
     * Mode is expected to be 0 or 1, because the default branch casts target to Method.
     */
    public ButtonClickListener(MainActivity view, EditText methodName, EditText view2, Dialog scan, int mode) {
        this.mode = mode;
        context = view;
        this.view = methodName;
        this.methodName = view2;
        this.target = scan;
    }

    /**
     * Used for the reflective path. Here target and context stay null, which is what makes the
     * first click perform the lookup.
     */
    public ButtonClickListener(View view, String onClickValue) {
        mode = 2;
        this.view = view;
        this.methodName = onClickValue;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;

        switch (mode) {
            case 0:
                EditText text;
                MainActivity activity;
                text = (EditText) this.view;
                // An empty text shows a prompt toast and sends nothing. A missing network
                // connection shows a connectivity toast instead.
                if (ViewUtils.textEquals(text, "")) {
                    activity = (MainActivity) this.context;
                    AppUtils.showContextToast(activity, "கருத்துக்களை பதிவிடவும்");
                    return;
                } else if (!AppUtils.isNetworkAvailable((MainActivity) this.context)) {
                    activity = (MainActivity) this.context;
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                } else {
                    Object inputService = ((MainActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                    ((InputMethodManager) inputService).hideSoftInputFromWindow(text.getWindowToken(), 0);
                    // The keyboard is hidden first, then the network is checked a second time.
                    // Only when it still holds is the job started and the dialog dismissed;
                    // otherwise the dialog stays open.
                    if (AppUtils.isNetworkAvailable((MainActivity) context)) {
                        // The holder is bound to Looper.myLooper(), the looper of the thread
                        // handling the click, and is passed to the job together with this
                        // listener. Mode 1 passes 4 and 2 in place of 3 and 1.
                        ActivityHolder feedbackHandler = new ActivityHolder(this, Looper.myLooper(), 3);
                        new BackgroundJobThread(this, feedbackHandler, 1).start();
                        activity = (MainActivity) context;
                        // The thanks toast appears as soon as the thread starts, without waiting
                        // for any result from it.
                        AppUtils.showContextToast(activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                        ((Dialog) target).dismiss();
                    } else {
                        activity = (MainActivity) context;
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }

                    return;
                }

            // Same flow as case 0, except that the holder and the job receive the values 4 and 2.
            case 1:
                EditText editText;
                MainActivity mainActivity;
                editText = (EditText) this.view;
                if (ViewUtils.textEquals(editText, "")) {
                    mainActivity = (MainActivity) context;
                    AppUtils.showContextToast(mainActivity, "கருத்துக்களை பதிவிடவும்");
                } else {
                    if (!AppUtils.isNetworkAvailable((MainActivity) context)) {
                        mainActivity = (MainActivity) context;
                        AppUtils.showContextToast(mainActivity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    } else {
                        ((InputMethodManager) ((MainActivity) context).getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(editText.getWindowToken(), 0);

                        if (AppUtils.isNetworkAvailable((MainActivity) context)) {
                            new BackgroundJobThread(this, new ActivityHolder(this, Looper.myLooper(), 4), 2).start();
                            AppUtils.showContextToast((MainActivity) context, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                            ((Dialog) target).dismiss();
                        } else {
                            AppUtils.showContextToast((MainActivity) context, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                        }

                    }
                }

                return;

            default:
                // Resolves the android:onClick method by name along the view's context chain, then invokes it.
                Method mMethod = (Method) target;

                // A null target means no lookup has happened yet. Later clicks skip straight to
                // the invoke below.
                if (mMethod == null) {
                    Context context = this.view.getContext();
                    Method method = null;

                    while (context != null) {
                        try {
                            // Restricted contexts are skipped without a lookup.
                            if (!context.isRestricted()) {
                                // getMethod finds only public methods, inherited ones included,
                                // that take a single View. A miss throws NoSuchMethodException,
                                // which is ignored so the walk moves on.
                                method = context.getClass().getMethod((String) methodName, View.class);
                                if (method != null) {
                                    target = method;
                                    this.context = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                        }

                        // Each ContextWrapper is unwrapped to its base, and any other Context ends
                        // the walk. Example: a method declared on an activity whose view context
                        // is a theme wrapper around it is found on the second step.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            context = null;
                        }
                    }

                    // Reaching null means the whole chain was searched without a match. The
                    // message includes the resource entry name only when the view has an id, where
                    // -1 means it has none.
                    if (context == null) {
                        int id = this.view.getId();
                        String idText = id != -1
                                ? " with id '" + this.view.getContext().getResources().getResourceEntryName(id) + "'" : "";
                        throw new IllegalStateException("Could not find method " + (String) methodName
                                + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                                + String.valueOf(this.view.getClass()) + idText);
                    }
                }
                // invoke uses the context field set during the lookup, because the local of the
                // same name exists only inside the block above. Access and target exceptions are
                // rethrown as IllegalStateException with the cause attached.
                try {
                    ((Method) target).invoke(context, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }

    }

}
