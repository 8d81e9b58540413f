/*
 * Tests the beans and their codecs without a server. Equality and hashing of DocumentObject and
 * UpdateResponse must not depend on whether a field came from the constructor or a setter. The
 * codecs must write fields in the type's order, leave out unset fields and read their own output
 * back. write serializes a bean as the only child of a fresh root element and returns that child
 * for the tests to inspect through DOM.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import static org.junit.Assert.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.binding.Serializer;
import weblogic.xml.stream.ElementFactory;

public class BeanCodecTest {
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    static ItemAnonType[] items() {
        return new ItemAnonType[] {new ItemAnonType("k", "v"), new ItemAnonType("bytes", new byte[] {1, 2})};
    }

    static Element write(Serializer codec, Object bean) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("root");
        codec.serialize(bean, ElementFactory.createXMLName("", "bean"), root, null);
        // The bean is the root's only child, so the first child is the bean's element.
        return (Element) root.getFirstChild();
    }

    @Test
    public void beansAreValuesWhateverTheirFlags() {
        // Null headers given to the constructor must equal headers never set, as in the flagged
        // bean.
        DocumentObject set = new DocumentObject(items(), null, new byte[] {7});
        DocumentObject flagged = new DocumentObject();
        flagged.setBodys(items());
        flagged.setAttachment(new byte[] {7});
        assertEquals(set, flagged);
        assertEquals(set.hashCode(), flagged.hashCode());
        flagged.setAttachment(new byte[] {8});
        assertNotEquals(set, flagged);
        assertEquals(new UpdateResponse(items(), 1, null).hashCode(), new UpdateResponse(items(), 1, null).hashCode());
        assertNotEquals(new UpdateResponse(items(), 1, null), new UpdateResponse(items(), 2, null));
        // The text shows byte arrays by content, [1, 2] and [7], and a null field as null.
        assertTrue(set.toString(), set.toString().contains("value=<[1, 2]> }]> headers=<null> attachment=<[7]>"));
    }

    @Test
    public void documentIsWrittenInOrderWithoutUnsetFieldsAndReadBack() throws Exception {
        DocumentObject document = new DocumentObject();
        document.setAttachment(new byte[] {0, -1});
        document.setBodys(items());
        Element written = write(new DocumentObjectCodec(), document);
        // Only the local part of xsi:type is checked because the prefix is chosen by the writer;
        // the greedy pattern turns "ns1:DocumentObject" into "DocumentObject".
        assertEquals("DocumentObject", written.getAttributeNS(XSI, "type").replaceAll(".*:", ""));
        Element bodys = (Element) written.getFirstChild();
        assertEquals("Bodys", bodys.getLocalName());
        // Bodys comes first although it was set second, so field order follows the type, not the
        // order of the setter calls.
        assertEquals("Attachment", bodys.getNextSibling().getLocalName());
        assertNull(bodys.getNextSibling().getNextSibling());
        assertEquals("Map", bodys.getAttributeNS(XSI, "type").replaceAll(".*:", ""));
        // Items inside the Map carry no xsi:type of their own.
        assertFalse(((Element) bodys.getFirstChild()).hasAttributeNS(XSI, "type"));
        DocumentObject read = (DocumentObject) new DocumentObjectCodec().deserialize(written, null);
        assertEquals(document, read);
        // Headers never set stays unset after the round trip.
        assertFalse(read._isSetHeaders());

        // appendChild moves the existing Bodys after Attachment, breaking the order, which the
        // reader must reject.
        written.appendChild(written.getFirstChild());
        assertThrows(DeserializationException.class, () -> new DocumentObjectCodec().deserialize(written, null));
    }

    @Test
    public void updateResponseAlwaysWritesStatus() throws Exception {
        // Status is written even for an empty UpdateResponse, and is then the only element.
        Element written = write(new UpdateResponseCodec(), new UpdateResponse());
        assertEquals("Status", written.getFirstChild().getLocalName());
        assertNull(written.getFirstChild().getNextSibling());
        UpdateResponse full = new UpdateResponse(new ItemAnonType[0], 3, null);
        assertEquals(full, new UpdateResponseCodec().deserialize(write(new UpdateResponseCodec(), full), null));
    }
}
