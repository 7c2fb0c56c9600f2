/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

import java.math.BigInteger;

public class Medium {

    protected BigInteger position;
    protected Medium.TrackList trackList;

    public BigInteger getPosition() {
        return position;
    }

    public void setPosition(BigInteger value) {
        this.position = value;
    }

    public Medium.TrackList getTrackList() {
        return trackList;
    }

    public void setTrackList(Medium.TrackList value) {
        this.trackList = value;
    }

    /**
     * The medium's track list, of which only the offset of the track is kept
     */
    public static class TrackList {

        protected BigInteger offset;

        public BigInteger getOffset() {
            return offset;
        }

        public void setOffset(BigInteger value) {
            this.offset = value;
        }
    }
}
