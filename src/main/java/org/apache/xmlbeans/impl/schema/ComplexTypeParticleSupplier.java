/*
 * Reads one content-model particle from the captured ComplexType only when get is called. Kind 0
 * reads getAll, 1 reads getSequence, 2 reads getChoice, and any other value reads getGroup.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class ComplexTypeParticleSupplier implements Supplier {

    public final int kind;
    public final ComplexType ct;

    public ComplexTypeParticleSupplier(ComplexType ct, int kind) {
        this.kind = kind;
        this.ct = ct;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return ct.getAll();
            case 1: return ct.getSequence();
            case 2: return ct.getChoice();
            // A negative or out-of-range kind also lands here, so it reads the group rather than
            // failing.
            default: return ct.getGroup();

        }
    }

}
