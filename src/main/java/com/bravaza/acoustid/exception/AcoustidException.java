package com.bravaza.acoustid.exception;

/**
 * Base exception for AcoustId problems.
 */
public class AcoustidException extends Exception {
    protected Exception originalException = null;

    /**
     * CVS information.
     */
    public static final String IDENT = "$Id: JaikozException.java,v 1.5 2007/04/20 08:34:06 devuser Exp $";

    /**
     * Constructs an AcoustidException with the specified detail message.
     *
     * @param pMessage the detail message
     */
    public AcoustidException(String pMessage) {
        super(pMessage);
    }

    /**
     * Package-private, so only classes in this package can wrap a cause this way.
     */
    AcoustidException(Throwable t) {
        super(t);
    }

}
