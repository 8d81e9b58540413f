/*
 * Replacement of the old web service client runtime (stubs/): a JAX-RPC service read from its
 * WSDL 1.1 document, with its ports and its context.
 */
package weblogic.webservice.core.rpc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import org.w3c.dom.Element;

import weblogic.webservice.Port;
import weblogic.webservice.context.ContextNotFoundException;
import weblogic.webservice.context.WebServiceContext;

public class ServiceImpl implements Service {
    private static final ThreadLocal currentContext = new ThreadLocal();

    private final URL wsdlLocation;
    private final QName serviceName;
    private final Map ports = new LinkedHashMap();
    private final WebServiceContext context = new WebServiceContext();

    /**
     * Reads the WSDL from a URL, a file, or a resource on the class path, in that order.
     */
    public ServiceImpl(String wsdlLocation, String serviceInterfaceName, String serviceName) throws IOException {
        this.wsdlLocation = locate(wsdlLocation);
        Element definitions;
        try (InputStream in = this.wsdlLocation.openStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            definitions = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException("cannot read " + wsdlLocation, e);
        }
        Element service = Port.find(definitions, "service", serviceName);
        if (service == null)
            throw new IOException("no service " + serviceName + " in " + wsdlLocation);
        this.serviceName = new QName(definitions.getAttribute("targetNamespace"), serviceName);
        for (Iterator it = Port.children(service, Port.WSDL, "port").iterator(); it.hasNext();) {
            Port port = new Port((Element) it.next());
            ports.put(port.getName(), port);
        }
    }

    private static URL locate(String location) throws IOException {
        try {
            return new URL(location);
        } catch (MalformedURLException e) {
            if (new File(location).isFile())
                return new File(location).toURI().toURL();
            URL resource = ServiceImpl.class.getClassLoader().getResource(location);
            if (resource == null)
                throw new FileNotFoundException("no WSDL at " + location);
            return resource;
        }
    }

    protected Port _getPort(String name) {
        return (Port) ports.get(name);
    }

    protected void _setUser(String user, String password, Object stub) {
        ((StubImpl) stub).setUser(user, password);
    }

    /** This service's context, made the current one of the calling thread. */
    public WebServiceContext context() {
        currentContext.set(context);
        return context;
    }

    public WebServiceContext joinContext() throws ContextNotFoundException {
        WebServiceContext current = (WebServiceContext) currentContext.get();
        if (current == null)
            throw new ContextNotFoundException("no web service context on this thread");
        return current;
    }

    public QName getServiceName() {
        return serviceName;
    }

    public Iterator getPorts() {
        List names = new ArrayList();
        for (Iterator it = ports.keySet().iterator(); it.hasNext();)
            names.add(new QName(serviceName.getNamespaceURI(), (String) it.next()));
        return names.iterator();
    }

    public URL getWSDLDocumentLocation() {
        return wsdlLocation;
    }

    /**
     * javax.xml.rpc.Service has getPort return a stub or dynamic proxy and createCall return a
     * Call object; here getPort, getCalls and every createCall only throw
     * UnsupportedOperationException.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) {
        throw new UnsupportedOperationException();
    }

    public Remote getPort(Class serviceEndpointInterface) {
        throw new UnsupportedOperationException();
    }

    public Call[] getCalls(QName portName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall(QName portName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall(QName portName, QName operationName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall(QName portName, String operationName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall() {
        throw new UnsupportedOperationException();
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        throw new UnsupportedOperationException();
    }

    public HandlerRegistry getHandlerRegistry() {
        throw new UnsupportedOperationException();
    }
}
