/*
 * Wraps another descriptor and forwards every query to it except getSerialName, which returns a
 * fixed MutableStateFlow name. Callers therefore see the wrapped element's kind, nullability and
 * children unchanged, under a different serial name.
 */
package app.descriptor;

import com.google.android.gms.internal.auth.p0_2;

public final class StateFlowDescriptor implements ElementDescriptor {

    /**
     * Receives every call except getSerialName. It is not null-checked, so a null delegate fails
     * on the first forwarded call.
     */
    public final ElementDescriptor delegate;

    public StateFlowDescriptor(ElementDescriptor elementDescriptor) {
        this.delegate = elementDescriptor;
    }

    @Override
    public final boolean isNullable() {
        return this.delegate.isNullable();
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final String getSerialName() {
        // The name is constant whatever the delegate, so wrappers around different descriptors
        // report the same serial name.
        return "kotlinx.coroutines.flow.MutableStateFlow";
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override
    public final p0_2 getKind() {
        return this.delegate.getKind();
    }
}
