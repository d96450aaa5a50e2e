/*
 * Background thread that downloads the text at url and hands it back through a shared array. It
 * stores the text in slot 0, then sends an empty message to the given handler; the message carries
 * nothing, so the receiver must read the array.
 */
package app.notify;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public final class PageFetchThread extends Thread {

    public final Handler handler;
    public final String url;
    public final String[] result;

    public PageFetchThread(String url, String[] result, ResultHandler handler) {
        super();
        this.url = url;
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void run() {
        StringBuffer sbr = new StringBuffer("");
        String s = null;
        BufferedReader in = null;
        try {
            URL url = null;
            url = new URL(this.url);
            in = new BufferedReader(new InputStreamReader(url.openStream()));

            // Blank lines are dropped and no line breaks are added, so the lines "a", "", "b"
            // become "ab".
            while ((s = in.readLine()) != null) {
                if (s.trim().length() != 0) {
                    sbr.append(s);
                }
                System.out.println("linkkkk : " + sbr.toString());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            System.out.println("linkkkk : " + ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        // On an IO failure, whatever was read so far, possibly "", is stored and the handler is
        // still signalled.
        result[0] = sbr.toString();
        System.out.println("linkkk=== " + Html.fromHtml(result[0]));
        System.out.println("linkkk123=== " + result[0]);

        Message msg = new Message();
        msg.obj = sbr.toString();
        handler.sendEmptyMessage(0);
    }
}
