/*
 * Groups static helpers that share no state apart from two dialog fields. The helpers cover URI
 * rebuilding and resolving, device and package details, custom toasts, opening links, polygon
 * bounds, atomic request counting, service provider loading, view measuring, loading and progress
 * dialogs, connectivity checks, closing HTTP entity streams, ad setup, and coroutine helpers.
 * showLoadingDialog and dismissLoadingDialog meet through the static loadingDialog field, and
 * showProgressDialog leaves its dialog in progressDialog. rebuildUri sends its path through
 * normalizePath and then passes the parts to buildUri. loadBannerAd expects initAds to have run
 * first.
 */
package app.collect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import coroutines.CoroutineDispatcher;
import coroutines.Job;
import coroutines.JobCancellationException;
import coroutines.JobKey;
import coroutines.ShareRequest;

import app.api.BannerAdListener;
import app.context.Continuation;
import app.context.ContinuationInterceptor;
import app.context.ContinuationInterceptorKey;
import app.context.CoroutineContext;
import app.login.handlers.ItemProcessor;
import app.panel.ViewUtils;
import net.jalvovia.HttpEntity;
import net.jalvovia.HttpHost;
import net.params.HttpParams;

import jvm.ClassReference;
import lambda.Lambda;
import reflect.KClass;

import function.Function;
import function.FunctionBase;
import function.KelviInfoClickListener;

import suspend.ContinuationImpl;
import suspend.SuspendLambda;

import kotlinx.coroutines.internal.DispatchedContinuation;

import filter.Filter;

import customtabs.CustomTabsConnection;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import ordering.ProviderComparator;

import device.DeviceUtil;
import common.RequestQueue;
import app.text.StringUtils;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Stack;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

public abstract class AppUtils {

    /**
     * Holds the last dialog built by showProgressDialog; each call replaces it.
     */
    public static ProgressDialog progressDialog;


    /**
     * With a host, its scheme, name and port take the place of the URI's own; with a null host the
     * result has only path, query and fragment, so it is relative. A true z10 drops the fragment.
     * The raw, still-encoded path and query are passed on, so the escapes they contain are kept.
     */
    public static URI rebuildUri(URI uri, HttpHost httpHost, boolean z10) throws URISyntaxException {
        return httpHost != null ? buildUri(httpHost.schemeName, httpHost.hostname, httpHost.port, normalizePath(uri.getRawPath()), uri.getRawQuery(), z10 ? null : uri.getRawFragment()) : buildUri(null, null, -1, normalizePath(uri.getRawPath()), uri.getRawQuery(), z10 ? null : uri.getRawFragment());
    }

    /**
     * Collapses a run of leading slashes to one: "///a/b" counts i10 = 3 and returns substring(2)
     * = "/a/b". Both "a/b" and "/a" come back unchanged, and null stays null.
     */
    public static String normalizePath(String str) {
        if (str == null) {
            return null;
        }
        int i10 = 0;
        while (i10 < str.length() && str.charAt(i10) == '/') {
            i10++;
        }
        return i10 > 1 ? str.substring(i10 - 1) : str;
    }

    public static URI buildUri(String str, String str2, int i10, String str3, String str4, String str5) throws URISyntaxException {
        StringBuilder sb = new StringBuilder();
        if (str2 != null) {
            if (str != null) {
                sb.append(str);
                sb.append("://");
            }
            sb.append(str2);
            if (i10 > 0) {
                sb.append(':');
                sb.append(i10);
            }
        }
        if (str3 == null || !str3.startsWith("/")) {
            sb.append('/');
        }
        if (str3 != null) {
            sb.append(str3);
        }
        if (str4 != null) {
            sb.append('?');
            sb.append(str4);
        }
        if (str5 != null) {
            sb.append('#');
            sb.append(str5);
        }
        return new URI(sb.toString());
    }


