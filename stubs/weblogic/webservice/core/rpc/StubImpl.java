/*
 * Replacement of the old web service client runtime (stubs/): calls the operations of a port as
 * SOAP 1.1 rpc/encoded requests over HTTP, through SAAJ.
 */
package weblogic.webservice.core.rpc;

import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Element;

import weblogic.webservice.Port;
import weblogic.xml.schema.binding.ClassContextFactory;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.RuntimeUtils;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public class StubImpl {
    private final Port port;
    private String credentials;

    public StubImpl(Port port, Class serviceInterface) {
        this.port = port;
    }

    /** Every later call sends these HTTP basic credentials. */
    void setUser(String user, String password) {
        credentials = Base64.getEncoder().encodeToString((user + ":" + password).getBytes());
    }

    protected Object _wrap(Object value) {
        return value;
    }

    /**
     * Sends the call with its arguments by part name and returns the result read by the codec of
     * its type. A SOAP fault is thrown as SOAPFaultException, any other failure as JAXRPCException.
     */
    protected Object _invoke(String operation, Map arguments) {
        Port.Operation op = port.getOperation(operation);
        SOAPFault fault;
        try {
            SOAPMessage request = MessageFactory.newInstance().createMessage();
            SOAPElement call = request.getSOAPBody().addChildElement(operation, "m", op.namespace);
            call.setEncodingStyle(SOAPConstants.URI_NS_SOAP_ENCODING);
            SerializationContext ctx = new SerializationContext();
            for (Iterator it = op.parts.entrySet().iterator(); it.hasNext();) {
                Map.Entry part = (Map.Entry) it.next();
                RuntimeUtils.lookup_serializer(null, ClassContextFactory.newInstance().createClassContext((XMLName) part.getValue()), ctx)
                    .serialize(arguments.get(part.getKey()), ElementFactory.createXMLName("", (String) part.getKey()), call, ctx);
            }
            request.getMimeHeaders().setHeader("SOAPAction", "\"" + op.soapAction + "\"");
            if (credentials != null)
                request.getMimeHeaders().setHeader("Authorization", "Basic " + credentials);
            request.saveChanges();
            SOAPConnection connection = SOAPConnectionFactory.newInstance().createConnection();
            SOAPMessage response;
            try {
                response = connection.call(request, port.getAddress());
            } finally {
                connection.close();
            }
            fault = response.getSOAPBody().getFault();
            if (fault == null) {
                Element result = (Element) RuntimeUtils.children((Element) RuntimeUtils.children(response.getSOAPBody()).get(0)).get(0);
                DeserializationContext readCtx = new DeserializationContext();
                return RuntimeUtils.lookup_deserializer(op.returnType, null, readCtx).deserialize(result, readCtx);
            }
        } catch (Exception e) {
            throw new JAXRPCException(e.getMessage(), e);
        }
        throw new SOAPFaultException(fault.getFaultCodeAsQName(), fault.getFaultString(), fault.getFaultActor(), fault.getDetail());
    }
}
