/*
 * Sets the inherited httpMethod to a POST against the server's user lookup endpoint.
 */
package com.bravaza.acoustid.query;

import org.apache.http.client.methods.HttpPost;

/**
 * Get details about an Acoustid user
 */
public class AcoustIdUserLookupQuery extends AbstractAcoustidQuery {

    @Override
    public void prepareForSubmission() {
        httpMethod = new HttpPost(getServer() + "/v2//user/lookup");

    }
}
