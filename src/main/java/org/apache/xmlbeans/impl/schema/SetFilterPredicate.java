/*
 * Tests each argument against a value captured at construction. Kind 0 passes the value as a Set
 * and the argument as a map entry to SchemaDependencies.c. Kind 1 accepts arguments the set
 * contains. Any other kind passes the value as a String and the argument as a List to
 * SchemaDependencies.d.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class SetFilterPredicate implements Predicate {

    public final int kind;
    public final Object value;

    public SetFilterPredicate(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: return SchemaDependencies.c((Set)value, (Map.Entry)obj);
            // Membership uses the set's own contains, so equality and null handling follow that
            // Set implementation.
            case 1: return ((Set)value).contains(obj);
            default: return SchemaDependencies.d((String)value, (List)obj);

        }
    }

}
