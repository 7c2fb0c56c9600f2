package com.bravaza.acoustid.exception;

/**
 * Thrown when the AcoustId server is temporarily unavailable.
 */
public final class ServerTemporarilyBusyException extends NetworkException {

    /**
     * CVS Information
     */
    public static final String IDENT = "$Id: ServerTemporarilyBusyException.java,v 1.1 2008/08/20 09:09:20 devuser Exp $";

    /**
     * Constructs a ServerTemporarilyBusyException with the specified detail message.
     *
     * @param pMessage the detail message
     */
    public ServerTemporarilyBusyException(String pMessage) {
        // Thrown for HTTP 502 and 503. Because it is a NetworkException, performQuery retries
        // after a growing delay.
        super(pMessage);
    }

}
