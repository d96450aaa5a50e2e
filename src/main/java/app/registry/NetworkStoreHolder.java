/*
 * Holds a single shared NetworkStore, created when this class is first initialized.
 */
package app.registry;

import app.stores.NetworkStore;

public abstract class NetworkStoreHolder
{
    public static final NetworkStore networkStore = new NetworkStore();
}
