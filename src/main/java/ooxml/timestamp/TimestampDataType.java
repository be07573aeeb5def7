/*
 * Declares an XMLBeans document interface whose schema type is looked up once, by its internal
 * name, in the shared compiled OOXML type system.
 */
package ooxml.timestamp;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

public interface TimestampDataType extends XmlObject {
    DocumentFactory documentFactory = new DocumentFactory<>(TypeSystemHolder.typeSystem, "timestampvalidationdataeb4bdoctype");
    /**
     * Read from the factory so that both constants refer to the same schema type.
     */
    SchemaType schemaType = documentFactory.getType();
}
