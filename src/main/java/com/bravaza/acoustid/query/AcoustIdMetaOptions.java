package com.bravaza.acoustid.query;

/**
 * AcoustId Meta Options
 */
public enum AcoustIdMetaOptions {

    /**
     * Return Recordings
     */
    RECORDINGS("recordings"),


    /**
     * Return Recording Ids
     */
    RECORDINGIDS("recordingids"),

    /**
     * Return Releases
     */
    RELEASES("releases"),

    /**
     * Return Release Ids
     */
    RELEASEIDS("releaseids"),

    /**
     * Return ReleasesGroups
     */
    RELEASEGROUPS("releasegroups"),

    /**
     * Return Releases Groups Ids
     */
    RELEASEGROUPIDS("releasegroupids"),

    /**
     * Return Tracks
     */
    TRACKS("tracks"),

    /**
     * Return Puids
     */
    PUIDS("puids"),

    /**
     * Compress option
     */
    COMPRESS("compress"),

    /**
     * Return User Meta
     */
    USERMETA("usermeta"),

    /**
     * Return Sources
     */
    SOURCES("sources");


    /**
     * The Parameter Value
     */
    private String param;

    /**
     * Create an enum value
     *
     * @param param
     */
    private AcoustIdMetaOptions(String param) {
        // The string is the exact token sent as a value of the META parameter. These helpers do
        // not combine several tokens; the caller does that.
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


}
