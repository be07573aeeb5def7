/*
 * Applies a lookup against a source object captured at construction. Kind 0 treats the source as a
 * Map and returns the value stored under the argument. Kind 1 and the default pass the source and
 * the argument to a static helper.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.Map;
import java.util.function.Function;

import org.apache.xmlbeans.SchemaLocalAttribute;
import org.apache.xmlbeans.SchemaType;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class FunctionDispatcher implements Function {
    public final int kind;
    /**
     * Its expected runtime type depends on kind. It is cast only inside apply, so a mismatch
     * surfaces as ClassCastException on the first call.
     */
    public final Object source;

    public FunctionDispatcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0: return ((Map)source).get(t);
            case 1: return SchemaTypeLoaderImpl.a((SchemaTypeLoaderImpl)source, (String)t);
            default: return StscComplexTypeResolver.f((SchemaType)source, (SchemaLocalAttribute)t);

        }
    }
}
