package com.bravaza.acoustid.exception;

/**
 * Thrown when there is a network problem talking to AcoustId.
 */
public class NetworkException extends AcoustidException {

    /**
     * CVS Information
     */
    public static final String IDENT = "$Id: NetworkException.java,v 1.4 2008/08/20 09:09:20 devuser Exp $";

    /**
     * Constructs a NetworkException with the specified detail message.
     *
     * @param pMessage the detail message
     */
    public NetworkException(String pMessage) {
        // performQuery retries only on this type and its subclasses. Any other AcoustidException
        // ends the query at once.
        super(pMessage);
    }
}
