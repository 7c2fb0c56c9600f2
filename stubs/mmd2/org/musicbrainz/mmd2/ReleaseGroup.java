/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

public class ReleaseGroup {

    protected String id;
    protected String title;
    protected String type;
    protected String primaryType;
    protected SecondaryTypeList secondaryTypeList;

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

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getPrimaryType() {
        return primaryType;
    }

    public void setPrimaryType(String value) {
        this.primaryType = value;
    }

    public SecondaryTypeList getSecondaryTypeList() {
        return secondaryTypeList;
    }

    public void setSecondaryTypeList(SecondaryTypeList value) {
        this.secondaryTypeList = value;
    }
}
