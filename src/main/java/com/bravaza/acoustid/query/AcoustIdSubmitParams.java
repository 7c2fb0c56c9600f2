/*
 * Maps each AcoustId submission parameter to its field name, which AcoustIdServerQuery posts as
 * form pairs, adding '.' and a record number when several fingerprints share one submission.
 */
package com.bravaza.acoustid.query;

/**
 *
 * Parameters for Submitting to AcoustId
 *
 */
public enum AcoustIdSubmitParams {
    //Response Format
    FORMAT("format"),
    CLIENT("client"),
    USER("user"),

    //Track Information
    DURATION("duration"),
    FINGERPRINT("fingerprint"),
    BITRATE("bitrate"),
    FILEFORMAT("fileformat"),
    MBID("mbid"),
    PUID("puid"),
    WAIT("wait");

    private String param;


    private AcoustIdSubmitParams(String param) {
        this.param = param;
    }


    public String getParam() {
        return param;
    }

    /**
     * For example, DURATION gives "&duration=", for appending after the first query parameter.
     */
    public String getParamAsParameter() {
        return '&' + param +
                '=';
    }

    public String getParamAsFirstParameter() {
        return '?' + param +
                '=';
    }
}
