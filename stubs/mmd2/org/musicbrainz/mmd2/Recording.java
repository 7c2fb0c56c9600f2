/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

import java.math.BigInteger;

public class Recording {

    protected String id;
    protected String title;
    protected BigInteger length;
    protected ReleaseList releaseList;
    protected ArtistCredit artistCredit;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public BigInteger getLength() {
        return length;
    }

    public void setLength(BigInteger value) {
        this.length = value;
    }

    public ReleaseList getReleaseList() {
        return releaseList;
    }

    public void setReleaseList(ReleaseList value) {
        this.releaseList = value;
    }

    public ArtistCredit getArtistCredit() {
        return artistCredit;
    }

    public void setArtistCredit(ArtistCredit value) {
        this.artistCredit = value;
    }
}
