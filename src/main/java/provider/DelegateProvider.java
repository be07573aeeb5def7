/*
 * Marker Provider subtype for delegates that ScopedProvider memoizes.
 */
package provider;

import javax.inject.Provider;

public interface DelegateProvider extends Provider { }
