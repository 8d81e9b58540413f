/*
 * The library's example: calls the five operations with the items given as key=value, printing
 * each result. The items of module_ver, ipStr, agentId and AgentID give the other arguments.
 *
 * Usage: CGWebServiceExample [wsdlLocation] [user password] key=value...
 */
package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.norvelio.www.ctr.encodedTypes.DocumentObject;
import kr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;
import weblogic.jws.proxies.CGWebService;
import weblogic.jws.proxies.CGWebServiceSoap;
import weblogic.jws.proxies.CGWebService_Impl;

/**
 * Each argument without '=' is an option; the option count picks the constructor and the port
 * getter below.
 */
public class CGWebServiceExample {
    public static void main(String[] args) throws Exception {
        List<String> options = new ArrayList<>();
        List<ItemAnonType> items = new ArrayList<>();
        Map<String, String> values = new HashMap<>();
        for (String arg : args) {
            // Only the first '=' splits, so a value may itself hold '='; "a=b=c" gives key "a" and
            // value "b=c".
            int eq = arg.indexOf('=');
            if (eq < 0) {
                options.add(arg);
            } else {
                String key = arg.substring(0, eq), value = arg.substring(eq + 1);
                items.add(new ItemAnonType(key, value));
                // A repeated key adds a second item, but its later value wins in values, which
                // supplies the single-string arguments.
                values.put(key, value);
            }
        }
        int n = options.size();
        // An odd option count makes the first option the WSDL location: one option is the
        // location, three are location, user and password, and two are only user and password.
        CGWebService service = n % 2 == 1 ? new CGWebService_Impl(options.get(0)) : new CGWebService_Impl();
        // With two or more options the last two are always user and password; with four, the first
        // two are ignored.
        CGWebServiceSoap port = n >= 2 ? service.getCGWebServiceSoap(options.get(n - 2), options.get(n - 1))
            : service.getCGWebServiceSoap();
        ItemAnonType[] map = items.toArray(new ItemAnonType[0]);

        System.out.println("heartBeat: " + port.heartBeat(map));
        System.out.println("checkAgent: " + Arrays.toString(
            port.checkAgent(values.get("module_ver"), values.get("ipStr"), values.get("agentId"))));
        // The same items go as both the first and second fields of the document, with no
        // attachment.
        System.out.println("processRequestDocument: " + port.processRequestDocument(new DocumentObject(map, map, null)));
        System.out.println("pollingRespDocument: " + port.pollingRespDocument(values.get("AgentID")));
        System.out.println("requestUpdate: " + port.requestUpdate(map));
    }
}