    public static URI resolveUri(URI uri, URI uri2) {
        URI keepBaseURI;
        if (uri2.toString().startsWith("?")) {
            String obj = uri.toString();
            return URI.create(ViewUtils.toBuilder(obj.indexOf('?') > -1 ? obj.substring(0, obj.indexOf('?')) : obj).append(uri2.toString()).toString());
        }
        boolean z10 = uri2.toString().length() == 0;
        URI uri22 = z10 ? URI.create("#") : uri2;
        URI resolve = uri.resolve(uri22);
        if (z10) {
            String uri3 = resolve.toString();
            resolve = URI.create(uri3.substring(0, uri3.indexOf(35)));
        }
        String path = resolve.getPath();
        // Paths without "/." have no dot segments to fold, so they return as resolved.
        if (path == null || path.indexOf("/.") == -1) {
            return resolve;
        }
        // Empty and "." segments are skipped, and ".." pops the previous segment or is dropped at
        // the root. "/a/b/../c/./d" becomes /a/c/d. Because empty segments vanish, a trailing
        // slash and repeated slashes are lost too.
        String[] split = path.split("/");
        Stack stack = new Stack();
        for (String str : split) {
            if (str.length() != 0 && !".".equals(str)) {
                if ("..".equals(str)) {
                    if (!stack.isEmpty()) {
                        stack.pop();
                    }
                } else {
                    stack.push(str);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        Iterator it2 = stack.iterator();
        while (it2.hasNext()) {
            sb.append('/').append((String) it2.next());
        }
        try {
            // The five-argument URI constructor quotes characters that are illegal in each
            // component; a URISyntaxException from it is rethrown as IllegalArgumentException.
            keepBaseURI = new URI(resolve.getScheme(), resolve.getAuthority(), sb.toString(), resolve.getQuery(), resolve.getFragment());
        } catch (URISyntaxException e10) {
            throw new IllegalArgumentException(e10);
        }
        return keepBaseURI;
    }


    public static String getAndroidId(Context c) {
        String android_id = Settings.Secure.getString(c.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }


    /**
     * Joins manufacturer, model, brand and product with '-' separators. The first three are built
     * here, and StringUtils.appendAndBuild gets the builder, the last separator and the product.
     */
    public static String getDeviceName() {
        String model1 = Build.MANUFACTURER;
        String model2 = Build.MODEL;
        String brand = Build.BRAND;
        String product = Build.PRODUCT;

        return StringUtils.appendAndBuild(new StringBuilder().append(model1).append("-").append(model2).append("-").append(brand), "-", product);
    }


    /**
     * Inflates R.layout.toast_layout, sets the message into its R.id.text view, and shows it as a
     * long toast centred vertically. The layout is inflated without a parent, so the view gets no
     * layout params from a root.
     */
    public static void showActivityToast(AppCompatActivity context, String name) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_layout, null);

        TextView text = layout.findViewById(R.id.text);
        text.setText(name);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Uses the platform's standard toast look, short duration, centred on both axes.
     */
    public static void showCenteredToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Uses the same custom layout as showActivityToast, but leaves the toast at its default
     * gravity.
     */
    public static void showContextToast(Context context, String name) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_layout, null);

        TextView text = layout.findViewById(R.id.text);
        text.setText(name);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Builds a VIEW intent that carries the custom-tabs session extra with a null binder, an exit
     * animation and the instant-apps flag, and starts it. If anything in that path throws, a plain
     * VIEW intent in the BROWSABLE category is started for the same URL. That fallback call is not
     * guarded, so its own failure propagates.
     */
    public static void openCustomTab(ST_Activity context, String url) {

        Intent intent;
        try {

            intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);

            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .toBundle());
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setData(Uri.parse(url));
            Object customTabsConnection = CustomTabsConnection.INSTANCE;
            ContextCompat.startActivity(context, intent, null);
        } catch (Exception e) {
            e.printStackTrace();
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Lists the four corners as x,y pairs clockwise from top-left: left-top, right-top,
     * right-bottom, left-bottom, 8 floats in all.
     */
    public static float[] boundsToArray(RectF src) {
        return new float[]{src.left, src.top, src.right, src.top, src.right, src.bottom, src.left, src.bottom};
    }

    /**
     * Starts from an inverted infinite rectangle, so the first point sets all four edges.
     */
    public static RectF boundsOf(float[] vertices) {
        RectF bounds = new RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        // Reads pairs (vertices[i-1], vertices[i]); an odd trailing value is ignored. [0.04, 1.26,
        // 3.0, -2.0] rounds to (0.0, 1.3) and (3.0, -2.0), giving left 0, top -2, right 3, bottom
        // 1.3.
        for (int i = 1; i < vertices.length; i += 2) {
            float px = Math.round(vertices[i - 1] * 10) / 10f; //round to one decimal place
            float py = Math.round(vertices[i] * 10) / 10f;

            bounds.left = Math.min(px, bounds.left);
            bounds.top = Math.min(py, bounds.top);
            bounds.right = Math.max(px, bounds.right);
            bounds.bottom = Math.max(py, bounds.bottom);
        }

        // With no points the edges are still the infinities, and sort swaps them so that left ≤
        // right and top ≤ bottom.
        bounds.sort();

        return bounds;
    }


    /**
     * Clamps to Long.MAX_VALUE when the sum comes out negative, as it does when two large positive
     * counts wrap around.
     */
    public static long addSaturated(final long a, final long b) {
        long naiveSum = a + b;
        return naiveSum < 0L ? Long.MAX_VALUE : naiveSum;
    }

    /**
     * Adds n to a requested count with a compare-and-set retry loop and returns the value seen
     * before the add. For r = 5 and n = 3 it stores 8 and returns 5. Long.MAX_VALUE stands for an
     * unbounded count and is left as is.
     */
    public static long addRequestedCapped(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return r;
            }
            long u = addSaturated(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Takes n off a requested count unless it is Long.MAX_VALUE. If the result would drop below
     * zero, say r = 2 and n = 5 giving -3, an IllegalStateException is handed to
     * RequestQueue.handleError and 0 is stored instead. The loop retries whenever another thread
     * changed the value in between.
     */
    public static void subtractRequested(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                break;
            }
            long u = r - n;
            if (u < 0) {
                String str = ItemProcessor.formatMessage("More produced than requested: ", u);
                IllegalStateException illegalStateException = new IllegalStateException(str);
                RequestQueue.handleError(illegalStateException);
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                break;
            }
        }
    }

    /**
     * Reads this app's own package info with no flags and returns its version code.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionCode;
    }

    /**
     * Same lookup as getVersionCode, returning the version name string.
     */
    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }


