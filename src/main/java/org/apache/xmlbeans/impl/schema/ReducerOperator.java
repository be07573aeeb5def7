/*
 * Combines two values into one in the shape of a BinaryOperator. Kind 0 passes two component
 * references to SchemaTypeSystemImpl.a, and any other kind passes both arguments uncast to
 * StscComplexTypeResolver.c.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.BinaryOperator;

import org.apache.xmlbeans.SchemaComponent;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class ReducerOperator implements BinaryOperator {

    public final int kind;

    public ReducerOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t, Object u) {
        switch (kind) {
            case 0: return SchemaTypeSystemImpl.a((SchemaComponent.Ref)t, (SchemaComponent.Ref)u);
            // No cast happens here, so the default case accepts arguments of any type.
            default: return StscComplexTypeResolver.c(t, u);
        }
    }
}
