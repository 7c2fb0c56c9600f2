/*
 * Runs AcoustIdUserLookupQuery against an in-process JDK HttpServer so the tests can count the
 * requests a query makes. The server's handler answers 503 to the first busyRequests requests and
 * a gzipped XML response after that. Each test sets busyRequests before it calls query(). The last
 * test calls GzipWrapper directly.
 */
package com.bravaza.acoustid.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bravaza.acoustid.acoustidschema.Response;
import com.bravaza.acoustid.exception.NetworkRetriesExceededException;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Retries of a busy server, gzipped answers and gzipped request bodies; the first two against a server that is busy for its first requests
 */
public class AbstractAcoustidQueryTest {

    /**
     * Counts every request the handler sees; it is atomic because the handler runs on a server
     * thread while the test reads the count.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Volatile for the same reason; at the default of 0, no request is refused.
     */
    private volatile int busyRequests;
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Static, so the 1 ms stays set for every later query in the same JVM.
        AbstractAcoustidQuery.DELAY_IN_MILLISECONDS = 1;
        // Port 0 lets the system pick a free port, which query() reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The request is counted before the compare, so with busyRequests at 2, requests 1 and
            // 2 are refused and the third is answered.
            if (requests.incrementAndGet() <= busyRequests) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Closing the GZIP stream writes its trailer before body.size() is taken for the
                // length header.
                try (GZIPOutputStream gzip = new GZIPOutputStream(body)) {
                    gzip.write("<response><status>ok</status><user><apikey>k1</apikey></user></response>".getBytes(StandardCharsets.UTF_8));
                }
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, body.size());
                exchange.getResponseBody().write(body.toByteArray());
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Response query() throws Exception {
        AcoustIdUserLookupQuery query = new AcoustIdUserLookupQuery();
        query.httpMethod = new HttpPost("http://localhost:" + server.getAddress().getPort() + "/v2/user/lookup");
        return query.performQuery();
    }

    @Test
    public void busyServerIsRetriedAndGzippedAnswerDecoded() throws Exception {
        busyRequests = 2;
        assertEquals("k1", query().getUser().getApikey());
        assertEquals(3, requests.get());
    }

    @Test
    public void serverBusyForEveryTryEndsInRetriesExceeded() throws Exception {
        // Every request is refused, since the counter cannot reach this limit within the retries.
        busyRequests = Integer.MAX_VALUE;
        try {
            query();
            fail();
        } catch (NetworkRetriesExceededException e) {
            // The test expects the constant to count all tries, the first one included.
            assertEquals(AbstractAcoustidQuery.NO_OF_RETRYS_TO_ACOUSTID_SERVER, requests.get());
        }
    }

    @Test
    public void gzippedRequestEntityIsComplete() throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        new AbstractAcoustidQuery.GzipWrapper(new StringEntity("format=xml&client=k1")).writeTo(body);
        // A stream that writeTo leaves unfinished makes readAllBytes fail or come up short, so the
        // compare checks that the whole body came through.
        byte[] unzipped = new GZIPInputStream(new ByteArrayInputStream(body.toByteArray())).readAllBytes();
        assertEquals("format=xml&client=k1", new String(unzipped, StandardCharsets.UTF_8));
    }
}
