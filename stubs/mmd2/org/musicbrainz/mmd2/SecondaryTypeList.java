/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * a plain bean with just the properties that AcoustIdQuery sets or reads.
 */
package org.musicbrainz.mmd2;

import java.util.ArrayList;
import java.util.List;

public class SecondaryTypeList {

    protected List<String> secondaryType;

    /**
     * @return the live list, not a snapshot
     */
    public List<String> getSecondaryType() {
        if (secondaryType == null) {
            secondaryType = new ArrayList<String>();
        }
        return this.secondaryType;
    }
}
