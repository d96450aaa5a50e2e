/*
 * Marker interface adding nothing to InstanceProvider; ScopedProvider.create accepts it.
 */
package app.di;

import app.inject.InstanceProvider;

public interface ProviderBase extends InstanceProvider {
}
