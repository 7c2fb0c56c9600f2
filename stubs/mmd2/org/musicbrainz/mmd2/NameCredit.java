/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

public class NameCredit {

    protected String name;
    protected String joinphrase;
    protected Artist artist;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getJoinphrase() {
        return joinphrase;
    }

    public void setJoinphrase(String value) {
        this.joinphrase = value;
    }

    public Artist getArtist() {
        return artist;
    }

    public void setArtist(Artist value) {
        this.artist = value;
    }
}
