package com.bravaza.acoustid.query;

import com.bravaza.acoustid.acoustidschema.Response;
import com.bravaza.acoustid.exception.AcoustidException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
import org.xml.sax.InputSource;

/**
 * Provides base functionality for accessing the AcoustId Server
 * <p/>
 * <p>Uses XPath based queries
 */
public class AcoustIdServerQuery {

    /**
     * Shared by every query; built on first use and reused afterwards.
     */
    private static JAXBContext context;


    /**
     * Builds the JAXB context for the schema package. JAXBException is wrapped in a
     * RuntimeException, so callers need no checked handling.
     */
    protected static JAXBContext getInitialContext() {
        try {
            if (context == null) {
                context = JAXBContext.newInstance("com.bravaza.acoustid.acoustidschema");
            }
        } catch (JAXBException je) {
            throw new RuntimeException(je);
        }
        return context;
    }

    /*
    * Minimum delay between requests to the server
    */
    private static long DELAY_IN_MILLISECONDS = 400;

    /**
     * Ensure the calls to query the service are done in an atomic fashion
     */
    private static Lock lock = new ReentrantLock();

    /**
     * Keeps tracks of the when the last time we sent a request, ensure all thread based requests are limited too
     */
    private static volatile Date querySentDate = new Date();

    private static String userAgent;

    /**
     * Static, so it applies to every query. It is read each time a client is built, so it must be
     * set before performQuery.
     */
    public static void setUserAgent(String userAgentValue) {
        userAgent = userAgentValue;
    }

    private static XPathFactory xpf = XPathFactory.newInstance();
    private static XPath path = xpf.newXPath();
    private static XPathExpression xpathError;

