/*
 * Holds one named flag with a default and a source, and a read can refresh the cached values of
 * every flag in FlagRegistry.allFlags. Off the main thread, a read walks each registered flag and
 * stores what its source returns into that flag's volatile cachedValue under the shared
 * staticLock, then reads this flag's own source directly. On the main thread it returns only the
 * cached value or the default.
 */
package app.core;

import evaluator.MultiFunction;

import java.util.List;

public final class FlagCache {
    public static final Object staticLock = new Object();
    public final String flagName;
    public final Object defaultValue;
    public final FlagValueSource flagSource;
    public final Object instanceLock = new Object();
    public volatile Object cachedValue = null;

    public FlagCache(String name, Object defaultValue, FlagValueSource source) {
        this.flagName = name;
        this.defaultValue = defaultValue;
        this.flagSource = source;
    }

    public final Object getFlagValue(Object plSupplier) {
        synchronized (this.instanceLock) {
        }

        // A non-null argument wins outright and is returned without touching any cache or source.
        if (plSupplier != null) {
            return plSupplier;
        }

        // Until ConfigSettings.instance exists, only the default is served.
        if (ConfigSettings.instance == null) {
            return this.defaultValue;
        }

        synchronized (staticLock) {
            if (MultiFunction.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // Refresh the cached value of every registered flag.
            for (FlagCache flagCache : (List<FlagCache>) FlagRegistry.allFlags) {
                if (MultiFunction.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object rawValue = null;
                try {
                    FlagValueSource flagSource = flagCache.flagSource;
                    if (flagSource != null) {
                        rawValue = flagSource.get();
                    }
                }
                catch (IllegalStateException e) {
                    // ignore
                }
                // A flag whose source is absent or throws IllegalStateException gets null stored,
                // which later main-thread reads turn into the default.
                synchronized (staticLock) {
                    flagCache.cachedValue = rawValue;
                }
            }
        }
        catch (SecurityException e) {
            // ignore
        }

        // A SecurityException ends the refresh loop partway, leaving later flags with their
        // earlier cached values; the direct read below still runs.
        if (flagSource == null) {
            return this.defaultValue;
        }

        try {
            return flagSource.get();
        }
        catch (SecurityException e) {
            return this.defaultValue;
        }
        catch (IllegalStateException e) {
            return this.defaultValue;
        }
    }
}