    /**
     * Loads every implementation of service, keeps those filter accepts, and returns them
     * unmodifiable, sorted by the reverse of ProviderComparator. Whether android.app.Application
     * can be loaded through loader decides how providers are found.
     */
    public static <T> List<T> loadProviders(final Class<T> service, List<Class<?>> providers, ClassLoader loader, Filter filter) {
        Iterable<T> providersIterable = null;
        try {
            // initialize is false, so the probe class is only looked up, not run.
            Class.forName("android.app.Application", false, loader);
        } catch (Exception err) {
            // Off Android, ServiceLoader with the given loader is tried first; if it finds
            // nothing, ServiceLoader.load(service) without a loader is used. ServiceLoader
            // instantiates lazily, so a broken provider fails later, during the filter loop.
            ServiceLoader<T> serviceLoader = ServiceLoader.load(service, loader);
            if (!serviceLoader.iterator().hasNext()) {
                serviceLoader = ServiceLoader.load(service);
            }
            providersIterable = serviceLoader;
        }
        // On Android the given provider classes are instantiated directly
        if (providersIterable == null) {
            List<T> instances = new ArrayList<>();
            for (Class<?> provider : providers) {
                T instance = null;
                try {
                    // Each listed class needs a public no-argument constructor. A class that is
                    // not a subtype of service fails asSubclass with ClassCastException and is
                    // skipped; any other failure becomes a ServiceConfigurationError naming the
                    // class.
                    instance = provider.asSubclass(service).getConstructor().newInstance();
                } catch (final ClassCastException ignore) {
                } catch (Throwable t) {
                    throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s", provider.getName(), t), t);
                }
                if (instance != null) {
                    instances.add(instance);
                }
            }
            providersIterable = instances;
        }
        List<T> providersList = new ArrayList<>();
        for (T provider : providersIterable) {
            if (!filter.accepts(provider)) {
                continue;
            }
            providersList.add(provider);
        }
        // reverseOrder flips ProviderComparator, so the providers it ranks highest come first.
        Collections.sort(providersList, Collections.<T>reverseOrder(new ProviderComparator(filter, 5)));
        return Collections.unmodifiableList(providersList);
    }

