package com.bravaza.acoustid.query;

import org.apache.http.client.methods.HttpPost;

/**
 * First AcoustId call to get a new user id and apikey
 * <P>
 * e.g. POST https://api.acoustid.org/v2//user/create_anonymous
 */
public class AcoustIdUserCreateQuery extends AbstractAcoustidQuery {

    @Override
    public void prepareForSubmission() {
        // The path is appended to getServer() exactly as written, including the double slash.
        httpMethod = new HttpPost(getServer() + "/v2//user/create_anonymous");
    }
}
