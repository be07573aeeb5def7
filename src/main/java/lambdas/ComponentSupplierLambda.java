package lambdas;

import android.content.Context;

import com.braribex.idstudio.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's singleton component on first request; index 7 is the application's
 * supplier, built on the application context.
 */
public final class ComponentSupplierLambda implements ComponentSupplier {
    public final Object captured;
    public final int index;

    public ComponentSupplierLambda(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Object get() {
        return new AppComponent(new ApplicationContextModule((Context) this.captured));
    }
}
