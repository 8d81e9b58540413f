/* Replacement of the old XML binding runtime (stubs/): a qualified XML name. */
package weblogic.xml.stream;

/** The prefix is not kept: it plays no part in equals and hashCode. */
public class XMLName {
    private final String namespaceUri;
    private final String localName;

    public XMLName(String namespaceUri, String localName, String prefix) {
        this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
        this.localName = localName;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getLocalName() {
        return localName;
    }

    public boolean equals(Object o) {
        return o instanceof XMLName && namespaceUri.equals(((XMLName) o).namespaceUri)
            && localName.equals(((XMLName) o).localName);
    }

    public int hashCode() {
        return namespaceUri.hashCode() * 31 + localName.hashCode();
    }

    public String toString() {
        return "{" + namespaceUri + "}" + localName;
    }
}
