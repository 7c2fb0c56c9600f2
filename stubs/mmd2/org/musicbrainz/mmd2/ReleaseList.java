/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

import java.util.ArrayList;
import java.util.List;

public class ReleaseList {

    protected List<Release> release;

    /**
     * @return the live list, not a snapshot
     */
    public List<Release> getRelease() {
        if (release == null) {
            release = new ArrayList<Release>();
        }
        return this.release;
    }
}
