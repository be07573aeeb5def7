/*
 * Maps an object to type information. Kind 0 returns the SchemaType of a SchemaProperty, and any
 * other kind returns the reference of a SchemaType.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.Function;

import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class TypeRefFunction implements Function {
    public final int kind;

    public TypeRefFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0:
                return ((SchemaProperty)t).getType();
            default:
                // Applying kind 0 and then kind 1 turns a property into a reference to its type.
                return ((SchemaType)t).getRef();


        }
    }
}
