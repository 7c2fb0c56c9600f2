/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

/**
 * Six properties, stored and returned as given; the real mmd2 Release carries more, such as its
 * date, which this stub lacks.
 */
public class Release {

    protected String id;
    protected String title;
    protected String country;
    protected ReleaseGroup releaseGroup;
    protected ArtistCredit artistCredit;
    protected MediumList mediumList;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public ReleaseGroup getReleaseGroup() {
        return releaseGroup;
    }

    public void setReleaseGroup(ReleaseGroup value) {
        this.releaseGroup = value;
    }

    public ArtistCredit getArtistCredit() {
        return artistCredit;
    }

    public void setArtistCredit(ArtistCredit value) {
        this.artistCredit = value;
    }

    public MediumList getMediumList() {
        return mediumList;
    }

    public void setMediumList(MediumList value) {
        this.mediumList = value;
    }
}
