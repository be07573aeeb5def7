/*
 * Reads one content-model particle from the captured ComplexRestrictionType only when get is
 * called. Kind 0 reads getAll, 1 reads getSequence, 2 reads getChoice, and any other value reads
 * getGroup.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ComplexRestrictionType;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class RestrictionParticleSupplier implements Supplier {

    public final int kind;
    public final ComplexRestrictionType rt;

    public RestrictionParticleSupplier(ComplexRestrictionType rt, int kind) {
        this.kind = kind;
        this.rt = rt;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return rt.getAll();
            case 1: return rt.getSequence();
            case 2: return rt.getChoice();
            // A negative or out-of-range kind also lands here, so it reads the group rather than
            // failing.
            default: return rt.getGroup();

        }
    }

}
