/* Replacement of the old XML binding runtime (stubs/): what a codec says of one property. */
package weblogic.xml.schema.binding.util.runtime;

import weblogic.xml.stream.XMLName;

public class PropertyInfo {
    private final XMLName elementName;
    private final XMLName xmlType;
    private final String propertyName;
    private final Class javaType;
    private final boolean attribute;
    private final boolean nillable;

    public PropertyInfo(XMLName elementName, XMLName xmlType, String propertyName, Class javaType,
                        boolean attribute, boolean nillable) {
        this.elementName = elementName;
        this.xmlType = xmlType;
        this.propertyName = propertyName;
        this.javaType = javaType;
        this.attribute = attribute;
        this.nillable = nillable;
    }

    public XMLName getElementName() {
        return elementName;
    }

    public XMLName getXmlType() {
        return xmlType;
    }
}
