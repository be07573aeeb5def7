/*
 * Base for services with one-time setup: each construction bumps core.creationCount, and
 * initialize runs performInitialize at most once, guarded by initialized.
 */
package app.core;

import coil.a_2;

public abstract class InitializableComponent extends BaseService {
    public boolean initialized;

    public InitializableComponent(MeasurementCore measurementCore) {
        super(measurementCore);
        core.creationCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            a_2.w("Not initialized");
        }
    }

    // Returns true when the subclass completes initialization itself.
    public abstract boolean performInitialize();

    public final void initialize() {
        if (!this.initialized) {
            // On false, the base counts the init and sets initialized. On true it sets neither, so
            // the subclass must set initialized or a later call runs again.
            if (!this.performInitialize()) {
                core.initCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        a_2.w("Can't initialize twice");
    }
}
