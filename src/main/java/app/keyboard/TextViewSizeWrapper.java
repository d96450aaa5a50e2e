/*
 * Adapts TextSizeHelper to an AppCompatTextView, passing 2 to the superclass and forwarding both
 * size callbacks to AppCompatTextView's static e and d methods with the wrapped view.
 */
package app.keyboard;

import androidx.appcompat.widget.AppCompatTextView;

import app.panel.TextSizeHelper;

public final class TextViewSizeWrapper extends TextSizeHelper {
    public final AppCompatTextView textView;

    public TextViewSizeWrapper(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, 2);
        textView = appCompatTextView;
    }

    @Override
    public final void applyMinTextSize(int i) {
        AppCompatTextView.e(textView, i);
    }

    @Override
    public final void applyTextSizeStep(int i) {
        AppCompatTextView.d(textView, i);
    }
}
