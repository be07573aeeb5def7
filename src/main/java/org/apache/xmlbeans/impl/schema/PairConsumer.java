/*
 * Forwards a pair of arguments to a four-argument static method, placing the two objects captured
 * at construction in front. Kind 0 calls SchemaTypePool.a with a pool, an XsbReader, a component
 * and a String. Any other kind calls SchemaTypeSystemImpl.i with a type system, a BiConsumer, a
 * QName and a component reference.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.SchemaComponent;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class PairConsumer implements BiConsumer {

    public final int kind;
    /**
     * Their types depend on kind. Both are cast only inside accept, so a mismatched pair fails on
     * the first call rather than at construction.
     */
    public final Object first, second;

    public PairConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t, Object u) {
        switch (kind) {
            case 0:
                SchemaTypePool.a(
                (SchemaTypePool)first,
                (XsbReader)second,
                (SchemaComponent)t,
                (String)u);
                break;
            default:
                // The second captured object is itself a BiConsumer and is passed on as an
                // argument, not called here.
                SchemaTypeSystemImpl.i(
                (SchemaTypeSystemImpl)first,
                (BiConsumer)second,
                (javax.xml.namespace.QName)t,
                (SchemaComponent.Ref)u);
                break;

        }
    }
}
