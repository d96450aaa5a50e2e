/*
 * Holds a single shared AnalyticsStore, created when this class is first initialized.
 */
package app.registry;

import app.stores.AnalyticsStore;

public abstract class AnalyticsStoreHolder
{
    public static final AnalyticsStore analyticsStore = new AnalyticsStore();
}
