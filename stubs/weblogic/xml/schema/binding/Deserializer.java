/* Replacement of the old XML binding runtime (stubs/): reads a value from an XML element. */
package weblogic.xml.schema.binding;

import org.w3c.dom.Element;

public interface Deserializer {
    /**
     * The value that the element holds; null for xsi:nil.
     */
    Object deserialize(Element element, DeserializationContext ctx) throws DeserializationException;
}
