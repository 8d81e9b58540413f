/*
 * Runs the client classes against a CGWebServiceServer on localhost over real HTTP. One server on
 * a free port is started before all tests and stopped after them; wsdl is its WSDL URL, and port
 * is a client built from it that most tests share, while tests needing other settings start and
 * stop their own server. The tests cover where the service reads its WSDL from, credentials, the
 * thread-bound context, each of the five operations, a server that is gone, and the output of
 * CGWebServiceExample.
 */
package weblogic.jws.proxies;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import example.CGWebServiceExample;
import kr.co.norvelio.www.ctr.encodedTypes.DocumentObject;
import kr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;
import kr.co.norvelio.www.ctr.encodedTypes.UpdateResponse;
import standin.CGWebServiceServer;
import weblogic.webservice.context.ContextNotFoundException;

public class CGWebServiceTest {
    static HttpServer server;
    static String wsdl;
    static CGWebServiceSoap port;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 takes a free port, and the null user makes the server ask no credentials.
        server = CGWebServiceServer.start(0, null, null);
        wsdl = "http://localhost:" + server.getAddress().getPort() + "/CGWebService?WSDL";
        port = new CGWebService_Impl(wsdl).getCGWebServiceSoap();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    static ItemAnonType[] items(String... keysAndValues) {
        // Strings are paired as key, value; an odd count drops the last one, so five strings give
        // two items.
        ItemAnonType[] items = new ItemAnonType[keysAndValues.length / 2];
        for (int i = 0; i < items.length; i++)
            items[i] = new ItemAnonType(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        return items;
    }

    @Test
    public void bundledWsdlCallsTheDefaultAddressThroughOneStub() throws Exception {
        // The no-argument service calls the address in the bundled WSDL, so a server must listen
        // on that fixed port for this test.
        HttpServer standIn = CGWebServiceServer.start(CGWebServiceServer.defaultPort(), null, null);
        try {
            CGWebService service = new CGWebService_Impl();
            // The service must hand out the same client object on each call.
            assertSame(service.getCGWebServiceSoap(), service.getCGWebServiceSoap());
            assertEquals("alive: a=1", service.getCGWebServiceSoap().heartBeat(items("a", "1")));
        } finally {
            standIn.stop(0);
        }
    }

    @Test
    public void wsdlFromUrlOrFileGivesTheAddressItNames() throws Exception {
        File file = File.createTempFile("CGWebService", ".wsdl");
        // The served WSDL already names this server's address, so the copy in the temporary file
        // points here too.
        Files.write(file.toPath(), new URL(wsdl).openStream().readAllBytes());
        assertEquals("alive:", new CGWebService_Impl(file.getPath()).getCGWebServiceSoap().heartBeat(new ItemAnonType[0]));
        // A location that is no URL, no file and no class-path resource must fail when the service
        // is built.
        assertThrows(IOException.class, () -> new CGWebService_Impl("no/such/CGWebService.wsdl"));
    }

    @Test
    public void credentialsAreSentWithEveryCall() throws Exception {
        HttpServer guarded = CGWebServiceServer.start(0, "agent", "secret");
        try {
            CGWebService service = new CGWebService_Impl("http://localhost:" + guarded.getAddress().getPort() + "/?WSDL");
            // Without credentials the server answers HTTP 401, which the client reports as
            // RemoteException.
            assertThrows(RemoteException.class, () -> service.getCGWebServiceSoap().heartBeat(items()));
            assertEquals("alive:", service.getCGWebServiceSoap("agent", "secret").heartBeat(items()));
            // Credentials given once stay with the client the service hands out, so the
            // no-argument getter now succeeds too.
            assertEquals("alive:", service.getCGWebServiceSoap().heartBeat(items()));
        } finally {
            guarded.stop(0);
        }
    }

    @Test
    public void contextIsJoinedOnlyOnItsThread() throws Exception {
        CGWebService service = new CGWebService_Impl(wsdl);
        // context() makes the service's context current on this thread, so joinContext here
        // returns that same object.
        assertSame(service.context(), service.joinContext());
        ExecutionException e = assertThrows(ExecutionException.class,
            () -> Executors.newSingleThreadExecutor().submit(service::joinContext).get());
        assertTrue(e.getCause() instanceof ContextNotFoundException);
    }

    @Test
    public void heartBeatAndCheckAgentAnswerFromTheirInput() throws Exception {
        // The server echoes the items in order as key=value after "alive:".
        assertEquals("alive: a=1 b=2", port.heartBeat(items("a", "1", "b", "2")));
        assertArrayEquals(items("module_ver", "2.1", "ipStr", "127.0.0.1", "agentId", "a7"),
            port.checkAgent("2.1", "127.0.0.1", "a7"));
    }

    @Test
    public void requestDocumentIsKeptForItsAgentAndPolled() throws Exception {
        DocumentObject sent = new DocumentObject(items("cmd", "run"), items("AgentID", "a7"), new byte[] {0, 1, -1});
        // The document is kept under its AgentID header, a7, and polling for a7 must return it
        // equal to what was sent.
        assertEquals("document kept for agent a7", port.processRequestDocument(sent));
        assertEquals(sent, port.pollingRespDocument("a7"));
        DocumentObject none = port.pollingRespDocument("nobody");
        // Polling an agent with nothing kept gives a document with all three fields unset.
        assertFalse(none._isSetBodys() || none._isSetHeaders() || none._isSetAttachment());
        RemoteException fault = assertThrows(RemoteException.class,
            () -> port.processRequestDocument(new DocumentObject(items("cmd", "run"), items(), null)));
        assertTrue(fault.getMessage().startsWith("SOAP Fault:"));
    }

    @Test
    public void requestUpdateAnswersFilesStatusAndVersion() throws Exception {
        // Status is the item count, 2 here, and NewModuleVersion is the module_ver value "3".
        assertEquals(new UpdateResponse(items("module_ver", "3", "f", "x"), 2, "3"),
            port.requestUpdate(items("module_ver", "3", "f", "x")));
        // Without a module_ver item the new version stays unset.
        assertFalse(port.requestUpdate(items("f", "x"))._isSetNewModuleVersion());
    }

    @Test
    public void noServerListeningIsARemoteException() throws Exception {
        HttpServer gone = CGWebServiceServer.start(0, null, null);
        CGWebServiceSoap stub = new CGWebService_Impl("http://localhost:" + gone.getAddress().getPort() + "/?WSDL").getCGWebServiceSoap();
        // The server stops after the client is made, so nothing listens when the call is sent.
        gone.stop(0);
        assertThrows(RemoteException.class, () -> stub.heartBeat(items()));
    }

    @Test
    public void examplePrintsTheFiveResults() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured for the check below; the finally block restores System.out even if
        // main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            // One option makes it the WSDL location; AgentID feeds pollingRespDocument and
            // module_ver feeds checkAgent, the other checkAgent arguments being null.
            CGWebServiceExample.main(new String[] {wsdl, "AgentID=a9", "module_ver=4"});
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        // (?s) lets .* cross lines; each of the five printed lines must appear in this order with
        // its expected content.
        assertTrue(text, text.matches("(?s)heartBeat: alive: AgentID=a9 module_ver=4\ncheckAgent: \\[.*value=<4>.*\n"
            + "processRequestDocument: .* a9\npollingRespDocument: .*value=<a9>.*\nrequestUpdate: .*status=<2>.*"));
    }
}
