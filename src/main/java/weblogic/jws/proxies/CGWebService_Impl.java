/*
 * Creates the service from a WSDL document, by default one under the proxies package path, and
 * hands out one cached stub for the CGWebServiceSoap port; credentials, when supplied, are set on
 * that same shared stub.
 */
package weblogic.jws.proxies;

import java.io.IOException;

import weblogic.webservice.core.rpc.ServiceImpl;

public class CGWebService_Impl extends ServiceImpl implements CGWebService {
    CGWebServiceSoap cgWebServiceSoap;
    public CGWebService_Impl() throws IOException {
        this("weblogic/jws/proxies/CGWebService.wsdl");
    }

    public CGWebService_Impl(String wsdlLocation) throws IOException {
        super(wsdlLocation, "weblogic.jws.proxies.CGWebService", "CGWebService");
    }

    public CGWebServiceSoap getCGWebServiceSoap() {
        if (this.cgWebServiceSoap == null) {
            // Built on the first request; every later call returns this same stub.
            this.cgWebServiceSoap = new CGWebServiceSoap_Stub(_getPort("CGWebServiceSoap"));
        }
        return this.cgWebServiceSoap;
    }

    public CGWebServiceSoap getCGWebServiceSoap(String username, String password) {
        // Credentials go onto the shared stub, so they affect every caller holding it.
        _setUser(username, password, getCGWebServiceSoap());
        return getCGWebServiceSoap();
    }
}