    /**
     * The two mode arguments are View.MeasureSpec modes, each joined with its size to form the
     * spec passed to measure. The view's measured size is passed to d_2.B before and after
     * measuring.
     */
    public static void measureView(View view, int viewWidth, int viewHeight, int widthMeasureSpec, int heightMeasureSpec) {
        com.bumptech.glide.d_2.B("\tdesired (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());

        // A gone view is measured as 0x0
        if (view.getVisibility() == View.GONE) {
            viewWidth = viewHeight = 0;
        }

        view.measure(
                View.MeasureSpec.makeMeasureSpec(viewWidth, widthMeasureSpec),
                View.MeasureSpec.makeMeasureSpec(viewHeight, heightMeasureSpec));

        com.bumptech.glide.d_2.B("\tactual (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * AT_MOST on both axes makes the sizes upper bounds that the view may fall short of.
     */
    public static void measureViewDefault(View view, int viewWidth, int viewHeight) {
        measureView(view, viewWidth, viewHeight, View.MeasureSpec.AT_MOST,
                View.MeasureSpec.AT_MOST);
    }


    /**
     * The dialog is full-screen and translucent, and neither an outside touch nor back cancels it,
     * so only dismissLoadingDialog closes it. The reference goes into the static field that
     * dismissLoadingDialog reads; a second call replaces it, and the earlier dialog can then no
     * longer be reached through that field.
     */
    public static void showLoadingDialog(AppCompatActivity context) {
        View content = context.getLayoutInflater().inflate(R.layout.loading_dialog, null);

        loadingDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(content);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * A Long stored under http.conn-manager.timeout wins. Otherwise the value comes from
     * getLongParameter for http.connection.timeout, called with 0. A null params object is
     * rejected with IllegalArgumentException.
     */
    public static long getConnectionTimeout(final HttpParams params) {
        if (params == null) {
            throw new IllegalArgumentException("HTTP parameters may not be null");
        }
        Long timeout = (Long) params.getParameter("http.conn-manager.timeout");
        if (timeout != null) {
            return timeout.longValue();
        } else {
            return params.getLongParameter(0, "http.connection.timeout");
        }

    }


    /**
     * Does nothing when no loading dialog was ever shown. An exception from dismiss is printed
     * rather than thrown, and the field is not cleared.
     */
    public static void dismissLoadingDialog() {

        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                System.out.println("loadingDialogdismiss Exception : " + e);
            }

        }
    }


    /**
     * Written by showLoadingDialog and read by dismissLoadingDialog.
     */
    public static Dialog loadingDialog;

    /**
     * Builds and configures the dialog but does not show it; the caller calls show on the returned
     * dialog. aBoolean is unboxed, so null fails there.
     */
    public static ProgressDialog showProgressDialog(Context context, String message, Boolean aBoolean) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(aBoolean);
        return progressDialog;
    }


    /**
     * On API 23 and up the capabilities of the active network are checked; below that, the type of
     * the active NetworkInfo is. Only Wi-Fi or cellular counts, so other transports report false,
     * and no active network or no ConnectivityManager gives false too.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

                return capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            }
        } else {
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                        networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }

        return false;
    }

    /**
     * The entity's content stream is closed. Any failure is rethrown unchecked.
     */
    public static void closeStream(HttpEntity httpEntity) {
        // A null entity or a null content stream leaves nothing to close.
        try {
            if (httpEntity != null) {
                InputStream instream = httpEntity.getContent();
                if (instream != null) {
                    instream.close();
                }
            }
        } catch (Throwable t) {
            // passes checked exceptions on without declaring them
            throw sneakyThrow(t);
        }
    }

    /**
     * The banner fills the parent's width and takes its height from R.dimen.banner_height in
     * pixels. It is attached to linearLayout before loadAd, and the BannerAdListener is set after
     * the load request.
     */
    public static void loadBannerAd(Context applicationContext, String ad_unit_id, LinearLayout linearLayout) {

        System.out.println("load_add_banner is called");
        final MaxAdView adView = new MaxAdView(ad_unit_id, applicationContext);

        final int heightPx = applicationContext.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        linearLayout.addView(adView);
        adView.loadAd();
        adView.setListener(new BannerAdListener());

    }

    /**
     * Initializes the audience-network SDK, then sets the AppLovin mediation provider before
     * starting that SDK, which is the order these calls appear in.
     */
    public static void initAds(Activity context) {
        AudienceNetworkAds.initialize(context);
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context);
    }

