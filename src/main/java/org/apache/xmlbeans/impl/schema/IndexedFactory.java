/*
 * Maps an int to an object by passing it to one of fourteen static one-argument methods chosen by
 * kind. Kinds 0 to 10 call distinct methods of SchemaTypeSystemImpl, 11 calls
 * StscComplexTypeResolver, 12 calls StscResolver, and any other kind calls StscSimpleTypeResolver.
 * Because it is an IntFunction, the argument stays a primitive and is never boxed.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.IntFunction;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class IndexedFactory implements IntFunction {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int value) {
        // The value is passed on unchanged; only the called method gives it meaning.
        switch (kind) {
            case 0: return SchemaTypeSystemImpl.b(value);
            case 1: return SchemaTypeSystemImpl.l(value);
            case 2: return SchemaTypeSystemImpl.o(value);
            case 3: return SchemaTypeSystemImpl.n(value);
            case 4: return SchemaTypeSystemImpl.k(value);
            case 5: return SchemaTypeSystemImpl.g(value);
            case 6: return SchemaTypeSystemImpl.f(value);
            case 7: return SchemaTypeSystemImpl.d(value);
            case 8: return SchemaTypeSystemImpl.e(value);
            case 9: return SchemaTypeSystemImpl.h(value);
            case 10: return SchemaTypeSystemImpl.m(value);
            case 11: return StscComplexTypeResolver.a(value);
            case 12: return StscResolver.a(value);
            // Negative kinds and kinds above 12 land here.
            default: return StscSimpleTypeResolver.a(value);
        }
    }

}
