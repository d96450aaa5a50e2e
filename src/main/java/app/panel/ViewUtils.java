package app.panel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.PrintStream;

public final class ViewUtils {

	/** Moves from start by ratio of the way to end: base + ratio * (end - start). */
	public static float lerp(float end, float start, float ratio, float base) {
		return base + ratio * (end - start);
	}

	public static StringBuilder toBuilder(String text) {
		return new StringBuilder(text);
	}

	public static StringBuilder appendLabel(String text, String label) {
		return new StringBuilder(text).append(label);
	}

	public static StringBuilder concat(String prefix, Object value, String suffix) {
		return new StringBuilder(prefix).append(value).append(suffix);
	}

	public static String ellipsize(String text, String more) {
		return text + more;
	}

	// Debug lines: the label with the value appended, printed to out.
	public static void appendAndPrint(StringBuilder label, Object value, PrintStream out) {
		out.println(label.append(value).toString());
	}

	public static void printLog(StringBuilder label, Object value, PrintStream out) {
		appendAndPrint(label, value, out);
	}

	public static void printLine(StringBuilder label, Object value, PrintStream out) {
		appendAndPrint(label, value, out);
	}

	public static void printPosition(StringBuilder label, Object value, PrintStream out) {
		appendAndPrint(label, value, out);
	}

	public static void printValue(StringBuilder label, Object value, PrintStream out) {
		appendAndPrint(label, value, out);
	}

	public static void logError(Exception e, StringBuilder label, String tag) {
		Log.e(tag, label.append(e.getMessage()).toString());
	}

	public static void logException(Exception e, StringBuilder label, String tag) {
		logError(e, label, tag);
	}

	public static void logJsonError(Exception e, StringBuilder label, String tag) {
		logError(e, label, tag);
	}

	// Text checks on input fields: equal to, or containing, the given text.
	public static boolean textEquals(TextView view, String text) {
		return view.getText().toString().equals(text);
	}

	public static boolean isBlank(TextView view, String text) {
		return view.getText().toString().trim().equals(text);
	}

	public static boolean isEmpty(TextView view, String text) {
		return isBlank(view, text);
	}

	public static boolean isEmptyInput(TextView view, String text) {
		return isBlank(view, text);
	}

	public static boolean textContains(TextView view, String text) {
		return view.getText().toString().contains(text);
	}

	public static boolean containsText(TextView view, String text) {
		return textContains(view, text);
	}

	public static boolean containsChar(TextView view, String text) {
		return textContains(view, text);
	}

	// Glide requests: memory cache skipped or kept.
	public static <T extends BaseRequestOptions<T>> T applyFlag(T request, boolean skipMemoryCache) {
		return request.skipMemoryCache(skipMemoryCache);
	}

	public static <T extends BaseRequestOptions<T>> T applyCacheFlag(T request, boolean skipMemoryCache) {
		return applyFlag(request, skipMemoryCache);
	}

	public static <T extends BaseRequestOptions<T>> T setSkipMemoryCache(T request, boolean skipMemoryCache) {
		return applyFlag(request, skipMemoryCache);
	}

	public static <T extends BaseRequestOptions<T>> T configure(T request, boolean skipMemoryCache) {
		return applyFlag(request, skipMemoryCache);
	}

	public static <T extends BaseRequestOptions<T>> T setupImage(T request, boolean skipMemoryCache) {
		return applyFlag(request, skipMemoryCache);
	}

	public static <T extends BaseRequestOptions<T>> T applyOptions(T request, boolean skipMemoryCache) {
		return applyFlag(request, skipMemoryCache);
	}

	// Dialog set-up: the window gets a background of the given colour, outside touches are
	// allowed or not, and the view with the given id is returned.
	public static View findView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		window.setBackgroundDrawable(new ColorDrawable(color));
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		return dialog.findViewById(id);
	}

	public static View setupDialog(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View setUpDialog(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View setupDialogView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View setupDialogWindow(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View createDialogView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View findDialogView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View getCloseView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View getDialogCloseView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View prepareDialog(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	public static View prepareDialogView(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside, int id) {
		return findView(color, window, dialog, cancelOnTouchOutside, id);
	}

	// Hides the soft keyboard of the dialog's window.
	public static void hideKeyboard(Dialog dialog, InputMethodManager inputManager, int flags) {
		inputManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), flags);
	}

	public static void hideSoftInput(Dialog dialog, InputMethodManager inputManager, int flags) {
		hideKeyboard(dialog, inputManager, flags);
	}

	// Opens the screen with one int extra and closes the current one.
	public static void startScreen(Activity activity, Class<?> target, String key, int value) {
		Intent intent = new Intent(activity, target);
		intent.putExtra(key, value);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void startActivityWithExtra(Activity activity, Class<?> target, String key, int value) {
		startScreen(activity, target, key, value);
	}
}
