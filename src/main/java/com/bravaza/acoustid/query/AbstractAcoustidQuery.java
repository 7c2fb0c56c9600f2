package com.bravaza.acoustid.query;

import com.bravaza.acoustid.acoustidschema.ObjectFactory;
import com.bravaza.acoustid.acoustidschema.Response;
import com.bravaza.acoustid.exception.AcoustidException;
import com.bravaza.acoustid.exception.NetworkException;
import com.bravaza.acoustid.exception.NetworkRetriesExceededException;
import com.bravaza.acoustid.exception.ServerTemporarilyBusyException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Generic base class for AcoustiId Queries
 *
 */
public class AbstractAcoustidQuery {

    /**
     * Maximum number of attempts made to query the AcoustId server
     */
    public static final int NO_OF_RETRYS_TO_ACOUSTID_SERVER = 10;


    /**
     * Number of times acoustid has been queried
     */
    private static AtomicInteger queryCount = new AtomicInteger();

    /**
     * Number of queries waiting to be sent
     */
    private static AtomicInteger queryQueue = new AtomicInteger();

    /**
     * Used to ensure queries to AcoustId arent sent in quick succession
     */
    protected static long DELAY_IN_MILLISECONDS = 400;

    /**
     * Used to prevent multiple queries been queued when if have recently sent a query
     */
    protected static Lock lock = new ReentrantLock();

    /**
     * Last Time a Query was sent
     */
    protected static volatile Date querySentDate = new Date();

    /**
     * User agent
     */
    protected static String userAgent;

    /**
     * Used if logging submission request
     */
    protected static final int MAX_MESSAGE_LENGTH = 1000;

    /**
     * Set the user agent
     */
    public static void setUserAgent(String userAgentValue) {
        // Static and shared by every query in the JVM. It is read each time a client is built, so
        // a change applies only to later requests.
        userAgent = userAgentValue;
    }

    /**
     * Return the number of times Acoustid has been queried.
     *
     * @return the number of times Acoustid has been queried.
     */
    public static int getQueryCount() {
        // Counts requests actually sent. The count rises once per attempt, so retries and failed
        // sends are included.
        return queryCount.get();
    }

    /**
     * Reset Count
     */
    public static void resetQueryCount() {
        queryCount.set(0);
    }

    /**
     * Return the number of times threads have queued updates waiting to query Acoustid.
     *
     * @return the number of times threads have queued updates waiting to query Acoustid.
     */
    public static int getQueryQueue() {
        // Incremented on entry to doPerformQuery and decremented in its finally block. It
        // therefore reports the calls currently in progress, not a running total.
        return queryQueue.get();
    }

    /**
     * Reset Count
     */
    public static void resetQueryQueue() {
        queryQueue.set(0);
    }

    /**
     * Lazily created JAXB context
     */
    private static JAXBContext context;

    /**
     * Built on first use. A JAXBException is rethrown unchecked, so callers never handle it as a
     * checked failure.
     */
    protected static JAXBContext getInitialContext() {
        try {
            if (context == null) {
                // The context path must name the package that holds ObjectFactory. Moving the
                // schema classes requires changing this string.
                context = JAXBContext.newInstance("com.bravaza.acoustid.acoustidschema");
            }
        }
        catch (JAXBException je) {
            throw new RuntimeException(je);
        }
        return context;
    }

    /**
     * XPath
     */
    private static XPathFactory xpf = XPathFactory.newInstance();

    private static XPath path = xpf.newXPath();

    protected static XPathExpression xpathError;

    static {
        try {
            // Compiled once at class load. A bad expression makes class initialisation fail.
            xpathError  = path.compile("/response/error/message");
        }
        catch (XPathExpressionException e) {
            throw new RuntimeException("Problem generating xpaths expressions in AcoustidQuery:"+e.getMessage());
        }
        // The logger name is a fixed string, not this class's name. Logging configuration must
        // target this exact name.
        logger = Logger.getLogger("com.bravaza.jaikoz.manipulate.acoustidhelper.AbstractAcoustidQuery");
    }

