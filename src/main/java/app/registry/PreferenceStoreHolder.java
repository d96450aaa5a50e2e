/*
 * Holds a single shared PreferenceStore, created when this class is first initialized.
 */
package app.registry;

import app.stores.PreferenceStore;

public abstract class PreferenceStoreHolder
{
    public static final PreferenceStore preferenceStore = new PreferenceStore();
}
