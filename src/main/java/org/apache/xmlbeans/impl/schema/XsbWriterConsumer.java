/*
 * Feeds each argument to an object captured at construction. Kinds 0 to 2 write a String, a QName
 * or an XmlAnySimpleType through an XsbReader, and any other kind adds a SchemaAnnotation to a
 * SchemaContainer.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.Consumer;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class XsbWriterConsumer implements Consumer {
    public final int kind;
    /**
     * Held as Object because its class depends on kind: an XsbReader for kinds 0 to 2 and a
     * SchemaContainer otherwise.
     */
    public final Object contained;

    public XsbWriterConsumer(Object container, int kind) {
        this.kind = kind;
        this.contained = container;
    }

    @Override
    public final void accept(Object t) {
        // Each case ends in break, so exactly one write or add happens per call.
        switch (kind) {
            case 0:
                ((XsbReader)contained).writeString((String)t);
            break;
            case 1:
                ((XsbReader)contained).writeQName((javax.xml.namespace.QName)t);
            break;
            case 2:
                ((XsbReader)contained).writeXmlValueObject((org.apache.xmlbeans.XmlAnySimpleType)t);
            break;
            default:
                ((SchemaContainer)contained).addAnnotation((org.apache.xmlbeans.SchemaAnnotation)t);
            break;
        }
    }
}
