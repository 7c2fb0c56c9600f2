/*
 * Exercises AcoustIdQuery's lookups, batch matching and conversion to MusicBrainz objects,
 * AcoustIdServerQuery submissions, and the ArtistsHelper and AcoustIdValidation helpers. All of
 * them run against an AcoustIdServer loaded from acoustid-data.xml. The server, the system
 * property pointing at it and the client key are set once per class and shared by every test, so a
 * test that changes the static key must put it back. changed() weakens fingerprints, song() wraps
 * them into songs, and first() pulls the top result out of a response.
 */
package com.bravaza.acoustid.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import acoustid.AcoustIdServer;
import com.bravaza.acoustid.acoustidschema.Fingerprint;
import com.bravaza.acoustid.acoustidschema.Mbid;
import com.bravaza.acoustid.acoustidschema.Medium;
import com.bravaza.acoustid.acoustidschema.Recording;
import com.bravaza.acoustid.acoustidschema.Recordings;
import com.bravaza.acoustid.acoustidschema.Release;
import com.bravaza.acoustid.acoustidschema.Releasegroup;
import com.bravaza.acoustid.acoustidschema.Response;
import com.bravaza.acoustid.acoustidschema.Result;
import com.bravaza.acoustid.acoustidschema.Submission;
import com.bravaza.acoustid.exception.AcoustidException;
import com.bravaza.songlayer.Song;
import com.bravaza.songlayer.SongFieldKey;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.musicbrainz.mmd2.NameCredit;

/**
 * The library's jobs, run against the AcoustID stand-in and its acoustid-data.xml
 */
public class AcoustIdQueryTest {

    /**
     * Fingerprints of 48 characters each; tests replace some of their characters with changed() to
     * get weaker matches.
     */
    static final String F1 = "AQADPtYgjmUhBel31iEl2hpChYgCfrL1spNxnyVmihA-2O76";
    static final String F2 = "AQADUMFxFkM-R5Kjp1vRt_1fjORS-6ilI8ihN5KXSc7Tvo-h";
    static final String F3 = "AQADBKqFYY-kv5ZJr3J1TWDtkwtDDb_xHKas1VOqg6YYZYn9";
    /**
     * AcoustId track ids, compared with Result.getId().
     */
    static final String T1 = "174c77a2-dd02-4e92-a496-36a2fa7f0eab";
    static final String T2 = "84b5a818-42d8-4208-986f-40f6b239f3c7";
    static final String T3 = "5b0ee76f-2ac3-4446-a883-a1d45de00997";
    /**
     * MusicBrainz recording ids, compared with Recording.getId() and also passed as the ids of the
     * MusicBrainz-id lookups.
     */
    static final String HARBOUR = "4e0d8649-1f89-44f3-91af-4c0dbee81f28";
    static final String LANTERN = "46909ba9-46c7-461e-a2ef-280eacd550e4";
    static final String RADIO_EDIT = "309d6b79-965e-4a32-9ae4-45508201e2bd";

