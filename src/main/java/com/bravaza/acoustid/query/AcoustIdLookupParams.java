package com.bravaza.acoustid.query;

/**
 * AcoustId Parameter
 *
 */
public enum AcoustIdLookupParams {
    /**
     * The format: xml or json
     */
    FORMAT("format"),

    /**
     * The client id
     */
    CLIENT("client"),

    /**
     * Duration of the file
     */
    DURATION("duration"),

    /**
     * AcoustId Fingerprint
     */
    FINGERPRINT("fingerprint"),

    /**
     * AcoustId track id
     */
    TRACKID("trackid"),

    /**
     * MusicBrainz id
     */
    MBID("mbid"),
    
    /**
     * Additional info see AcoustId API
     */
    META("meta"),
    /**
     * 1 if submitting multiple fingerprints, 0 if submitting a single one (default is 0)
     */
    BATCH("batch"),

    /**
     * User record
     */
    USER("user");


    /**
     * The Parameter Value
     */
    private String param;

    /**
     * Create an enum value
     *
     * @param param
     */
    private AcoustIdLookupParams(String param) {
        // The string is the exact form-field name sent to the server.
        this.param = param;
    }

    /**
     * Get the Parameter Value
     *
     * @return the parameter value
     */
    public String getParam() {
        return param;
    }

    /**
     * Get parameter as a following query parameter
     */
    public String getParamAsParameter() {
        // FORMAT gives "&format=". The caller appends the value and must URL-encode it first.
        return '&' + param + "=";
    }

    /**
     * Get parameter as the first query parameter
     */
    public String getParamAsFirstParameter() {
        // CLIENT gives "?client=". Use it only for the first parameter in a URL.
        return '?'
                + param + "=";
    }

}
