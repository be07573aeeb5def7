/*
 * Passes each key and value pair, together with the XsbReader captured at construction, to a
 * static XsbReader method. Kind 0 sends a component reference value to b, and any other kind sends
 * a String value to a.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.SchemaComponent;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */

public final class XsbStringWriterConsumer implements BiConsumer {

    public final int kind;
    public final XsbReader reader;

    public XsbStringWriterConsumer(XsbReader reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final void accept(Object t, Object u) {
        // The key is cast to String before the switch, so a non-String key fails for every kind
        // before any call is made.
        String key = (String)t;
        switch (kind) {
            case 0:
                XsbReader.b(reader, key, (SchemaComponent.Ref)u);
                break;
            default:
                XsbReader.a(reader, key, (String)u);
                break;
        }
    }
}
