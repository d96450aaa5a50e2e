/*
 * Shares the activity's HTML content with the app picked from a list. Text between <tt> and </tt>
 * is set aside while the rest is converted to plain text and normalized, then put back. Leftover
 * entity strings are replaced, a font rule is removed, and the percent codes for &, + and # are
 * decoded before shareToApp gets the ResolveInfo at the clicked row.
 */
package app.notify;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.text.TextNormalizer;

import listeners.NotificationButtonListener;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final NotificationButtonListener holder;
    public final Dialog dialog;

    public ShareItemClickListener(NotificationButtonListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ST_Activity activity = holder.activity;
        String subString = "<tt>";
        String subString2 = "</tt>";
        String object = activity.shareContent;
        String[] arr = null;
        if (object != null && !TextUtils.isEmpty(subString) && !TextUtils.isEmpty(subString2)) {
            int size = object.length();
            if (size == 0) {
                arr = new String[0];
            } else {
                ArrayList<String> matchList = new ArrayList<String>();
                int index = 0;
                // Collects each non-empty <tt> pair; an unclosed opening tag ends the scan. For
                // "x<tt>a</tt><tt></tt>" the list is ["a"]; if no piece is found, arr stays null
                // and the plain path below runs.
                while (index < size - subString2.length()) {
                    int start = object.indexOf(subString, index);
                    if (start < 0) {
                        break;
                    }
                    start += subString.length();
                    index = object.indexOf(subString2, start);
                    if (index < 0) {
                        break;
                    }
                    if (index > start) {
                        matchList.add(object.substring(start, index));
                    }
                    index += subString2.length();
                }
                if (!matchList.isEmpty()) {
                    arr = matchList.toArray(new String[matchList.size()]);
                }
            }
        }
        if (arr != null) {
            Log.e("strrr", "" + arr.length);
            for (int i23 = 0; i23 < arr.length; i23++) {
                // Every occurrence of each piece is swapped for a numbered marker such as
                // ((?))0((?)), so fromHtml and normalize leave it alone.
                object = object.replace(arr[i23], "((?))" + i23 + "((?))");
                Log.e("strrrr1", object);
            }
            String refind = TextNormalizer.normalize(Html.fromHtml(object).toString());
            for (int i23 = 0; i23 < arr.length; i23++) {
                // Each marker is replaced by its piece converted on its own, so "a&lt;b" comes
                // back as "a<b" without normalizing.
                refind = refind.replace("((?))" + i23 + "((?))", Html.fromHtml(arr[i23]).toString());
                Log.e("strrrr2", refind);
            }
            // These entity strings can remain as literal text; &#36; becomes $, and &#8242; and
            // &#39; both become ′.
            for (int i23 = 0; i23 < 3; i23++) {
                String[] symbols = {"&#36;", "&#8242;", "&#39;"};
                String[] targetSymbols = {"$", "′", "′"};
                refind = refind.replace(symbols[i23], targetSymbols[i23]);
            }
            String r3 = "body{font-family: 'Noto Sans Tamil', sans-serif;}";
            refind = refind.replace(r3, "");
            // replaceAll takes regexes, and the replacement "\\+" yields a literal +, so
            // "a%2Bb%23c" becomes "a+b#c".
            ST_Activity.shareToApp(activity, (ResolveInfo) activity.list.get(position), refind.replaceAll("%26", "&").replaceAll("%2B", "\\+").replaceAll("%23", "#"));
        } else {
            // With no pieces set aside, the whole text is converted and normalized, then cleaned
            // the same way.
            String text = TextNormalizer.normalize(Html.fromHtml(object).toString());
            for (int i23 = 0; i23 < 3; i23++) {
                String[] symbols = {"&#36;", "&#8242;", "&#39;"};
                String[] targetSymbols = {"$", "′", "′"};
                text = text.replace(symbols[i23], targetSymbols[i23]);
            }
            String r3 = "body{font-family: 'Noto Sans Tamil', sans-serif;}";
            text = text.replace(r3, "");
            ST_Activity.shareToApp(activity, (ResolveInfo) activity.list.get(position), text.replaceAll("%26", "&").replaceAll("%2B", "\\+").replaceAll("%23", "#"));
        }

        dialog.dismiss();
    }
}
