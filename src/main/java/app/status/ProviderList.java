/*
 * Exposes one static array holding ProviderDefaults.first, then ProviderDefaults.second.
 */
package app.status;

public abstract class ProviderList {
    public static final Provider[] providers = {ProviderDefaults.first, ProviderDefaults.second};
}
