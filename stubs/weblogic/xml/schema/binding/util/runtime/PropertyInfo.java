/* Replacement of the old XML binding runtime (stubs/): what a codec says of one property. */
package weblogic.xml.schema.binding.util.runtime;

import weblogic.xml.stream.XMLName;

public class PropertyInfo {
    private final XMLName elementName;
    private final XMLName xmlType;

    /** Only the element name and the XML type are kept: nothing reads the rest. */
    public PropertyInfo(XMLName elementName, XMLName xmlType, String propertyName, Class javaType,
                        boolean attribute, boolean nillable) {
        this.elementName = elementName;
        this.xmlType = xmlType;
    }

    public XMLName getElementName() {
        return elementName;
    }

    public XMLName getXmlType() {
        return xmlType;
    }
}
