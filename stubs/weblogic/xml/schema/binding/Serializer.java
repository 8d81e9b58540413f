/* Replacement of the old XML binding runtime (stubs/): writes a value as an XML element. */
package weblogic.xml.schema.binding;

import org.w3c.dom.Element;

import weblogic.xml.stream.XMLName;

public interface Serializer {
    /**
     * Appends to parent an element of the given name holding value; a null value is written as
     * xsi:nil.
     */
    void serialize(Object value, XMLName name, Element parent, SerializationContext ctx)
        throws SerializationException;
}
