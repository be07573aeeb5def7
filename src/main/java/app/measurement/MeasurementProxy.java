/*
 * Wraps one MeasurementService given to the constructor and forwards each overridden call to it
 * with the same arguments, returning whatever the wrapped service returns. The proxy keeps no
 * state beyond that single reference, so results, side effects and null handling all come from the
 * wrapped service. Because the class and its methods are final, no subclass can intercept the
 * forwarded calls.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.core.MeasurementService;

/**
 * Forwards every call to a wrapped {@link MeasurementService}.
 */
public final class MeasurementProxy extends BaseMeasurement {
    /**
     * Set once in the constructor without a null check, so a null service is stored and every
     * forwarded call would then throw NullPointerException.
     */
    public final MeasurementService delegate;

    @Override
    public final void sendBundle(String first, String second, Bundle bundle) {
        delegate.sendBundle(first, second, bundle);
    }

    @Override
    public final long getLongValue() {
        return delegate.getLongValue();
    }

    @Override
    public final List getList(String first, String second) {
        return delegate.getList(first, second);
    }

    @Override
    public final Map getMap(String first, String second, boolean flag) {
        // The flag is passed through untouched; whatever it selects is decided by the wrapped
        // service.
        return delegate.getMap(first, second, flag);
    }

    @Override
    public final void applyBundle(String first, String second, Bundle bundle) {
        delegate.applyBundle(first, second, bundle);
    }

    @Override
    public final void putBundle(Bundle bundle) {
        delegate.putBundle(bundle);
    }

    public MeasurementProxy(MeasurementService service) {
        delegate = service;
    }

    @Override
    public final int getIntValue(String value) {
        return delegate.getIntValue(value);
    }

    @Override
    public final void open(String value) {
        delegate.open(value);
    }

    @Override
    public final void close(String value) {
        delegate.close(value);
    }

    @Override
    public final String getName() {
        return delegate.getName();
    }

    @Override
    public final String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public final String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public final String getIdentifier() {
        return delegate.getIdentifier();
    }
}
