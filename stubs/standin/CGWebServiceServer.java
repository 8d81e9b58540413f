/*
 * Stand-in for the CGWebService server (stubs/), which can't be had here. It serves the bundled
 * WSDL with its own address on GET and answers the five operations on POST from their input, read
 * with its own DOM code. Given a user and password, it refuses SOAP calls without them (HTTP 401).
 *
 * Usage: CGWebServiceServer [port [user password]]; the port defaults to the bundled WSDL's.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CGWebServiceServer {
    private static final String WSDL = "weblogic/jws/proxies/CGWebService.wsdl";
    private static final String ENVELOPE = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
        + " xmlns:enc=\"http://www.norvelio.co.kr/ctr/encodedTypes\"><soapenv:Body>%s</soapenv:Body></soapenv:Envelope>";

    /** The documents sent for each agent, as the XML content of a DocumentObject. */
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final String credentials;
    private int port;

    private CGWebServiceServer(String user, String password) {
        credentials = user == null ? null
            : "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : defaultPort(),
            args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println("CGWebService stand-in listening at http://localhost:" + server.getAddress().getPort() + "/CGWebService");
    }

    /** Starts a stand-in on localhost; port 0 takes a free one. A null user asks no credentials. */
    public static HttpServer start(int port, String user, String password) throws IOException {
        CGWebServiceServer standIn = new CGWebServiceServer(user, password);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        standIn.port = server.getAddress().getPort();
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    /** The port of the address in the bundled WSDL. */
    public static int defaultPort() throws IOException {
        return Integer.parseInt(wsdl().replaceAll("(?s).*localhost:(\\d+).*", "$1"));
    }

    private static String wsdl() throws IOException {
        try (InputStream in = CGWebServiceServer.class.getClassLoader().getResourceAsStream(WSDL)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            send(exchange, 200, wsdl().replaceAll("location=\"[^\"]*\"", "location=\"http://localhost:" + port + "/CGWebService\""));
        } else if (credentials != null && !credentials.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, "credentials required");
        } else {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
                Element call = children(child(envelope, "Body"), null).get(0);
                String name = call.getLocalName();
                send(exchange, 200, String.format(ENVELOPE, "<m:" + name + "Response xmlns:m=\"" + call.getNamespaceURI() + "\">"
                    + answer(name, call) + "</m:" + name + "Response>"));
            } catch (Exception e) {
                send(exchange, 500, String.format(ENVELOPE, "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>"));
            }
        }
    }

    /** The return element of the operation called. */
    private String answer(String operation, Element call) {
        switch (operation) {
            case "heartBeat": {
                StringBuilder alive = new StringBuilder("alive:");
                for (String[] item : items(child(call, "map")))
                    alive.append(' ').append(item[0]).append('=').append(item[1]);
                return string(alive.toString());
            }
            case "checkAgent": {
                List<String[]> items = new ArrayList<>();
                for (String part : new String[] {"module_ver", "ipStr", "agentId"})
                    items.add(new String[] {part, child(call, part).getTextContent()});
                return map("return", items);
            }
            case "processRequestDocument": {
                Element document = child(call, "document");
                String agent = value(items(child(document, "Headers")), "AgentID");
                if (agent == null)
                    throw new IllegalArgumentException("no AgentID header");
                StringBuilder content = new StringBuilder();
                for (Element field : children(document, null)) {
                    String name = field.getLocalName();
                    if (field.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil").equals("true"))
                        content.append("<enc:" + name + " xsi:nil=\"true\"/>");
                    else if (name.equals("Attachment"))
                        content.append("<enc:Attachment xsi:type=\"xsd:base64Binary\">" + field.getTextContent().trim() + "</enc:Attachment>");
                    else
                        content.append(map("enc:" + name, items(field)));
                }
                documents.put(agent, content.toString());
                return string("document kept for agent " + agent);
            }
            case "pollingRespDocument":
                return "<return xsi:type=\"enc:DocumentObject\">"
                    + documents.getOrDefault(child(call, "AgentID").getTextContent(), "") + "</return>";
            case "requestUpdate": {
                List<String[]> items = items(child(call, "map"));
                String version = value(items, "module_ver");
                return "<return xsi:type=\"enc:UpdateResponse\">" + map("enc:Files", items)
                    + "<enc:Status xsi:type=\"xsd:int\">" + items.size() + "</enc:Status>"
                    + (version == null ? "" : "<enc:NewModuleVersion xsi:type=\"xsd:string\">" + escape(version) + "</enc:NewModuleVersion>")
                    + "</return>";
            }
            default:
                throw new IllegalArgumentException("no operation " + operation);
        }
    }

    private static String string(String text) {
        return "<return xsi:type=\"xsd:string\">" + escape(text) + "</return>";
    }

    /** The key and value texts of the item elements of a Map element (none when it is absent). */
    private static List<String[]> items(Element map) {
        List<String[]> items = new ArrayList<>();
        for (Element item : map == null ? new ArrayList<Element>() : children(map, "item"))
            items.add(new String[] {child(item, "key").getTextContent(), child(item, "value").getTextContent()});
        return items;
    }

    private static String value(List<String[]> items, String key) {
        String value = null;
        for (String[] item : items)
            if (item[0].equals(key))
                value = item[1];
        return value;
    }

    private static String map(String element, List<String[]> items) {
        StringBuilder xml = new StringBuilder("<" + element + " xsi:type=\"enc:Map\">");
        for (String[] item : items)
            xml.append("<enc:item><enc:key xsi:type=\"xsd:string\">").append(escape(item[0]))
                .append("</enc:key><enc:value xsi:type=\"xsd:string\">").append(escape(item[1])).append("</enc:value></enc:item>");
        return xml.append("</" + element + ">").toString();
    }

    /** The child elements of parent with that local name (all of them for null). */
    private static List<Element> children(Element parent, String localName) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
                list.add((Element) n);
        return list;
    }

    /** The first child element of parent with that local name, or null. */
    private static Element child(Element parent, String localName) {
        List<Element> list = children(parent, localName);
        return list.isEmpty() ? null : list.get(0);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
