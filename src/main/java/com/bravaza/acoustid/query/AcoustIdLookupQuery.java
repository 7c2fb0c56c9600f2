package com.bravaza.acoustid.query;

import org.apache.http.client.methods.HttpPost;

/**
 * Perform a query to AcoustId to obtain MusicBrainz Info
 *
 */
public class AcoustIdLookupQuery extends AbstractAcoustidQuery {

    /**
     * Create the lookup request
     */
    public void prepareForSubmission()
    {
        // Reuses all of the base class's parameter and send logic. Only the endpoint path differs.
        this.httpMethod=new HttpPost(getServer() + "/v2/lookup");
    }

}
