/*
 * Declares the JAX-RPC service entry point that hands out the CGWebServiceSoap port, either plain
 * or with a username and password, and gives access to call context.
 */
package weblogic.jws.proxies;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import weblogic.webservice.context.ContextNotFoundException;
import weblogic.webservice.context.WebServiceContext;

public interface CGWebService extends Service {
    public WebServiceContext context();
    public WebServiceContext joinContext() throws ContextNotFoundException;
    public CGWebServiceSoap getCGWebServiceSoap() throws ServiceException;
    public CGWebServiceSoap getCGWebServiceSoap(String username, String password) throws ServiceException;
}
