/*
 * Callback pair reporting a keyboard index that was changed or removed.
 */
package app.keyboard;

public interface IndexCallback {
 void onIndexChanged(int keyboardIndex);
 void onIndexRemoved(int keyboardIndex);
 }