    /**
     * Does nothing when the context holds no Job under JobKey.KEY. Any Job found is cast to
     * ShareRequest. A null cause is replaced by a JobCancellationException built from the job's
     * cancellationMessage that refers back to the job.
     */
    public static void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException) {
        Job job = (Job) coroutineContext.get(JobKey.KEY);
        if (job != null) {
            ShareRequest shareRequest = (ShareRequest) job;
            shareRequest.cancelWithCause(cancellationException == null ? new JobCancellationException(shareRequest.cancellationMessage(), null, shareRequest) : cancellationException);
        }
    }

    /**
     * Anything other than a ContinuationImpl is returned as given. A ContinuationImpl caches its
     * result in its intercepted field. On the first call, an interceptor found under
     * ContinuationInterceptorKey.KEY is cast to CoroutineDispatcher and wrapped with the
     * continuation in a DispatchedContinuation; with no interceptor, the continuation itself is
     * cached. Later calls return the cached value.
     */
    public static Continuation intercepted(Continuation continuation) {
        Continuation continuation2;
        DeviceUtil.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                CoroutineContext context = continuationImpl.context;
                DeviceUtil.checkNotNull(context);
                ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(ContinuationInterceptorKey.KEY);
                if (interceptor != null) {
                    continuation2 = new DispatchedContinuation((CoroutineDispatcher) interceptor, continuationImpl);
                } else {
                    continuation2 = continuationImpl;
                }
                continuationImpl.intercepted = continuation2;
                continuation = continuation2;
            }
        }
        return continuation;
    }

    /**
     * Null passes. A Lambda passes only with arity 2, so a Lambda of arity 1 throws. A non-Lambda
     * that is a FunctionBase or a Function throws, and anything else passes. The
     * ClassCastException is logged through DeviceUtil.logError before it is thrown.
     */
    public static void checkFunctionType(KelviInfoClickListener function) {
        if (function != null && ((function instanceof Lambda) ? ((Lambda) function).getArity() != 2 : (function instanceof FunctionBase) || (function instanceof Function))) {
            String name = function.getClass().getName().concat(" cannot be cast to kotlin.jvm.functions.Function2");
            ClassCastException e10 = new ClassCastException(name);
            DeviceUtil.logError(AppUtils.class.getName(), e10);
            throw e10;
        }
    }

    /**
     * The listener must be a SuspendLambda. The continuation that create builds from obj and
     * completion is returned, and nothing here resumes it.
     */
    public static Continuation startCoroutine(Object obj, Continuation completion, KelviInfoClickListener kelviInfoClickListener) {
        DeviceUtil.checkNotNullParameter(completion, "completion");
        SuspendLambda suspendLambda = (SuspendLambda) kelviInfoClickListener;
        return suspendLambda.create(obj, completion);
    }

    public static void checkNotNullReturn(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
    /**
     * The KClass must be a ClassReference. A primitive class is mapped to its box by name, so
     * int.class gives Integer.class and void gives Void.class; non-primitive classes come back
     * unchanged.
     */
    public static final Class toWrapperClass(KClass kClass) {
        DeviceUtil.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassReference) kClass).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
        }
        return javaClass;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so the original
     * Throwable is thrown unchanged whatever its type. The RuntimeException return type lets
     * callers write "throw sneakyThrow(t)" so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
