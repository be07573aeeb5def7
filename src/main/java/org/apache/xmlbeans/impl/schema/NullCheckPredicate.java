/*
 * Tests one object per call. Kinds 0 and 1 accept a List or a Group that is not null, and any
 * other kind defers to StscComplexTypeResolver.e on a SchemaProperty.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.impl.xb.xsdschema.Group;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class NullCheckPredicate implements Predicate {
    public final int kind;

    public NullCheckPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            // The casts only fix the static type. A null argument passes the cast and makes the
            // test return false, while a non-null object of another type throws
            // ClassCastException.
            case 0: return Objects.nonNull((List)obj);
            case 1: return Objects.nonNull((Group)obj);
            default: return StscComplexTypeResolver.e((SchemaProperty)obj);

        }
    }

}
