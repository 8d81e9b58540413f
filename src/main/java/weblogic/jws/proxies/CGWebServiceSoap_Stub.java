/*
 * Implements the port interface as a JAX-RPC stub on top of the base StubImpl. Each operation
 * wraps its arguments with the inherited _wrap and stores them in a map keyed by parameter name.
 * It then calls the inherited _invoke with the operation name and casts the result to the declared
 * return type. Failures of any kind are rethrown as RemoteException, the single checked exception
 * the interface declares.
 */
package weblogic.jws.proxies;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.soap.SOAPFaultException;

import kr.co.norvelio.www.ctr.encodedTypes.DocumentObject;
import kr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;
import kr.co.norvelio.www.ctr.encodedTypes.UpdateResponse;

import weblogic.webservice.Port;
import weblogic.webservice.core.rpc.StubImpl;

public class CGWebServiceSoap_Stub extends StubImpl implements CGWebServiceSoap {
    /**
     * Interface class cached lazily on the first construction and reused by later stubs.
     */
    static Class cgWebServiceSoapClass;
    public CGWebServiceSoap_Stub(Port port) {
        // Passes the port and the interface class to the base stub; the lookup goes through
        // classForName so a missing class surfaces as an Error rather than a checked exception.
        super(port, cgWebServiceSoapClass != null ? cgWebServiceSoapClass : (cgWebServiceSoapClass = classForName("weblogic.jws.proxies.CGWebServiceSoap")));
    }
    public String heartBeat(ItemAnonType[] map) throws RemoteException {
        // Keys are the operation's parameter names as declared in the interface.
        HashMap _properties = new HashMap();
        _properties.put("map", this._wrap(map));
        try {
            return (String) this._invoke("heartBeat", _properties);
        } catch (JAXRPCException e) {
            // JAX-RPC errors become RemoteException with the linked cause attached, not the
            // wrapper exception itself.
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            // SOAP faults put the fault text and its detail into the message and keep the fault as
            // the cause.
            throw new RemoteException("SOAP Fault:" + e + "\nDetail:\n" + e.getDetail(), e);
        } catch (Throwable t) {
            // Catches everything else, Errors and runtime exceptions included, so only
            // RemoteException leaves the method.
            throw new RemoteException(t.getMessage(), t);
        }
    }

    public ItemAnonType[] checkAgent(String module_ver, String ipStr, String agentId) throws RemoteException {
        HashMap _properties = new HashMap();
        // One entry per string argument, each wrapped before being stored.
        _properties.put("module_ver", this._wrap(module_ver));
        _properties.put("ipStr", this._wrap(ipStr));
        _properties.put("agentId", this._wrap(agentId));
        try {
            // If the invocation returns anything other than an ItemAnonType array, the cast throws
            // ClassCastException inside the try, and the Throwable branch turns it into
            // RemoteException.
            return (ItemAnonType[]) this._invoke("checkAgent", _properties);
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            throw new RemoteException("SOAP Fault:" + e + "\nDetail:\n" + e.getDetail(), e);
        } catch (Throwable t) {
            throw new RemoteException(t.getMessage(), t);
        }
    }

    public DocumentObject pollingRespDocument(String AgentID) throws RemoteException {
        HashMap _properties = new HashMap();
        _properties.put("AgentID", this._wrap(AgentID));
        try {
            return (DocumentObject) this._invoke("pollingRespDocument", _properties);
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            throw new RemoteException("SOAP Fault:" + e + "\nDetail:\n" + e.getDetail(), e);
        } catch (Throwable t) {
            throw new RemoteException(t.getMessage(), t);
        }
    }

    public UpdateResponse requestUpdate(ItemAnonType[] map) throws RemoteException {
        HashMap _properties = new HashMap();
        _properties.put("map", this._wrap(map));
        try {
            return (UpdateResponse) this._invoke("requestUpdate", _properties);
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            throw new RemoteException("SOAP Fault:" + e + "\nDetail:\n" + e.getDetail(), e);
        } catch (Throwable t) {
            throw new RemoteException(t.getMessage(), t);
        }
    }

    public String processRequestDocument(DocumentObject document) throws RemoteException {
        HashMap _properties = new HashMap();
        _properties.put("document", this._wrap(document));
        try {
            return (String) this._invoke("processRequestDocument", _properties);
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            throw new RemoteException("SOAP Fault:" + e + "\nDetail:\n" + e.getDetail(), e);
        } catch (Throwable t) {
            throw new RemoteException(t.getMessage(), t);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only the
     * message, so the constructor needs no throws clause.
     */
    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