    /**
     * Per instance and append-only: setting the same parameter twice sends it twice. The capacity
     * of 1 is only a starting size.
     */
    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);

    static {
        try {
            // Static initializers run in the order written, so xpf and path must stay declared
            // above this block.
            xpathError = path.compile("/response/error/message");
        } catch (XPathExpressionException e) {
            throw new RuntimeException("Problem generating xpaths expressions in PUIDQuery:" + e.getMessage());
        }
        logger = Logger.getLogger("com.bravaza.jaikoz.manipulate.acoustidhelper.AcoustIdServerQuery");
    }

    /**
     * Used to add parameters to the submission
     *
     * @param parameter
     * @param value
     */
    public final void setParam(AcoustIdSubmitParams parameter, String value) {
        nameValuePairs.add(new BasicNameValuePair(parameter.getParam(), value));
    }

    /**
     * Used to add parameters to the submission if multiple fingerprints can be sent in this submission
     *
     * @param recNo
     * @param parameter
     * @param value
     */
    public final void setParamCount(int recNo, AcoustIdSubmitParams parameter, String value) {
        // Suffixes the record number to the name. For example, FINGERPRINT with recNo 2 is sent as
        // "fingerprint.2", so several records can go in one post.
        nameValuePairs.add(new BasicNameValuePair(parameter.getParam() + "." + recNo, value));
    }


    /**
     * Submission to Lookup Server
     */
    public HttpPost httpMethod;

    /**
     * Client that performs the submission, shut down once its response has been read
     */
    private DefaultHttpClient httpClient;

    static Logger logger;

    /**
     * Prepares httpMethod for submitting query, subclasses override this for other services
     */
    public void prepareForSubmission() {
        // Must run before performQuery, which attaches the form body to httpMethod.
        httpMethod = new HttpPost(AbstractAcoustidQuery.getServer() + "/v2/submit");

    }

    /**
     * Performs the submission query and parses the response
     *
     * @throws AcoustidException
     * @return the parsed response, or null if the query failed
     */
    public Response performQuery() throws AcoustidException {
        Response response = null;
        HttpResponse httpResponse = null;

        try {
            httpMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (Exception e) {
            logger.log(Level.SEVERE, "AcoustId:" + e.getMessage(), e);
        }

        try {
            try {
                httpResponse = performBasicSubmissionQuery();


                // A 401 gets its own message. Any other status other than 200 has its body read
                // for the server's error text.
                int result = httpResponse.getStatusLine().getStatusCode();
                //Unauthorized
                if (result == 401) {
                    throw new AcoustidException("Invalid MusicBrainz Password");
                } else if (result != 200) {
                    String errorMsg = analyseErrors(httpResponse, httpResponse.getStatusLine().getStatusCode());
                    throw new AcoustidException(errorMsg);
                }

                BufferedInputStream bis;

                //Response may be gzipped
                if (httpResponse.getEntity().getContentEncoding() != null) {
                    if (httpResponse.getEntity().getContentEncoding().getValue().equals("gzip")) {
                        bis = new BufferedInputStream(new GZIPInputStream(httpResponse.getEntity().getContent()));
                    } else {
                        bis = new BufferedInputStream(httpResponse.getEntity().getContent());
                    }
                } else {
                    bis = new BufferedInputStream(httpResponse.getEntity().getContent());
                }
                //Parse

                JAXBContext jc = AcoustIdServerQuery.getInitialContext();
                Unmarshaller um = jc.createUnmarshaller();
                response = (Response) um.unmarshal(bis);
                httpResponse.getEntity().getContent().close();
            } catch (JAXBException e) {
                logger.log(Level.SEVERE, "Problem looking up from AcoustId:" + e.getMessage(), e);
            } catch (IOException ioe) {
                logger.log(Level.WARNING, "Submission failed:IOException:" + ioe.getMessage(), ioe);
                String msg = "Invalid Submission to MusicBrainz";
                throw new AcoustidException(msg);
            }
        } finally {
            // httpClient is null when the delay was interrupted before this instance ever built a
            // client.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            //Errors are not passed on, the response (null if failed) is always returned
            return response;
        }
    }

    /**
     * Only allow x queries per second, and ensure that thread based queries adhere to this also.
     *
     * @throws AcoustidException
     */
    static void delayQuery() throws AcoustidException {
        // The lock is held while sleeping, so concurrent callers queue up and each is spaced at
        // least DELAY_IN_MILLISECONDS from the previous send. Example: last send at t=1000, now
        // t=1150, so sleep 250 ms.
        lock.lock();

        try {
            Date currentDate = new Date();
            long delay = currentDate.getTime() - querySentDate.getTime();
            if (delay < DELAY_IN_MILLISECONDS) {
                try {
                    long delayBy = DELAY_IN_MILLISECONDS - delay;
                    Thread.sleep(delayBy);
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag so callers further up can still see the
                    // cancellation.
                    Thread.currentThread().interrupt();
                    throw new AcoustidException("User Cancelled whilst thread was delay sleeping");
                }
            }
            // Taken after any sleep, so the next gap is measured from this send. The initial value
            // is class-load time, so a call within 400 ms of loading also waits.
            querySentDate = new Date();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Builds a new client on every call and keeps it in a field, so performQuery can shut it down
     * afterwards. Connect and read timeouts are 10 s each.
     */
    private HttpResponse performBasicSubmissionQuery() throws AcoustidException {
        delayQuery();
        HttpResponse httpResponse = null;
        try {
            httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpProtocolParams.setUserAgent(httpClient.getParams(), userAgent);
            HttpProtocolParams.setContentCharset(httpClient.getParams(), "UTF-8");

            //TIMEOUTS
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10000);
            HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000);
            httpResponse = httpClient.execute(httpMethod, localContext);
            logger.severe("Posting to url:" + httpMethod.getURI().toString());
            if (logger.isLoggable(Level.CONFIG)) {
                //Api keys are masked in the log
                List<NameValuePair> loggedPairs = new ArrayList<NameValuePair>(nameValuePairs.size());
                for (NameValuePair pair : nameValuePairs) {
                    // Only the logged copy is masked; nameValuePairs, which was already sent, is
                    // left unchanged.
                    boolean isKey = AcoustIdSubmitParams.CLIENT.getParam().equals(pair.getName()) || AcoustIdSubmitParams.USER.getParam().equals(pair.getName());
                    loggedPairs.add(isKey ? new BasicNameValuePair(pair.getName(), "***") : pair);
                }
                logger.config("Posting to body:" + EntityUtils.toString(new UrlEncodedFormEntity(loggedPairs)));
            }
        } catch (IOException ioe) {
            logger.log(Level.WARNING, "Submission failed:IOException:" + ioe.getMessage(), ioe);
            String msg = "Problem Submitting Data to MusicBrainz";
            throw new AcoustidException(msg);
        }
        return httpResponse;
    }


    /**
     * Analyse Errors returned by the server
     *
     * @param response
     * @param result
     * @throws com.bravaza.acoustid.exception.AcoustidException
     * @throws java.io.IOException
     * @return
     */
    String analyseErrors(HttpResponse response, int result) throws AcoustidException, IOException {
        // Returns the text of /response/error/message. A body that parses as XML but lacks that
        // element yields an empty string, because XPath converts an empty node-set to "".
        StringBuilder sb = new StringBuilder();
        InputSource iss = null;
        BufferedReader br = null;

        //Get the Content so that we can get more information
        switch (result) {
            default:
                try {
                    // Closing br in the finally below also closes the entity stream.
                    br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line).append('\n');
                    }

                    iss = new InputSource(new StringReader(sb.toString()));
                    return xpathError.evaluate(iss);
                } catch (XPathExpressionException ie) {
                    logger.log(Level.WARNING, "Problem parsing xml output was:" + sb, ie);
                } finally {
                    if (br != null) {
                        br.close();
                    }
                }

                //Fallback because dont know the format in which the errors
                try {
                    // If either tag is missing, indexOf gives -1 and the resulting exception is
                    // ignored, so the whole body is returned.
                    sb = new StringBuilder(sb.substring(sb.indexOf("<title>") + "<title>".length(), sb.indexOf("</title>")));
                } catch (StringIndexOutOfBoundsException sbe) {
                    //ignore
                }
                logger.warning("MusicbrainzServerSubmitQuery submission failed:" + result);
                logger.warning(sb.toString());
                return sb.toString();
        }
    }

    /**
     * Gzips the wrapped entity as it is written out.
     */
    static class GzipWrapper extends HttpEntityWrapper {
        public GzipWrapper(HttpEntity wrapped) {
            super(wrapped);
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            GZIPOutputStream gzip = new GZIPOutputStream(outstream);

            super.writeTo(gzip);
            // finish, not close, writes the gzip trailer and leaves the caller's stream open.
            gzip.finish();
        }
    }
}
