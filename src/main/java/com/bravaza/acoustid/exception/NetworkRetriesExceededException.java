package com.bravaza.acoustid.exception;

/**
 * Thrown when all retries to reach AcoustId have failed.
 */
public class NetworkRetriesExceededException extends AcoustidException {

    /**
     * CVS Information
     */
    public static final String IDENT = "$Id: NetworkException.java,v 1.4 2008/08/20 09:09:20 devuser Exp $";

    /**
     * Constructs a NetworkRetriesExceededException with the specified detail message.
     *
     * @param pMessage the detail message
     */
    public NetworkRetriesExceededException(String pMessage) {
        // Extends AcoustidException rather than NetworkException, so the retry loop does not catch
        // its own give-up signal.
        super(pMessage);
    }
}
