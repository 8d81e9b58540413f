/*
 * Replacement of the old XML binding runtime (stubs/): value helpers for the beans, the codec
 * lookup by XML type, the built-in codecs of the XML Schema types, and the DOM work they share.
 */
package weblogic.xml.schema.binding;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.xml.stream.XMLName;

public class RuntimeUtils {
    static final String XSD = "http://www.w3.org/2001/XMLSchema";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** Codecs by XML type: the built-ins, then the project's codecs as they are found. */
    private static final Map codecs = new HashMap();
    private static final SimpleCodec STRING = new SimpleCodec("string");
    private static final SimpleCodec INT = new SimpleCodec("int");
    private static final SimpleCodec BASE64 = new SimpleCodec("base64Binary");
    private static final SimpleCodec ANY = new SimpleCodec("anyType");

    /** Arrays of any kind show their contents. */
    public static String arrayToString(Object o) {
        String s = Arrays.deepToString(new Object[] {o});
        return s.substring(1, s.length() - 1);
    }

    /** Equal by content for arrays of any kind, by equals otherwise; two nulls are equal. */
    public static boolean compareObjects(Object a, Object b) {
        return Arrays.deepEquals(new Object[] {a}, new Object[] {b});
    }

    /** Hashes arrays by content; 0 for null. */
    public static int arrayHashCode(Object o) {
        return Arrays.deepHashCode(new Object[] {o}) - 31;
    }

    public static Serializer lookup_serializer(Class javaType, ClassContext classContext,
                                               SerializationContext ctx) throws SerializationException {
        Object codec = lookup(classContext.getXmlType());
        if (codec == null)
            throw new SerializationException("no codec for " + classContext.getXmlType());
        return (Serializer) codec;
    }

    public static Deserializer lookup_deserializer(XMLName xmlType, SchemaContext schemaContext,
                                                   DeserializationContext ctx) throws DeserializationException {
        Object codec = lookup(xmlType);
        if (codec == null)
            throw new DeserializationException("no codec for " + xmlType);
        return (Deserializer) codec;
    }

    /**
     * A type of another namespace than XML Schema's is served by the class named after it, with
     * Codec or SequenceCodec appended, in the package that the namespace names by the JAX-RPC
     * rule (http://www.host.org/a/b is package org.host.www.a.b).
     */
    private static synchronized Object lookup(XMLName type) {
        Object codec = codecs.get(type);
        if (codec == null && !XSD.equals(type.getNamespaceUri())) {
            URI uri = URI.create(type.getNamespaceUri());
            String[] host = uri.getHost().split("\\.");
            StringBuffer name = new StringBuffer();
            for (int i = host.length - 1; i >= 0; i--)
                name.append(host[i]).append('.');
            name.append(uri.getPath().substring(1).replace('/', '.')).append('.');
            String local = type.getLocalName();
            name.append(Character.toUpperCase(local.charAt(0))).append(local.substring(1));
            codec = newInstance(name + "Codec");
            if (codec == null)
                codec = newInstance(name + "SequenceCodec");
            if (codec != null)
                codecs.put(type, codec);
        }
        return codec;
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends an element of the given name to parent: marked xsi:nil when value is null, else
     * carrying xsi:type when a type is given.
     */
    static Element addElement(Element parent, XMLName name, XMLName xsiType, Object value) {
        String ns = name.getNamespaceUri();
        Element e = parent.getOwnerDocument().createElementNS(ns.length() == 0 ? null : ns,
            ns.length() == 0 ? name.getLocalName() : prefix(parent, ns) + ":" + name.getLocalName());
        parent.appendChild(e);
        if (ns.length() > 0)
            declare(e, e.getPrefix(), ns);
        declare(e, "xsi", XSI);
        if (value == null)
            e.setAttributeNS(XSI, "xsi:nil", "true");
        else if (xsiType != null) {
            String p = prefix(e, xsiType.getNamespaceUri());
            declare(e, p, xsiType.getNamespaceUri());
            e.setAttributeNS(XSI, "xsi:type", p + ":" + xsiType.getLocalName());
        }
        return e;
    }

    /** The prefix in scope for ns, else xsd for XML Schema and a new one made from ns. */
    private static String prefix(Element e, String ns) {
        String p = e.lookupPrefix(ns);
        return p != null ? p : XSD.equals(ns) ? "xsd" : "n" + Integer.toHexString(ns.hashCode());
    }

    private static void declare(Element e, String prefix, String ns) {
        if (!ns.equals(e.lookupNamespaceURI(prefix)))
            e.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + prefix, ns);
    }

    static boolean isNil(Element e) {
        String nil = e.getAttributeNS(XSI, "nil");
        return nil.equals("true") || nil.equals("1");
    }

    /** The element's xsi:type, null when it has none. */
    static XMLName xsiType(Element e) {
        String type = e.getAttributeNS(XSI, "type");
        int colon = type.indexOf(':');
        if (type.length() == 0)
            return null;
        String ns = e.lookupNamespaceURI(colon < 0 ? null : type.substring(0, colon));
        return new XMLName(ns, type.substring(colon + 1), null);
    }

    /** The child elements of e, in document order. */
    public static List children(Element e) {
        List list = new ArrayList();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE)
                list.add(n);
        return list;
    }

    /**
     * The codec of a built-in XML Schema type. anyType writes the value with the codec of its
     * class, which adds its xsi:type, and reads by the element's xsi:type (text without one).
     */
    private static class SimpleCodec implements Serializer, Deserializer {
        private final XMLName type;

        SimpleCodec(String localName) {
            type = new XMLName(XSD, localName, "xsd");
            codecs.put(type, this);
        }

        public void serialize(Object value, XMLName name, Element parent, SerializationContext ctx)
            throws SerializationException {
            if (this == ANY && value != null) {
                Object codec = value instanceof String ? STRING : value instanceof Integer ? INT
                    : value instanceof byte[] ? BASE64 : newInstance(value.getClass().getName() + "Codec");
                if (!(codec instanceof Serializer))
                    throw new SerializationException("no codec for " + value.getClass());
                ((Serializer) codec).serialize(value, name, parent, ctx);
                return;
            }
            Element e = addElement(parent, name, type, value);
            if (value != null)
                e.setTextContent(value instanceof byte[]
                    ? Base64.getEncoder().encodeToString((byte[]) value) : value.toString());
        }

        public Object deserialize(Element e, DeserializationContext ctx) throws DeserializationException {
            if (isNil(e))
                return null;
            String text = e.getTextContent();
            if (this == INT)
                return Integer.valueOf(text.trim());
            if (this == BASE64)
                return Base64.getMimeDecoder().decode(text);
            XMLName actual = xsiType(e);
            if (this == STRING || actual == null || actual.equals(type))
                return text;
            return lookup_deserializer(actual, null, ctx).deserialize(e, ctx);
        }
    }
}