    /**
     * Name Value Pairs for Request Parameters
     */
    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);

    /**
     * Logger for logging events of this class
     */
    static Logger logger;

    /**
     * HttpMethod used to perform query
     */
    public HttpPost httpMethod;

    /**
     * Client that performs the query, shut down once its response has been read
     */
    private DefaultHttpClient httpClient;

    /**
     * Scheme and host of the AcoustId server, from the system property acoustid.server
     */
    static String getServer() {
        // The acoustid.server property must include the scheme and no trailing slash, because
        // paths such as /v2/submit are appended directly.
        return System.getProperty("acoustid.server", "https://api.acoustid.org");
    }

    /**
     * Prepares httpMethod for submitting query, subclasses override this for other services
     */
    public void prepareForSubmission() {
        // Must run before doPerformQuery, which sends through httpMethod.
        httpMethod = new HttpPost(getServer() + "/v2/submit");
    }

    /**
     * Adds a call parameter to the AcoustId call
     *
     * @param parameter
     * @param value
     */
    public final void setParam(AcoustIdLookupParams parameter, String value) {
        // Parameters accumulate and are never cleared. Adding the same name twice sends both
        // pairs, and retries resend the full list.
        nameValuePairs.add(new BasicNameValuePair(parameter.getParam(), value));
    }

    /**
     * The count is appended to the name. For example, META with count 2 is sent as "meta.2".
     */
    public final void setParam(AcoustIdLookupParams parameter, int count, String value) {
        nameValuePairs.add(new BasicNameValuePair(parameter.getParam()+"."+count, value));
    }

    /**
     * Adds a call parameter to the AcoustId call that references the order
     *
     * @param recNo
     * @param parameter
     * @param value
     */
    public final void setParamCount(int recNo, AcoustIdSubmitParams parameter, String value) {
        // Appends ".recNo" to the name, so record 3 yields "<name>.3". This groups each record's
        // fields in a batch.
        nameValuePairs.add(new BasicNameValuePair(parameter.getParam() + "." + recNo, value));
    }

    /**
     * Delay in proportion to the number of retries
     *
     * @param count
     */
    static void retryQueryDelay(int count) throws AcoustidException {
        //No delay on 1st try, then DELAY_IN_MILLISECONDS times the retry count
        if (count > 0 ) {
            // Attempt i waits 400 × i ms: attempt 1 waits 0.4 s and attempt 9 waits 3.6 s. Across
            // all 10 attempts the waits total 400 × (1+…+9) = 18 000 ms.
            try {
                Thread.sleep(DELAY_IN_MILLISECONDS * count);
            }
            catch (InterruptedException ie) {
                // The interrupt flag is restored and the retry goes ahead. Later sleeps then throw
                // immediately, so the remaining attempts run without delay.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Delay meant to ensure that queries arent sent to the server in quick successions which could block the server
     */
    static void delayQuery() throws AcoustidException {
        // The lock is held through the sleep, so waiting threads send one at a time, each at least
        // 400 ms after the last. Example: last send at t=1000, now t=1150, delay 150, so sleep
        // 250.
        lock.lock();
        try {
            Date currentDate = new Date();
            // querySentDate starts at class-load time, so a query made right after loading also
            // waits.
            long delay = currentDate.getTime() - querySentDate.getTime();
            if (delay < DELAY_IN_MILLISECONDS) {
                try {
                    long delayBy = DELAY_IN_MILLISECONDS - delay;
                    Thread.sleep(delayBy);
                }
                catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    // Unlike retryQueryDelay, an interrupt here aborts the query.
                    // AcoustidException is not retried.
                    throw new AcoustidException("User Cancelled whilst thread was delay sleeping");
                }
            }
            // Stamped before the request goes out, so the gap is measured between send starts, not
            // between completions.
            querySentDate = new Date();
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Perform Query
     */
    public Response performQuery() throws AcoustidException {
        // At most 10 attempts. Only NetworkException and its subclasses loop again; every other
        // AcoustidException leaves at once.
        for(int i = 0; i < NO_OF_RETRYS_TO_ACOUSTID_SERVER; i++) {
            retryQueryDelay(i);
            try {
                return doPerformQuery();
            }
            catch (NetworkException ne) {
                // On the last attempt (i = 9) this throws NetworkRetriesExceededException instead
                // of returning.
                processException(ne,i);
            }
        }
        return (new ObjectFactory()).createResponse();
    }

    void processException(NetworkException ne,int count) throws NetworkRetriesExceededException
    {
        // Attempts are numbered 0 to 9, so count 9 is the final one.
        if(count >= NO_OF_RETRYS_TO_ACOUSTID_SERVER - 1) {
            logger.finer("Thread:" + Thread.currentThread().getName() + ":Retries exceeded marking service unavailable" );
            throw new NetworkRetriesExceededException(ne.getMessage());
        }
        else {
            logger.finest("MiniThread:" + Thread.currentThread().getName() + " retrying:" + (count + 1));
        }
    }

    /**
     * Perform the Query
     *
     * @return the response, or null if it could not be unmarshalled
     * @throws AcoustidException
     * @throws NetworkException
     */
    public Response doPerformQuery() throws AcoustidException, NetworkException {
        // Must pair with the decrement in finally, or getQueryQueue drifts upward.
        queryQueue.incrementAndGet();
        Response response = null;
        HttpResponse httpResponse = null;

        try {
            // The entity is rebuilt from the current parameters on every attempt. A failure here
            // is only logged, and sending still proceeds.
            httpMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Requests gzip. The body is unpacked below only when the response declares that
            // encoding.
            httpMethod.setHeader("Accept-Encoding", "gzip");
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception in AcoustidLookupQuery:"+e.getMessage(),e);
        }

        try {
            delayQuery();
            // Counted after the spacing delay, so each retry counts as another query.
            queryCount.incrementAndGet();
            httpResponse = performBasicSubmissionQuery();
            int result = httpResponse.getStatusLine().getStatusCode();
            // 401 and other non-200 codes raise a plain AcoustidException, which is not retried.
            // Only 502 and 503 become retryable.
            if (result == 401) {
                throw new AcoustidException("invalid password");
            } else if (result == 502) {
                throw new ServerTemporarilyBusyException("Warning Acoustid Server Bad Gateway:");
            } else if (result == 503) {
                throw new ServerTemporarilyBusyException("Warning Acoustid Server Temporarily Busy:");
            } else if (result != 200) {
                // analyseErrors consumes the response body to build the message.
                String errorMsg = analyseErrors(httpResponse, httpResponse.getStatusLine().getStatusCode());
                throw new AcoustidException(errorMsg);
            }

            BufferedInputStream bis;
            // The comparison is exact and case-sensitive. Any encoding other than "gzip" is read
            // as raw bytes.
            if (httpResponse.getEntity().getContentEncoding() != null) {
                if (httpResponse.getEntity().getContentEncoding().getValue().equals("gzip")) {
                    bis = new BufferedInputStream(new GZIPInputStream(httpResponse.getEntity().getContent()));
                } else {
                    bis = new BufferedInputStream(httpResponse.getEntity().getContent());
                }
            } else {
                bis = new BufferedInputStream(httpResponse.getEntity().getContent());
            }

            JAXBContext jc = getInitialContext();
            Unmarshaller um = jc.createUnmarshaller();
            // A root element other than response makes this cast throw. The generic handler below
            // logs and rethrows it.
            response = (Response) um.unmarshal(bis);

            //Close the response content stream
            httpResponse.getEntity().getContent().close();

        } catch (IOException ioe) {
            // Read errors, gzip errors included, become a plain AcoustidException and so are not
            // retried.
            logger.log(Level.WARNING, "Submission failed:IOException:" + ioe.getMessage(), ioe);
            String msg = "Problem submitting data to acoustid";
            throw new AcoustidException(msg);
        }
        catch (JAXBException e) {
            // Only logged. The method then returns null, so callers must check for null.
            logger.log(Level.SEVERE, "Problem looking up from AcoustId:"+e.getMessage(),e);
        }
        catch (AcoustidException ae) {
            logger.log(Level.SEVERE, "Acoustid Exception looking up from AcoustId:"+ae.getMessage(),ae);
            // Rethrown unchanged so NetworkException subclasses reach the retry loop in
            // performQuery.
            throw ae;
        }
        catch (Exception e) {
            logger.log(Level.SEVERE, "Exception looking up from AcoustId:"+e.getMessage(),e);
            // Java's precise rethrow lets this compile: only unchecked exceptions can reach this
            // point, because the declared checked ones are caught above.
            throw e;
        }
        finally {
            // Runs on every path. The client built for this attempt is shut down here, which
            // releases its connections.
            queryQueue.decrementAndGet();
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return response;
    }

            /**
             * Builds a fresh client for each attempt and keeps it in a field so doPerformQuery can
             * shut it down. Both timeouts are 10000 ms (10 s): one for connecting, one for waiting
             * on socket data.
             */
            private HttpResponse performBasicSubmissionQuery() throws AcoustidException {
            HttpResponse httpResponse = null;
            try {
                httpClient = new DefaultHttpClient();
                HttpContext localContext = new BasicHttpContext();
                HttpProtocolParams.setUserAgent(httpClient.getParams(), userAgent);
                HttpProtocolParams.setContentCharset(httpClient.getParams(), "UTF-8");
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10000);
                HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000);
                httpResponse = httpClient.execute(httpMethod, localContext);
                // Built after the request is sent. This re-reads the form entity, which works
                // because UrlEncodedFormEntity can be read more than once.
                String logMsg = "Posting to url:"
                        + httpMethod.getURI().toString()
                        + '?'
                        + EntityUtils.toString(httpMethod.getEntity());
                //Mask the api key before logging
                if (AcoustIdQuery.getApiKey() != null) {
                    // Every occurrence of the value from AcoustIdQuery.getApiKey() is replaced
                    // before the line is logged.
                    logMsg = logMsg.replace(AcoustIdQuery.getApiKey(),"API_KEY");
                }
                // Capped at 1000 characters plus "....". The line is logged at SEVERE on every
                // request.
                if(logMsg.length() > MAX_MESSAGE_LENGTH) {
                    logger.severe(logMsg.substring(0,MAX_MESSAGE_LENGTH)+"....");
                }
                else {
                    logger.severe(logMsg);
                }
                return httpResponse;
            } catch (IOException ioe) {
                logger.log(Level.WARNING, "Submission failed:IOException:" + ioe.getMessage(), ioe);
                String msg = "Submitting data to Acoustid:" + ioe.getMessage();
                throw new AcoustidException(msg);
            }
        }

    /**
     * Analyse the response
     *
     * @param response
     * @param result
     * @return
     * @throws com.bravaza.acoustid.exception.AcoustidException
     * @throws java.io.IOException
     */
    String analyseErrors(HttpResponse response, int result) throws AcoustidException, IOException {
        // The switch has only a default branch, so every status code is handled the same way. The
        // whole body is read, unpacked if gzip, and lines are joined with '\n', trailing newline
        // included. Without a charset, InputStreamReader uses the platform default.
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        switch (result) {
            default:
            {
                if (response.getEntity().getContentEncoding() != null) {
                    if (response.getEntity().getContentEncoding().getValue().equals("gzip")) {
                        br = new BufferedReader(new InputStreamReader(new GZIPInputStream(response.getEntity().getContent())));
                    }
                    else {
                        br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                    }
                }
                else {
                    br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                }
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                logger.warning("AcoustidError"+sb.toString());
                return sb.toString();
            }
        }
    }

    static class GzipWrapper extends HttpEntityWrapper {

        public GzipWrapper(HttpEntity wrapped) {
            super(wrapped);
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            GZIPOutputStream gzip = new GZIPOutputStream(outstream);
            super.writeTo(gzip);
            // finish() writes the gzip trailer but leaves the underlying stream open. The HTTP
            // client owns that stream and closes it itself.
            gzip.finish();
        }
    }


}
