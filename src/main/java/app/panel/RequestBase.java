/*
 * Each method casts the two public slots to the types it expects, so only methods that fit the
 * constructor's layout can be called, and the others throw ClassCastException. Header methods work
 * on the list inside an rc.n_2 group. They scan it in insertion order and match names
 * case-insensitively. registerReceiver and unregisterReceiver pair up through headergroup, which
 * holds the live receiver or null, while params stays the host. The int constructor leaves both
 * slots null, so removeSignal and isSameState need them assigned from outside first.
 */
package app.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.k1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * Shared base whose two slots hold, depending on the constructor used, a header list and
 * parameters, a broadcast receiver and its host, an operation and its signal, or a context and
 * a data class for the loader factory.
 */
public abstract class RequestBase implements m2.x_2, wb.h_2 {
    public Object headergroup;
    public Object params;

    /**
     * Starts with an empty header group; params stays null until getParams creates defaults or
     * setParams supplies them.
     */
    public RequestBase() {
        this.headergroup = new rc.n_2();
        this.params = null;
    }

    /**
     * Always appends, so adding a name twice keeps both entries; setKeepAliveHeader is the only
     * shown method that replaces instead.
     */
    public final void addHeader(String name, String value) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        rc.a_2 header = new rc.a_2(name, value);
        headerGroup.a.add(header);
    }

    /**
     * A null header is dropped without error.
     */
    public final void addHeaderItem(wb.a_2 header) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        if (header != null) {
            headerGroup.a.add(header);
        }
    }

    public final void unregisterReceiver() {
        Object receiver = this.headergroup;
        if (receiver != null) {
            try {
                ((p0_2) this.params).t.unregisterReceiver((BroadcastReceiver) receiver);
            } catch (IllegalArgumentException e) {
                // The receiver was not registered.
            }
            // Clearing the slot after any attempt means the next registerReceiver builds a new
            // receiver rather than reusing this one.
            this.headergroup = null;
        }
    }

    public final void removeSignal() {
        k1_2 operation = (k1_2) this.headergroup;
        g0.g_2 signal = (g0.g_2) this.params;
        Set signals = operation.e_3;
        // Completes the operation once its last signal is gone.
        if (signals.remove(signal) && signals.isEmpty()) {
            operation.b();
        }
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getMode();

    public abstract void onReceiverReady();

    /**
     * Returns on the first match; for example "content-type" matches a stored "Content-Type".
     */
    public final boolean containsHeader(String name) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        int index = 0;
        while (true) {
            if (index >= headerGroup.a.size()) {
                return false;
            }
            if (((wb.a_2) headerGroup.a.get(index)).getName().equalsIgnoreCase(name)) {
                break;
            }
            index++;
        }
        return true;
    }

    public final wb.a_2[] getHeaders() {
        ArrayList list = ((rc.n_2) this.headergroup).a;
        // Copies into a new array in insertion order; an empty group yields a zero-length array.
        return (wb.a_2[]) list.toArray(new wb.a_2[list.size()]);
    }

    /**
     * Only the earliest matching header is returned, or null when none matches.
     */
    public final wb.a_2 getHeader(String name) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        int index = 0;
        while (true) {
            if (!(index < headerGroup.a.size())) {
                return null;
            }
            wb.a_2 header = (wb.a_2) headerGroup.a.get(index);
            if (header.getName().equalsIgnoreCase(name)) {
                return header;
            }
            index++;
        }
    }

    /**
     * Collects every match in insertion order; no match gives an empty array rather than null.
     */
    public final wb.a_2[] getHeadersNamed(String name) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < headerGroup.a.size(); index++) {
            wb.a_2 header = (wb.a_2) headerGroup.a.get(index);
            if (header.getName().equalsIgnoreCase(name)) {
                arrayList.add(header);
            }
        }
        return (wb.a_2[]) arrayList.toArray(new wb.a_2[arrayList.size()]);
    }

    /**
     * Creates an sc.b_2 on the first call and returns that same object afterwards until setParams
     * replaces it.
     */
    public final sc.a_2 getParams() {
        if (this.params == null) {
            this.params = new sc.b_2();
        }
        return (sc.a_2) this.params;
    }

    public final rc.h_2 headerIterator(String name) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        // Hands over the group's own list, not a copy.
        return new rc.h_2(name, headerGroup.a);
    }

    /**
     * True when the view state from e_2.a equals the operation's a field; when they differ, true
     * unless either is 2. For example, 0 against 1 gives true, and 1 against 2 gives false.
     */
    public final boolean isSameState() {
        View view = ((k1_2) this.headergroup).c.S;
        int viewState = com.bumptech.glide.e_2.a(view);
        int finalState = ((k1_2) this.headergroup).a;
        if (viewState != finalState) {
            return (viewState == 2 || finalState == 2) ? false : true;
        }
        return true;
    }

    @Override
    public final m2.w_2 u(m2.b0_2 multiFactory) {
        // Asks the factory for two loaders, one for File and one for Uri, both keyed by the data
        // class, and wraps them with the context; needs the context and class constructor.
        return new n2.d_2((Context) this.headergroup, multiFactory.c(File.class, (Class) this.params), multiFactory.c(Uri.class, (Class) this.params), (Class) this.params);
    }

    /**
     * Replaces the first header whose name matches, ignoring case, or appends when none does;
     * later duplicates with that name stay in the list.
     */
    public final void setKeepAliveHeader() {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        rc.a_2 header = new rc.a_2("Proxy-Connection", "Keep-Alive");
        int index = 0;
        while (true) {
            if (index >= headerGroup.a.size()) {
                headerGroup.a.add(header);
                break;
            } else if (((wb.a_2) headerGroup.a.get(index)).getName().equalsIgnoreCase(header.a)) {
                headerGroup.a.set(index, header);
                break;
            } else {
                index++;
            }
        }
    }

    public final void setHeaders(wb.a_2[] headerArr) {
        rc.n_2 headerGroup = (rc.n_2) this.headergroup;
        // Clearing first means a null array leaves the group empty; entries are added as given,
        // null ones included.
        headerGroup.a.clear();
        if (headerArr != null) {
            for (int index = 0; index < headerArr.length; index++) {
                headerGroup.a.add(headerArr[index]);
            }
        }
    }

    public final void setParams(sc.a_2 httpParams) {
        // Unlike getParams, null is rejected with IllegalArgumentException rather than replaced by
        // defaults.
        if (httpParams != null) {
            this.params = httpParams;
        } else {
            throw new IllegalArgumentException("HTTP parameters may not be null");
        }
    }

    public final void registerReceiver() {
        // Unregistering first keeps at most one registration, and since it leaves headergroup
        // null, a fresh l0_2 is made each time. A null filter or one with no actions registers
        // nothing and leaves the slot null.
        unregisterReceiver();
        IntentFilter filter = createIntentFilter();
        if (filter != null && filter.countActions() != 0) {
            if (this.headergroup == null) {
                this.headergroup = new l0_2(this, 0);
            }
            ((p0_2) this.params).t.registerReceiver((BroadcastReceiver) this.headergroup, filter);
        }
    }

    /**
     * Leaves both slots null.
     */
    public RequestBase(int mode) {
    }

    public RequestBase(Context context, Class dataClass) {
        this.headergroup = context;
        this.params = dataClass;
    }

    /**
     * headergroup stays null until registerReceiver creates the receiver.
     */
    public RequestBase(p0_2 host) {
        this.params = host;
    }
}
