/*
 * Passes each global component it receives, together with the StscState captured at construction,
 * to a static StscState method. Kind 0 handles elements, 1 global attributes, 2 model groups, 3
 * attribute groups, and any other value identity constraints.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.Consumer;

import org.apache.xmlbeans.SchemaAttributeGroup;
import org.apache.xmlbeans.SchemaGlobalAttribute;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaIdentityConstraint;
import org.apache.xmlbeans.SchemaModelGroup;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class GlobalComponentRegistrar implements Consumer {

    public final int kind;
    /**
     * The same object is passed as the first argument on every call, so all calls act on one
     * shared state.
     */
    public final StscState state;

    public GlobalComponentRegistrar(StscState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: StscState.b(state, (SchemaGlobalElement)t);
            break;
            case 1: StscState.d(state, (SchemaGlobalAttribute)t);
            break;
            case 2: StscState.a(state, (SchemaModelGroup)t);
            break;
            case 3: StscState.e(state, (SchemaAttributeGroup)t);
            break;
            // Negative kinds and kinds above 3 land here and expect an identity constraint.
            default: StscState.c(state, (SchemaIdentityConstraint)t);
            break;
        }
    }
}
