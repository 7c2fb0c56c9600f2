/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

public class Artist {

    protected String id;
    protected String name;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
