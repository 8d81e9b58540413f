/* Replacement of the old XML binding runtime (stubs/): makes XML names. */
package weblogic.xml.stream;

public class ElementFactory {
    public static XMLName createXMLName(String namespaceUri, String localName) {
        return new XMLName(namespaceUri, localName, null);
    }

    public static XMLName createXMLName(String namespaceUri, String localName, String prefix) {
        return new XMLName(namespaceUri, localName, prefix);
    }
}
