/*
 * Builds the AcoustId website URL for a track by appending the given id.
 */
package com.bravaza.acoustid.query;

/**
 * Place Acoustid website calls
 *
 */
public class AcoustidHtmlQuery {


    public static String showTrackUrl(String id) {
        return "http://www.acoustid.org/track/"+id;

    }
}
