package com.bravaza.acoustid.query;

import org.apache.http.client.methods.HttpPost;

/**
 * Get information regarding an track using its musicbrainz track id
 */
public class AcoustIdTrackQuery extends AbstractAcoustidQuery {

    @Override
    public void prepareForSubmission() {
        // Parameters are added with setParam, the same way as for a submission.
        httpMethod = new HttpPost(getServer() + "/v2/track/list_by_mbid");
    }
}
