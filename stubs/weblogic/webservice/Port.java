/*
 * Replacement of the old web service client runtime (stubs/): what a WSDL 1.1 document says of
 * one SOAP port: its address and, for each operation, how it is called.
 */
package weblogic.webservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public class Port {
    public static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";
    static final String SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";

    private final String name;
    private final String address;
    private final Map operations = new HashMap();

    /** Reads the port from its wsdl:port element, following its binding and port type. */
    public Port(Element port) {
        Element definitions = port.getOwnerDocument().getDocumentElement();
        name = port.getAttribute("name");
        address = child(port, SOAP, "address").getAttribute("location");
        Element binding = find(definitions, "binding", localName(port.getAttribute("binding")));
        Element portType = find(definitions, "portType", localName(binding.getAttribute("type")));
        for (Iterator it = children(binding, WSDL, "operation").iterator(); it.hasNext();) {
            Element bound = (Element) it.next();
            Operation op = new Operation();
            String opName = bound.getAttribute("name");
            op.soapAction = child(bound, SOAP, "operation").getAttribute("soapAction");
            op.namespace = child(child(bound, WSDL, "input"), SOAP, "body").getAttribute("namespace");
            Element abstractOp = find(portType, "operation", opName);
            Element input = find(definitions, "message", localName(child(abstractOp, WSDL, "input").getAttribute("message")));
            for (Iterator parts = children(input, WSDL, "part").iterator(); parts.hasNext();) {
                Element part = (Element) parts.next();
                op.parts.put(part.getAttribute("name"), type(part));
            }
            Element output = find(definitions, "message", localName(child(abstractOp, WSDL, "output").getAttribute("message")));
            op.returnType = type(child(output, WSDL, "part"));
            operations.put(opName, op);
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Operation getOperation(String name) {
        return (Operation) operations.get(name);
    }

    /** How one operation is called: rpc style, each input part an element of the call element. */
    public static class Operation {
        public String soapAction;
        public String namespace;
        /** The XML type of each input part, by name, in order. */
        public final Map parts = new LinkedHashMap();
        public XMLName returnType;
    }

    /** The WSDL child element of that kind and name, or null. */
    public static Element find(Element parent, String kind, String name) {
        for (Iterator it = children(parent, WSDL, kind).iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            if (e.getAttribute("name").equals(name))
                return e;
        }
        return null;
    }

    public static List children(Element parent, String ns, String localName) {
        List list = new ArrayList();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
            if (nodes.item(i) instanceof Element && ns.equals(nodes.item(i).getNamespaceURI())
                && localName.equals(nodes.item(i).getLocalName()))
                list.add(nodes.item(i));
        return list;
    }

    private static Element child(Element parent, String ns, String localName) {
        return (Element) children(parent, ns, localName).get(0);
    }

    private static String localName(String qname) {
        return qname.substring(qname.indexOf(':') + 1);
    }

    /** The XML type of a part. */
    private static XMLName type(Element part) {
        String qname = part.getAttribute("type");
        int colon = qname.indexOf(':');
        String ns = part.lookupNamespaceURI(colon < 0 ? null : qname.substring(0, colon));
        return ElementFactory.createXMLName(ns, localName(qname));
    }
}
