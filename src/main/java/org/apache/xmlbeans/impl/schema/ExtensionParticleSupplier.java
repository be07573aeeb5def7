/*
 * Reads one content-model particle from the captured ExtensionType only when get is called. Kind 0
 * reads getAll, 1 reads getSequence, 2 reads getChoice, and any other value reads getGroup.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ExtensionType;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class ExtensionParticleSupplier implements Supplier {

    public final int kind;
    public final ExtensionType et;

    public ExtensionParticleSupplier(ExtensionType et, int kind) {
        this.kind = kind;
        this.et = et;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return et.getAll();
            case 1: return et.getSequence();
            case 2: return et.getChoice();
            // A negative or out-of-range kind also lands here, so it reads the group rather than
            // failing.
            default: return et.getGroup();

        }
    }

}
