/*
 * Holds a single shared SessionStore, created when this class is first initialized.
 */
package app.registry;

import app.stores.SessionStore;

public abstract class SessionStoreHolder
{
    public static final SessionStore sessionStore = new SessionStore();
}
