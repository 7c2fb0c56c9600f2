/*
 * Stand-in for MusicBrainz's mmd2 binding (org.musicbrainz.mmd2), which no registry here serves:
 * the factory of its beans that AcoustIdQuery calls.
 */
package org.musicbrainz.mmd2;

/**
 * Each create method builds a new, empty bean with its no-argument constructor and keeps no state.
 */
public class ObjectFactory {

    public Release createRelease() {
        return new Release();
    }

    public ReleaseGroup createReleaseGroup() {
        return new ReleaseGroup();
    }

    public ArtistCredit createArtistCredit() {
        return new ArtistCredit();
    }

    public MediumList createMediumList() {
        return new MediumList();
    }

    public Recording createRecording() {
        return new Recording();
    }

    public SecondaryTypeList createSecondaryTypeList() {
        return new SecondaryTypeList();
    }

    public ReleaseList createReleaseList() {
        return new ReleaseList();
    }

    public Medium createMedium() {
        return new Medium();
    }

    public Artist createArtist() {
        return new Artist();
    }

    public NameCredit createNameCredit() {
        return new NameCredit();
    }

    public Medium.TrackList createMediumTrackList() {
        return new Medium.TrackList();
    }
}
