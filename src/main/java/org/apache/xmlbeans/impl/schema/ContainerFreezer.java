package org.apache.xmlbeans.impl.schema;

import java.util.function.Consumer;

/**
 * Marks a schema container as immutable.
 */
public final class ContainerFreezer implements Consumer {

    /**
     * Anything other than a SchemaContainer fails with ClassCastException.
     */
    @Override
    public final void accept(Object t) {
        ((SchemaContainer)t).setImmutable();
    }

}
