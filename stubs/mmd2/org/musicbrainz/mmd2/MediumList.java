/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MediumList {

    protected BigInteger trackCount;
    protected List<Medium> medium;

    public BigInteger getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(BigInteger value) {
        this.trackCount = value;
    }

    /**
     * @return the live list, not a snapshot
     */
    public List<Medium> getMedium() {
        if (medium == null) {
            medium = new ArrayList<Medium>();
        }
        return this.medium;
    }
}