    /**
     * Shared by all tests of the class: it is started once and stopped after the last test.
     */
    private static AcoustIdServer server;
    private final AcoustIdQuery query = AcoustIdQuery.getInstance(AcoustIdQueryTest.class);

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the server take a free port; the data path is relative to the working
        // directory.
        server = AcoustIdServer.start(0, Paths.get("stubs/server/acoustid/acoustid-data.xml"));
        // Points acoustid.server at that port before any test builds a query.
        System.setProperty("acoustid.server", "http://localhost:" + server.getPort());
        // The delay is static, so it holds for every query in this JVM.
        AbstractAcoustidQuery.DELAY_IN_MILLISECONDS = 1;
        AcoustIdQuery.setApiKey("test-client");
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
        // Cleared so that later test classes in the JVM don't keep the address of the stopped
        // server.
        System.clearProperty("acoustid.server");
    }

    /**
     * The fingerprint with its n characters after the AQAD header changed
     */
    static String changed(String fingerprint, int n) {
        // For changed(F1, 5), the first 4 characters are kept, 5 '#' replace indexes 4 to 8, and
        // the rest follows from index 9, so the length stays 48. An n above the length minus 4
        // makes substring throw.
        return fingerprint.substring(0, 4) + "#".repeat(n) + fingerprint.substring(4 + n);
    }

    /**
     * The duration is passed as a string because Song keeps every field as a String.
     */
    static Song song(String fingerprint, String duration) {
        Song song = new Song();
        song.setField(SongFieldKey.ACOUSTID_FINGERPRINT, fingerprint);
        song.setField(SongFieldKey.DURATION, duration);
        return song;
    }

    private static Result first(Response response) {
        // Throws when the response has no results, so tests call it only where a match is
        // expected.
        return response.getResults().getResult().get(0);
    }

    @Test
    public void createdUserIsFoundAndUnknownUserRefused() throws Exception {
        // The key of a freshly created user must be found again, while an unknown key must fail
        // with the server's message.
        String key = query.createUser().getUser().getApikey();
        assertEquals(key, query.lookupUser(key).getUser().getApikey());
        try {
            query.lookupUser("unknown");
            fail();
        } catch (AcoustidException e) {
            assertTrue(e.getMessage().contains("invalid user API key"));
        }
    }

    @Test
    public void missingClientKeyEndsInServersMessage() {
        // The key is static, so the finally block restores it for the tests that run after this
        // one.
        AcoustIdQuery.setApiKey(null);
        try {
            query.lookupRecordingsForAcoustId(T1);
            fail();
        } catch (AcoustidException e) {
            assertTrue(e.getMessage().contains("invalid API key"));
        } finally {
            AcoustIdQuery.setApiKey("test-client");
        }
    }

    @Test
    public void lookupFingerprintNestsAllAskedForByAcoustIdOrFingerprint() throws Exception {
        Response byFingerprint = query.lookupFingerprint(changed(F1, 5), "", 214);
        // Both ways of asking must give the same nested tree of result, recording, release group,
        // release, medium and track.
        for (Response response : Arrays.asList(query.lookupFingerprint("", T1, 0), byFingerprint)) {
            Result result = first(response);
            assertEquals(T1, result.getId());
            Recording recording = result.getRecordings().getRecording().get(0);
            assertEquals(HARBOUR, recording.getId());
            assertEquals(12, recording.getSources().intValue());
            Releasegroup group = recording.getReleasegroups().getReleasegroup().get(0);
            Release release = group.getReleases().getRelease().get(0);
            assertEquals(2009, release.getDate().getYear().intValue());
            Medium medium = release.getMediums().getMedium().get(0);
            assertEquals("244caf9c-4dab-4481-b253-edc618187993", medium.getTracks().getTrack().get(0).getId());
            // Must stay null: this lookup's answer holds neither tracks under the recording nor
            // release groups at result level.
            assertNull(recording.getTracks());
            assertNull(result.getReleasegroups());
        }
        assertEquals(43 / 48.0, first(byFingerprint).getScore().doubleValue(), 1e-9);
        // With neither a fingerprint nor an AcoustId, the test expects null rather than an
        // exception.
        assertNull(query.lookupFingerprint("", "", 214));
    }

    @Test
    public void standaloneAndReleaseLookupsHoldOnlyTheirMeta() throws Exception {
        // The standalone lookup must give the recording's two tracks, but no release groups and no
        // sources.
        Recording recording = first(query.lookupFingerprintForStandalone("", T1, 0)).getRecordings().getRecording().get(0);
        assertNull(recording.getReleasegroups());
        assertNull(recording.getSources());
        assertEquals(2, recording.getTracks().getTrack().size());

        // The release lookup puts release groups straight under the result, with no recordings,
        // and gives releases without mediums.
        Result result = first(query.lookupReleasesForFingerprint(F1, "", 214));
        assertNull(result.getRecordings());
        assertEquals(2, result.getReleasegroups().getReleasegroup().size());
        Release release = result.getReleasegroups().getReleasegroup().get(0).getReleases().getRelease().get(0);
        assertEquals("GB", release.getCountry());
        assertNull(release.getMediums());
    }

    @Test
    public void batchLookupAnswersEachSongUnderItsIndex() throws Exception {
        // A song with only an AcoustId, and no fingerprint or duration, must still be answered in
        // the batch.
        Song known = new Song();
        known.setField(SongFieldKey.ACOUSTID_ID, T2);
        // RECORDINGS together with RELEASES must nest releases directly under each recording, with
        // no release groups.
        Response response = query.lookupReleasesForFingerprints(Arrays.asList(song(F1, "214"), known),
                EnumSet.of(AcoustIdMetaOptions.RECORDINGS, AcoustIdMetaOptions.RELEASES));
        List<Fingerprint> fingerprints = response.getFingerprints().getFingerprint();
        assertEquals(2, fingerprints.size());
        for (Fingerprint fingerprint : fingerprints) {
            Result result = fingerprint.getResults().getResult().get(0);
            Recording recording = result.getRecordings().getRecording().get(0);
            // The expected ids are chosen by index, so the test doesn't depend on the order of the
            // answer list: index 0 is the F1 song, and index 1 is the song holding T2.
            assertEquals(fingerprint.getIndex().intValue() == 0 ? T1 : T2, result.getId());
            assertEquals(fingerprint.getIndex().intValue() == 0 ? HARBOUR : LANTERN, recording.getId());
            assertNull(recording.getReleasegroups());
            assertNotNull(recording.getReleases().getRelease().get(0).getCountry());
        }
    }

    @Test
    public void acoustIdIsSetOnlyOnSongsWhoseBestResultScoresEnough() throws Exception {
        // Five replaced characters leave 43 of 48 and twenty leave 28 of 48. Only the first song
        // must get its AcoustId, and the test expects the unchanged F3 at 150 seconds to get none
        // either.
        List<Song> songs = Arrays.asList(song(changed(F1, 5), "214"), song(changed(F2, 20), "187"), song(F3, "150"));
        query.getAcoustIdsThatMatchFingerprints(songs);
        assertEquals(T1, songs.get(0).getFieldValueOrEmptyString(SongFieldKey.ACOUSTID_ID));
        assertEquals("", songs.get(1).getFieldValueOrEmptyString(SongFieldKey.ACOUSTID_ID));
        assertEquals("", songs.get(2).getFieldValueOrEmptyString(SongFieldKey.ACOUSTID_ID));
    }

    @Test
    public void matchedSongsAreListedByIndexWithTheirRecordingIds() throws Exception {
        List<Song> songs = Arrays.asList(song(changed(F1, 20), "214"), song(F2, "187"));
        // Keys are indexes into songs. changed(F1, 20) is not matched, so only index 1 appears,
        // holding LANTERN, and that song also gets T2 written to ACOUSTID_ID.
        Map<Integer, List<String>> recordingIds = query.getAcoustIdsThatMatchFingerprintsAndRecordingList(songs);
        assertEquals(Collections.singletonMap(1, Collections.singletonList(LANTERN)), recordingIds);
        assertEquals(T2, songs.get(1).getFieldValueOrEmptyString(SongFieldKey.ACOUSTID_ID));
    }

    @Test
    public void recordingsAreLookedUpForOneOrManyAcoustIds() throws Exception {
        List<Recording> recordings = first(query.lookupRecordingsForAcoustId(T1)).getRecordings().getRecording();
        // T1's two recordings must come back in this order, HARBOUR before RADIO_EDIT.
        assertEquals(Arrays.asList(HARBOUR, RADIO_EDIT), Arrays.asList(recordings.get(0).getId(), recordings.get(1).getId()));
        assertEquals("Harbour Lights", recordings.get(0).getTitle());

        // Answers are listed per requested id; the one at index 1 is for T3 and holds LANTERN, the
        // same recording that T2 gives in the batch test.
        List<Fingerprint> fingerprints = query.lookupRecordingsForAcoustIds(Arrays.asList(T2, T3)).getFingerprints().getFingerprint();
        assertEquals(T3, fingerprints.get(1).getResults().getResult().get(0).getId());
        assertEquals(LANTERN, fingerprints.get(1).getResults().getResult().get(0).getRecordings().getRecording().get(0).getId());
    }

    @Test
    public void acoustIdsAreListedForEachMusicBrainzId() throws Exception {
        // Entries follow the order of the requested ids: HARBOUR has one AcoustId track, and
        // LANTERN has two, T2 then T3.
        List<Mbid> mbids = query.lookupAcoustIdsForMusicbrainzId(Arrays.asList(HARBOUR, LANTERN)).getMbids().getMbid();
        assertEquals(LANTERN, mbids.get(1).getMbid());
        assertEquals(1, mbids.get(0).getTracks().getTrack().size());
        assertEquals(T2, mbids.get(1).getTracks().getTrack().get(0).getId());
        assertEquals(T3, mbids.get(1).getTracks().getTrack().get(1).getId());
    }

    @Test
    public void submittedFingerprintsAreFoundByLaterLookups() throws Exception {
        String newRecording = "0b5a7f0e-6c3e-4b7e-9d6a-1f2e3d4c5b6a";
        String joinedRecording = "c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f";
        String newFingerprint = "AQADZhyiA4uoRgnatmUdjAWtGSU8po_799NksnRH9ucAUsdM";
        AcoustIdServerQuery submit = new AcoustIdServerQuery();
        // prepareForSubmission is called first, before any parameter is set; setParamCount numbers
        // each fingerprint's parameters, here 0 and 1.
        submit.prepareForSubmission();
        submit.setParam(AcoustIdSubmitParams.CLIENT, "test-client");
        submit.setParam(AcoustIdSubmitParams.USER, query.createUser().getUser().getApikey());
        submit.setParam(AcoustIdSubmitParams.FORMAT, "xml");
        submit.setParamCount(0, AcoustIdSubmitParams.FINGERPRINT, newFingerprint);
        submit.setParamCount(0, AcoustIdSubmitParams.DURATION, "200");
        submit.setParamCount(0, AcoustIdSubmitParams.MBID, newRecording);
        // Fingerprint 1 is F3 with 10 characters replaced, submitted with a new MBID; the MBID
        // lookup below expects it to be joined to T3.
        submit.setParamCount(1, AcoustIdSubmitParams.FINGERPRINT, changed(F3, 10));
        submit.setParamCount(1, AcoustIdSubmitParams.DURATION, "188");
        submit.setParamCount(1, AcoustIdSubmitParams.MBID, joinedRecording);
        List<Submission> submissions = submit.performQuery().getSubmissions().getSubmission();
        assertEquals(2, submissions.size());
        // Only the first submission's status is checked.
        assertEquals("imported", submissions.get(0).getStatus());

        // The new fingerprint must be found again, together with the recording it was submitted
        // with.
        Result found = first(query.lookupFingerprint(newFingerprint, "", 200));
        assertEquals(newRecording, found.getRecordings().getRecording().get(0).getId());
        List<Mbid> mbids = query.lookupAcoustIdsForMusicbrainzId(Arrays.asList(joinedRecording)).getMbids().getMbid();
        assertEquals(T3, mbids.get(0).getTracks().getTrack().get(0).getId());

        AcoustIdServerQuery unknownUser = new AcoustIdServerQuery();
        unknownUser.prepareForSubmission();
        unknownUser.setParam(AcoustIdSubmitParams.CLIENT, "test-client");
        // With an unknown user key, the test expects performQuery to give null, unlike lookupUser,
        // which throws.
        unknownUser.setParam(AcoustIdSubmitParams.USER, "unknown");
        unknownUser.setParamCount(0, AcoustIdSubmitParams.FINGERPRINT, newFingerprint);
        assertNull(unknownUser.performQuery());
    }

    @Test
    public void lookupResultsConvertToMusicBrainzObjects() throws Exception {
        List<Recording> recordings = first(query.lookupFingerprint("", T1, 0)).getRecordings().getRecording();
        Recording harbour = recordings.get(0);
        Releasegroup album = harbour.getReleasegroups().getReleasegroup().get(0);
        Releasegroup compilation = harbour.getReleasegroups().getReleasegroup().get(1);
        Release albumRelease = album.getReleases().getRelease().get(0);

        // The converted release must carry the id, title and country, the group's primary type,
        // the artist credit and a track count of 11.
        org.musicbrainz.mmd2.Release release = query.convertAcoustidReleaseToMBRelease(albumRelease, album);
        assertEquals(albumRelease.getId(), release.getId());
        assertEquals("Salt and Signal", release.getTitle());
        assertEquals("GB", release.getCountry());
        assertEquals("Album", release.getReleaseGroup().getPrimaryType());
        assertEquals("Mara Quinn", release.getArtistCredit().getNameCredit().get(0).getName());
        assertEquals(11, release.getMediumList().getTrackCount().intValue());

        // Converts one recording as it appears on a given release group, release and medium.
        org.musicbrainz.mmd2.Recording track = query.convertAcoustIdTrackToMusicBrainzTrack(harbour, album, albumRelease,
                albumRelease.getMediums().getMedium().get(0));
        assertEquals(HARBOUR, track.getId());
        assertEquals("Harbour Lights (album version)", track.getTitle());
        // The expected 214000 is 214 × 1000, where 214 is the duration used in the fingerprint
        // lookups above.
        assertEquals(214000, track.getLength().intValue());
        List<NameCredit> credits = track.getArtistCredit().getNameCredit();
        // The first credit carries its name directly, while the second carries it through its
        // Artist; the last credit's joinphrase is null.
        assertEquals(Arrays.asList("Mara Quinn", "&", "The Low Tides", null), Arrays.asList(credits.get(0).getName(),
                credits.get(0).getJoinphrase(), credits.get(1).getArtist().getName(), credits.get(1).getJoinphrase()));
        org.musicbrainz.mmd2.Medium medium = track.getReleaseList().getRelease().get(0).getMediumList().getMedium().get(0);
        // Position 2 and offset 3 describe where the track sits on its medium in the album
        // release.
        assertEquals(2, medium.getPosition().intValue());
        assertEquals(3, medium.getTrackList().getOffset().intValue());

        Release compilationRelease = compilation.getReleases().getRelease().get(0);
        org.musicbrainz.mmd2.Recording onCompilation = query.convertAcoustIdTrackToMusicBrainzTrack(harbour, compilation,
                compilationRelease, compilationRelease.getMediums().getMedium().get(0));
        // On the compilation, the title is the plain one and the release's credit names Various
        // Artists, while the track keeps its two credits.
        assertEquals("Harbour Lights", onCompilation.getTitle());
        org.musicbrainz.mmd2.Release fromGroup = onCompilation.getReleaseList().getRelease().get(0);
        assertEquals("Various Artists", fromGroup.getArtistCredit().getNameCredit().get(0).getName());
        assertEquals(Arrays.asList("Compilation"), fromGroup.getReleaseGroup().getSecondaryTypeList().getSecondaryType());
        assertEquals(2, onCompilation.getArtistCredit().getNameCredit().size());

        // The one-argument converter needs only the recording; its credit gives the artist name
        // through getArtist(), and its length is expected as 190000.
        org.musicbrainz.mmd2.Recording radioEdit = query.convertAcoustIdTrackToMusicBrainzTrack(recordings.get(1));
        assertEquals("Harbour Lights (radio edit)", radioEdit.getTitle());
        assertEquals(190000, radioEdit.getLength().intValue());
        assertEquals("Mara Quinn", radioEdit.getArtistCredit().getNameCredit().get(0).getArtist().getName());
    }

    @Test
    public void helpersWorkOnLookedUpObjects() throws Exception {
        Recordings recordings = first(query.lookupRecordingsForAcoustId(T1)).getRecordings();
        // Here the artists are joined with "feat.", unlike the "&" of the converted credit; null
        // artists give an empty string.
        assertEquals("Mara Quinn feat. The Low Tides", ArtistsHelper.getArtistNameFromAcoustidArtists(recordings.getRecording().get(0).getArtists()));
        assertEquals("", ArtistsHelper.getArtistNameFromAcoustidArtists(null));
        // Works in place on the Recordings list: at 214000, only HARBOUR stays, and RADIO_EDIT at
        // 190000 is removed.
        AcoustIdValidation.stripTracksThatArentWithinDuration(214000, recordings);
        assertEquals(1, recordings.getRecording().size());
        assertEquals(HARBOUR, recordings.getRecording().get(0).getId());

        // The first 24 characters of F2 joined to the last 24 of F3 give two matches, and
        // getBestResult must pick neither and return null.
        Response twoWeakMatches = query.lookupFingerprint(F2.substring(0, 24) + F3.substring(24), "", 187);
        assertEquals(2, twoWeakMatches.getResults().getResult().size());
        assertNull(AcoustIdQuery.getBestResult(twoWeakMatches.getResults()));
    }
}
