/*
 * Builds lookup queries for the AcoustID web service, sends them, and turns the answers into song
 * fields and MusicBrainz mmd2 objects. Each lookup creates a fresh query object and calls
 * prepareForSubmission. It then sets the format to xml and the client parameter from the shared
 * static apiKey, adds track ids, fingerprints or MBIDs (indexed by list position in batch mode)
 * and the meta options, and returns what performQuery gives back. The batch helpers send at most
 * 20 songs. For each fingerprint they pick the highest result scoring at least 0.7 and write its
 * id into the song at the index echoed in the response. The converters copy recording, release,
 * release group and artist data into mmd2 objects, turning artist lists into name credits joined
 * by "&". Instances are cached per caller key in a synchronized static map.
 */
package com.bravaza.acoustid.query;

import com.bravaza.acoustid.acoustidschema.Artist;
import com.bravaza.acoustid.acoustidschema.Fingerprint;
import com.bravaza.acoustid.acoustidschema.Mbid;
import com.bravaza.acoustid.acoustidschema.Medium;
import com.bravaza.acoustid.acoustidschema.Recording;
import com.bravaza.acoustid.acoustidschema.Releasegroup;
import com.bravaza.acoustid.acoustidschema.Response;
import com.bravaza.acoustid.acoustidschema.Result;
import com.bravaza.acoustid.acoustidschema.Results;
import com.bravaza.acoustid.acoustidschema.Track;
import com.bravaza.acoustid.exception.AcoustidException;
import com.bravaza.songlayer.Song;
import com.bravaza.songlayer.SongFieldKey;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.xpath.XPathFactory;

import org.musicbrainz.mmd2.ArtistCredit;
import org.musicbrainz.mmd2.MediumList;
import org.musicbrainz.mmd2.NameCredit;
import org.musicbrainz.mmd2.ObjectFactory;
import org.musicbrainz.mmd2.Release;
import org.musicbrainz.mmd2.ReleaseGroup;
import org.musicbrainz.mmd2.SecondaryTypeList;

/**
 * Acoustic Id Query for various queries to Acoustic Id Lookup
 */
public class AcoustIdQuery
{
    /**
     * Max number of lookups that can be performed in one batch call
     */
    public static final int MAX_NO_OF_LOOKUPS_IN_ONE_BATCH_CALL = 20;

    private static final String NO_SUCH_FILE = "No such file:";
    
    public static final int MINIMUM_SONG_LENGTH_REQUIRED = 20;
    
    public static final int DEFAULT_SONG_LENGTH = 120;

    /**
     * Logger
     */
    private Logger logger;

    /**
     * Time out (secs) for creating an acoustic id
     */
    public static final int CREATE_ACOUSTIC_ID_TIMEOUT_IN_SECS = 500;

    /**
     * Whether the acoustic id service is available for the session
     */
    static boolean isServiceAvailableForSession = true;

    /**
     * Length of Acoustic Id
     */
    public static final int GUID_SIZE = 36;

    /**
     * Used to access query engine
     */
    private final static XPathFactory globalFactory = XPathFactory.newInstance();

    /**
     * Client Key
     */
    private static String apiKey;

    /**
     * Client Key
     * @param key
     */
    public static void setApiKey(String key)
    {
        // The key is static, so setting it changes the client parameter of every later query built
        // by any instance, including ones already obtained from getInstance.
        apiKey=key;
    }

    public static String getApiKey()
    {
        return apiKey;
    }

    /**
     * The queries built in this class send apiKey as the client parameter, not this value.
     */
    private static String clientKey;
    
    public static void setClientKey(String key)
    {
        clientKey=key;
    }
    
    
    /**
     * Package-private, so code outside the package obtains instances through getInstance and
     * shares the one cached for its key.
     */
    AcoustIdQuery(Object key)
    {
        this.key=key;
        // Logger.getLogger returns the same Logger for the same name, so every instance logs
        // through one shared logger under this fixed name.
        logger=Logger.getLogger("com.bravaza.jaikoz.manipulate.PUID");
    }

    /**
     * Raw map from the caller's key object to its instance. Nothing in this class removes entries,
     * so each distinct key keeps its instance for the life of the class.
     */
    private final static Map instances = new HashMap();

    /**
     * The key this instance was registered under in the instances map.
     */
    private Object key;

    /**
     * Get the instance associated with the key, creating it if necessary
     *
     * @param key
     * @return
     */
    public static AcoustIdQuery getInstance(Object key)
    {
        // Holding the map's lock across the get and the put makes lookup-or-create atomic, so two
        // threads asking for the same new key receive one shared instance. Keys match by equals
        // and hashCode, so two separate Integer objects holding 1 resolve to the same instance.
        synchronized (AcoustIdQuery.instances)
        {

            AcoustIdQuery instance = (AcoustIdQuery) AcoustIdQuery.instances.get(key);
            if (instance == null)
            {
                instance = new AcoustIdQuery(key);
                AcoustIdQuery.instances.put(key, instance);
            }

            return instance;
        }
    }


    /**
     * Check is Puid Valid
     * <p/>
     * It must have 36 chars
     *
     * @param puid
     * @return
     */
    public static boolean isPuidValidFormat(String puid)
    {
        // Only the length is tested, not the characters. A hyphenated UUID passes (32 hex digits
        // plus 4 hyphens is 36), and so does any other 36-character string. A null argument throws
        // NullPointerException.
        if (puid.length() != GUID_SIZE)
        {
            return false;
        }
        return true;
    }

    /**
     * Create User on Acoustid Server
     *
     * @return
     * @throws AcoustidException
     */
    public Response createUser() throws AcoustidException
    {
        // Every builder here calls prepareForSubmission before setting any parameter. The
        // user-create query sends only the format and client key.
        AcoustIdUserCreateQuery query = new AcoustIdUserCreateQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        Response response = query.performQuery();
        return response;
    }

    /**
     * Lookup User on Acoustid Server
     *
     * @return
     * @throws AcoustidException
     */
    public Response lookupUser(String user) throws AcoustidException
    {
        AcoustIdUserLookupQuery query = new AcoustIdUserLookupQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        // The user value is passed through as given, with no check for null or empty.
        query.setParam(AcoustIdLookupParams.USER, user);
        Response response = query.performQuery();
        return response;
    }

    /**
     * Lookup AcoustId, or else Fingerprint, on Acoustid Server, requesting recordings, releases, release groups,
     * tracks and sources.
     *
     * @param acoustId
     * @return
     * @throws AcoustidException
     */
    public Response lookupFingerprint(String fingerprint,String acoustId,long lengthInSeconds) throws AcoustidException
    {
        // A non-empty acoustId takes priority: the lookup goes by track id, and the fingerprint
        // and length are not sent. The fingerprint and duration are used only when acoustId is
        // empty. A null acoustId or fingerprint throws NullPointerException at length().
        if (acoustId.length() > 0)
        {
            AcoustIdLookupQuery query = new AcoustIdLookupQuery();
            query.prepareForSubmission();
            query.setParam(AcoustIdLookupParams.FORMAT, "xml");
            query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
            query.setParam(AcoustIdLookupParams.TRACKID, acoustId);
            // The meta options are joined into one parameter value with single spaces between
            // them. This branch requests recordings, releases, release groups, tracks and sources,
            // plus the compress option.
            query.setParam(AcoustIdLookupParams.META,
                    AcoustIdMetaOptions.RECORDINGS.getParam() +
                    " " + AcoustIdMetaOptions.RELEASES.getParam() +
                    " " + AcoustIdMetaOptions.RELEASEGROUPS.getParam() +
                    " " + AcoustIdMetaOptions.TRACKS.getParam() +
                    " " + AcoustIdMetaOptions.SOURCES.getParam() +
                    " " + AcoustIdMetaOptions.COMPRESS.getParam());
            Response response = query.performQuery();
            return response;
        }
        else if(fingerprint.length() > 0)
        {
            AcoustIdLookupQuery query = new AcoustIdLookupQuery();
            query.prepareForSubmission();
            query.setParam(AcoustIdLookupParams.FORMAT, "xml");
            query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
            query.setParam(AcoustIdLookupParams.FINGERPRINT, fingerprint);
            // The duration goes out as a decimal string of seconds, for example 245 becomes "245".
            query.setParam(AcoustIdLookupParams.DURATION, String.valueOf(lengthInSeconds));
            query.setParam(AcoustIdLookupParams.META,
                    AcoustIdMetaOptions.RECORDINGS.getParam() +
                            " " + AcoustIdMetaOptions.RELEASES.getParam() +
                            " " + AcoustIdMetaOptions.RELEASEGROUPS.getParam() +
                            " " + AcoustIdMetaOptions.TRACKS.getParam() +
                            " " + AcoustIdMetaOptions.SOURCES.getParam() +
                            " " + AcoustIdMetaOptions.COMPRESS.getParam());
            Response response = query.performQuery();
            return response;
        }
        // Reached when both acoustId and fingerprint are empty. No request is made and null is
        // returned, so callers must handle a null Response.
        return null;
    }

    /**
     * Lookup fingerprint but restrict data to recordings and tracks
     * @param acoustId
     * @throws AcoustidException
     */
    public Response lookupFingerprintForStandalone(String fingerprint, String acoustId,long lengthInSeconds) throws AcoustidException
    {
        // Same choice between track id and fingerprint as lookupFingerprint, but the meta value
        // asks only for recordings and tracks (plus compress), so releases, release groups and
        // sources are not requested.
        if (acoustId.length() > 0)
        {
            AcoustIdLookupQuery query = new AcoustIdLookupQuery();
            query.prepareForSubmission();
            query.setParam(AcoustIdLookupParams.FORMAT, "xml");
            query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
            query.setParam(AcoustIdLookupParams.TRACKID, acoustId);
            query.setParam(AcoustIdLookupParams.META,
                    AcoustIdMetaOptions.RECORDINGS.getParam() +
                            " " + AcoustIdMetaOptions.TRACKS.getParam() +
                            " " + AcoustIdMetaOptions.COMPRESS.getParam());
            Response response = query.performQuery();
            return response;
        }
        else if(fingerprint.length() > 0)
        {
            AcoustIdLookupQuery query = new AcoustIdLookupQuery();
            query.prepareForSubmission();
            query.setParam(AcoustIdLookupParams.FORMAT, "xml");
            query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
            query.setParam(AcoustIdLookupParams.FINGERPRINT, fingerprint);
            query.setParam(AcoustIdLookupParams.DURATION,String.valueOf(lengthInSeconds));
            query.setParam(AcoustIdLookupParams.META,
                    AcoustIdMetaOptions.RECORDINGS.getParam() +
                            " " + AcoustIdMetaOptions.TRACKS.getParam() +
                            " " + AcoustIdMetaOptions.COMPRESS.getParam());
            Response response = query.performQuery();
            return response;
        }
        return null;
    }

    public Response lookupReleasesForFingerprint(String fingerprint,String acoustId,long lengthInSeconds) throws AcoustidException
     {
         // The gate tests the fingerprint for null, not emptiness. A null fingerprint returns null
         // even when acoustId is set, and an empty fingerprint still sends a request.
         if(fingerprint!=null)
         {
             AcoustIdLookupQuery query = new AcoustIdLookupQuery();
             query.prepareForSubmission();
             query.setParam(AcoustIdLookupParams.FORMAT, "xml");
             query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
             // The track id is preferred; the fingerprint and duration are added only when
             // acoustId is empty, mirroring the single-song lookups.
             if (acoustId.length() > 0)
             {
                 query.setParam(AcoustIdLookupParams.TRACKID, acoustId);
             }
             else
             {
                 query.setParam(AcoustIdLookupParams.FINGERPRINT, fingerprint);
                 query.setParam(AcoustIdLookupParams.DURATION,String.valueOf(lengthInSeconds));
             }
             // Requests only releases and release groups (plus compress), not recordings or
             // tracks.
             query.setParam(AcoustIdLookupParams.META,
                     AcoustIdMetaOptions.RELEASES.getParam() +
                             " " +AcoustIdMetaOptions.RELEASEGROUPS.getParam() +
                             " " +AcoustIdMetaOptions.COMPRESS.getParam());
             Response response = query.performQuery();
             return response;
         }
         return null;
     }

    /**
     * Lookup up Releases for list of Fingerprints
     * @param editTags
     * @return
     * @throws AcoustidException
     */
    public Response lookupReleasesForFingerprints(List<Song> editTags) throws AcoustidException
    {
        // An EnumSet iterates in enum declaration order, so the meta value built by the overload
        // follows the enum's order, not the order of the arguments to EnumSet.of.
        EnumSet<AcoustIdMetaOptions>  metaOptions= EnumSet.of(AcoustIdMetaOptions.RELEASES,
                    AcoustIdMetaOptions.RELEASEGROUPS,
                    AcoustIdMetaOptions.COMPRESS);
        return lookupReleasesForFingerprints(editTags,metaOptions);
    }

    /**
     * Lookup up Recordings for list of Fingerprints
     * @param editTags
     * @return
     * @throws AcoustidException
     */
    public Response lookupRecordingsForFingerprints(List<Song> editTags) throws AcoustidException
    {
        // Reuses the release batch builder with only recordings and compress in the meta set, so
        // the same per-song id-or-fingerprint rules apply.
        EnumSet<AcoustIdMetaOptions>  metaOptions= EnumSet.of(AcoustIdMetaOptions.RECORDINGS,
                                                              AcoustIdMetaOptions.COMPRESS);
        return lookupReleasesForFingerprints(editTags,metaOptions);
    }

    public Response lookupAcoustIdsForMusicbrainzId(List<String> mbids) throws AcoustidException
{
    AcoustIdTrackQuery query = new AcoustIdTrackQuery();
    query.prepareForSubmission();
    query.setParam(AcoustIdLookupParams.FORMAT, "xml");
    query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
    // Batch mode is switched on, and then each MBID from the list is passed to setParam under the
    // MBID key.
    query.setParam(AcoustIdLookupParams.BATCH, "1");

    for (int i = 0; i < mbids.size(); i++)
    {
        String mbid = mbids.get(i);
        query.setParam(AcoustIdLookupParams.MBID, mbid);
    }

    Response response = query.performQuery();
    return response;
}

    public static void main(String[] args) throws Exception
    {
        // Reads the client key from the acoustid.apikey system property, so the manual run needs
        // it supplied on the command line.
        setApiKey(System.getProperty("acoustid.apikey"));
        List<String> mbids = new ArrayList();
        mbids.add("4e0d8649-1f89-44f3-91af-4c0dbee81f28");
        mbids.add("46909ba9-46c7-461e-a2ef-280eacd550e4");

        // Any key object selects or creates the cached instance, here the one registered for
        // Integer 1.
        Response resp = AcoustIdQuery.getInstance(new Integer(1)).lookupAcoustIdsForMusicbrainzId(mbids);

        // Prints each MBID in the response followed by the ids of the tracks listed under it.
        for(Mbid mbid: resp.getMbids().getMbid())
        {
            System.out.println(mbid.getMbid());
            for(Track track:mbid.getTracks().getTrack())
            {
                System.out.println(track.getId());
            }
        }
    }

    public Response lookupRecordingsReleaseGroupsReleasesForFingerprints(List<Song> editTags) throws AcoustidException
    {
        // Requests recordings, releases and release groups together in one batch call.
        EnumSet<AcoustIdMetaOptions>  metaOptions= EnumSet.of(AcoustIdMetaOptions.RECORDINGS,
                                AcoustIdMetaOptions.RELEASES,
                                AcoustIdMetaOptions.RELEASEGROUPS,
                                AcoustIdMetaOptions.COMPRESS);
        return lookupReleasesForFingerprints(editTags,metaOptions);
    }

    /**
     * Lookup up Releases for list of Fingerprints
     * @param editTags
     * @return
     * @throws AcoustidException
     */
    public Response lookupReleasesForFingerprints(List<Song> editTags,EnumSet<AcoustIdMetaOptions> metaOptions    ) throws AcoustidException
    {
        // This is the shared batch builder. Each song's parameters carry its list position i, and
        // the result loops elsewhere in this class use a fingerprint's echoed index to pick the
        // song in the list they sent. The list size is not capped here;
        // getAcoustIdsThatMatchFingerprints and getAcoustIdsThatMatchFingerprintsAndRecordingList
        // trim their own input to 20.
        AcoustIdLookupQuery query = new AcoustIdLookupQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        query.setParam(AcoustIdLookupParams.BATCH, "1");

        for (int i = 0; i < editTags.size(); i++)
        {
            Song editTag = editTags.get(i);
            String fingerprint = editTag.getFirstFieldValueOrEmptyString(SongFieldKey.ACOUSTID_FINGERPRINT);
            String acoustid = editTag.getFirstFieldValueOrEmptyString(SongFieldKey.ACOUSTID_ID);
            // For each song, a stored AcoustID id wins and only TRACKID is sent. Otherwise the
            // fingerprint and duration go out under the same index, even when they are empty
            // strings.
            if (acoustid.length() > 0)
            {
                query.setParam(AcoustIdLookupParams.TRACKID, i, acoustid);
            }
            else
            {
                String duration = editTag.getFieldValueOrEmptyString(SongFieldKey.DURATION);
                query.setParam(AcoustIdLookupParams.FINGERPRINT, i, fingerprint);
                query.setParam(AcoustIdLookupParams.DURATION, i, duration);
            }
        }
        // Each option's parameter is appended followed by a space, so the value ends with a
        // trailing space. For example, {RECORDINGS, COMPRESS} produces the two parameters
        // separated by a space, with one more space at the end.
        StringBuffer sb = new StringBuffer();
        Iterator<AcoustIdMetaOptions> i = metaOptions.iterator();
        while(i.hasNext())
        {
            sb.append(i.next().getParam() + " ");
        }

        query.setParam(AcoustIdLookupParams.META,
                sb.toString());

        Response response = query.performQuery();
        return response;
    }

    /**
     * Lookup up AcoustId/Score for list of Fingerprints
     * @param editTags
     * @throws AcoustidException
     */
    public Response lookupAcoustIdsForFingerprints(List<Song> editTags) throws AcoustidException
    {
        // No META parameter is set, so the response carries only what the server returns without
        // extra metadata.
        AcoustIdLookupQuery query = new AcoustIdLookupQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        query.setParam(AcoustIdLookupParams.BATCH, "1");

        for (int i = 0; i < editTags.size(); i++)
        {
            Song editTag = editTags.get(i);
            String fingerprint = editTag.getFirstFieldValueOrEmptyString(SongFieldKey.ACOUSTID_FINGERPRINT);
            String duration = editTag.getFirstFieldValueOrEmptyString(SongFieldKey.DURATION);
            if (fingerprint != null)
            {
                // The fingerprint and its duration share index i, so the server can pair them and
                // echo i back on the matching response fingerprint.
                query.setParam(AcoustIdLookupParams.FINGERPRINT, i, fingerprint);
                query.setParam(AcoustIdLookupParams.DURATION, i, duration);
            }
        }
        Response response = query.performQuery();
        return response;
    }

    /**
     * Lookup up AcoustId and RecordingId for list of Fingerprints
     * @param editTags
     * @return Recordings Id for each Result
     * @throws AcoustidException
     */
    public Response lookupAcoustIdsAndRecordingIdsForFingerprints(List<Song> editTags) throws AcoustidException
    {
        AcoustIdLookupQuery query = new AcoustIdLookupQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        query.setParam(AcoustIdLookupParams.BATCH, "1");

        for (int i = 0; i < editTags.size(); i++)
        {
            Song editTag = editTags.get(i);
            String fingerprint = editTag.getFirstFieldValueOrEmptyString(SongFieldKey.ACOUSTID_FINGERPRINT);
            String duration = editTag.getFirstFieldValueOrEmptyString(SongFieldKey.DURATION);
            if (fingerprint != null)
            {
                query.setParam(AcoustIdLookupParams.FINGERPRINT, i, fingerprint);
                query.setParam(AcoustIdLookupParams.DURATION, i, duration);
            }
        }
        // Asks for recording ids only (plus compress), which fills the recordings under each
        // result that getAcoustIdsThatMatchFingerprintsAndRecordingList collects.
        query.setParam(AcoustIdLookupParams.META,
                       AcoustIdMetaOptions.RECORDINGIDS.getParam() +
                       " " +AcoustIdMetaOptions.COMPRESS.getParam());
        Response response = query.performQuery();
        return response;
    }

    /**
     * Lookup Fingerprint on Acoustid Server for RecordingIds associated with the acoustid
     *
     * @param acoustId
     * @throws AcoustidException
     */
    public Response lookupRecordingsForAcoustId(String acoustId) throws AcoustidException
    {
        // A single lookup by track id with no batch flag; there is no fallback to a fingerprint.
        AcoustIdLookupQuery query = new AcoustIdLookupQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        query.setParam(AcoustIdLookupParams.TRACKID, acoustId);
        query.setParam(AcoustIdLookupParams.META,
                AcoustIdMetaOptions.RECORDINGS.getParam() +
                        " " + AcoustIdMetaOptions.COMPRESS.getParam());

        Response response = query.performQuery();
        return response;
    }

    /**
     * Lookup Fingerprint on Acoustid Server for RecordingIds associated with the acoustids
     *
     * @param acoustIds
     * @throws AcoustidException
     */
    public Response lookupRecordingsForAcoustIds(List<String> acoustIds) throws AcoustidException
    {
        AcoustIdLookupQuery query = new AcoustIdLookupQuery();
        query.prepareForSubmission();
        query.setParam(AcoustIdLookupParams.FORMAT, "xml");
        query.setParam(AcoustIdLookupParams.CLIENT, apiKey);
        query.setParam(AcoustIdLookupParams.BATCH, "1");
        // Each id is sent under its list position, in batch mode, with recordings requested for
        // all of them.
        for (int i=0;i<acoustIds.size();i++)
        {
            query.setParam(AcoustIdLookupParams.TRACKID,i,acoustIds.get(i));
        }
        query.setParam(AcoustIdLookupParams.META,
                AcoustIdMetaOptions.RECORDINGS.getParam() +
                        " " + AcoustIdMetaOptions.COMPRESS.getParam());

        Response response = query.performQuery();
        return response;
    }

    /**
     * Get AcoustIds for List of Songs that have Fingerprints
     *
     * @param tags
     * @throws com.bravaza.acoustid.exception.AcoustidException
     */
    public void getAcoustIdsThatMatchFingerprints(List<Song> tags) throws AcoustidException
    {
        logger.severe("Looking up Acoustids:"+tags.size());

        // Only the first 20 songs are looked up. subList is a view on the caller's list, so the
        // Song objects updated below are the caller's own. With 25 songs, positions 0 to 19 are
        // sent and 20 to 24 stay unchanged until the caller passes them in again.
        if(tags.size()>MAX_NO_OF_LOOKUPS_IN_ONE_BATCH_CALL)
        {
            tags=tags.subList(0,MAX_NO_OF_LOOKUPS_IN_ONE_BATCH_CALL);


        }

        Response response = lookupAcoustIdsForFingerprints(tags);
        // A null Response or a status of "error" ends the method with nothing written to any song;
        // any other status is processed as success.
        if (response == null)
        {
           logger.severe("Unable to lookup fingerprints");
           return;
        }
        else if (response.getStatus().equals("error"))
        {
            logger.severe("Unable to lookup fingerprints:"+response.getStatus());
            return;
        }

        //No Errors
        for (Iterator<Fingerprint> i = response.getFingerprints().getFingerprint().iterator(); i.hasNext();)
        {
            // Each response fingerprint carries the index it was sent under. That index, not the
            // iteration order, selects which song receives the id.
            Fingerprint prt = i.next();
            Results results = prt.getResults();
            if (results != null && results.getResult() != null)
            {
                // When no result reaches 0.7, the song is skipped and keeps whatever ACOUSTID_ID
                // it already had.
                Result bestResult = AcoustIdQuery.getBestResult(results);
                //No result scored high enough
                if (bestResult == null)
                {
                    continue;
                }
                // The index refers to the possibly trimmed list. If it falls outside 0 to size-1,
                // get throws IndexOutOfBoundsException.
                tags.get(prt.getIndex().intValue()).setField(SongFieldKey.ACOUSTID_ID, bestResult.getId());
            }
        }
    }

    /**
     * Get the highest scoring result with a score of at least 0.7, or null if there is none
     */
    public static Result getBestResult(Results results)
    {
        // Stays null when results is null, the list is empty, or no score reaches the threshold.
        Result bestResult = null;
        if (results != null)
        {
            if (results.getResult() != null && results.getResult().size() > 0)
            {
                for (Iterator<Result> j = results.getResult().iterator(); j.hasNext(); )
                {
                    Result result = j.next();
                    // The threshold is inclusive and compared as floats. Scores 0.65, 0.92 and
                    // 0.81 give: 0.65 dropped, 0.92 taken, 0.81 not greater, so the 0.92 result is
                    // returned. A null score throws NullPointerException.
                    if(result.getScore().floatValue() >= 0.7F)
                    {
                        // The comparison is strictly greater, so on equal scores the earlier
                        // result in the list is kept.
                        if(bestResult==null || result.getScore().floatValue() > bestResult.getScore().floatValue())
                        {
                            bestResult = result;
                        }
                    }
                }
            }
        }
        return bestResult;

    }
    /**
     * Get AcoustIds for List of Songs that have Fingerprints and also RecordingIds for each
     * AcoustId
     *
     * @param tags
     * @throws com.bravaza.acoustid.exception.AcoustidException
     */
    public Map<Integer, List<String>> getAcoustIdsThatMatchFingerprintsAndRecordingList(List<Song> tags) throws
            AcoustidException
    {
        logger.info("Looking up Acoustids:"+tags.size());
        // A LinkedHashMap keeps entries in the order the fingerprints appear in the response,
        // keyed by song index. On failure this empty map is returned, never null.
        Map<Integer, List<String>> tagsRecordingIds = new LinkedHashMap<Integer, List<String>>();

        // Same cap and subList view as in getAcoustIdsThatMatchFingerprints, so indexes refer to
        // the first 20 songs.
        if(tags.size()>MAX_NO_OF_LOOKUPS_IN_ONE_BATCH_CALL)
        {
            tags=tags.subList(0,MAX_NO_OF_LOOKUPS_IN_ONE_BATCH_CALL);
        }

        Response response = lookupAcoustIdsAndRecordingIdsForFingerprints(tags);

        if (response == null)
        {
            logger.severe("Unable to lookup fingerprints");
            return tagsRecordingIds;
        }
        else if (response.getStatus().equals("error"))
        {
            logger.severe("Unable to lookup fingerprints:" + response.getStatus());
            return tagsRecordingIds;
        }

        //No Errors
        for (Iterator<Fingerprint> i = response.getFingerprints().getFingerprint().iterator(); i.hasNext();)
        {
            Fingerprint prt = i.next();
            Results results = prt.getResults();
            if (results != null && results.getResult() != null)
            {
                Result bestResult = AcoustIdQuery.getBestResult(results);
                //No result scored high enough
                if (bestResult == null)
                {
                    continue;
                }
                // Besides building the map, this writes the best result's id into the song, as the
                // plain fingerprint lookup does.
                tags.get(prt.getIndex().intValue()).setField(SongFieldKey.ACOUSTID_ID, bestResult.getId());

                //Build the List of recordingIds
                List<String> recordingIds = new ArrayList<String>();
                // A best result without recordings still gets an entry holding an empty list. A
                // key in the map therefore means a match scoring at least 0.7, even when no
                // recording ids came back.
                if (bestResult.getRecordings() != null && bestResult.getRecordings().getRecording() != null)
                {
                    for (Iterator<Recording> j = bestResult.getRecordings().getRecording().iterator(); j.hasNext();)
                    {
                        Recording recording = j.next();
                        recordingIds.add(recording.getId());
                    }
                }
                // If the response repeats an index, the later put replaces the earlier list.
                tagsRecordingIds.put(prt.getIndex().intValue(), recordingIds);
            }
        }
        return tagsRecordingIds;
    }

    /**
     * Convert Acoustic Release to MusicBrainz Release
     * @param acoustIdRelease
     * @param acoustIdReleaseGroup
     * @return
     */
    public Release convertAcoustidReleaseToMBRelease(com.bravaza.acoustid.acoustidschema.Release acoustIdRelease,Releasegroup acoustIdReleaseGroup)
    {
        // Only a release id, title, country, release group type, artist credit and track count are
        // carried over.
        ObjectFactory mbObjectFactory = new ObjectFactory();
        Release release = mbObjectFactory.createRelease();

        release.setId(release.getId());

        // An untitled release takes its release group's title. The group is also read
        // unconditionally below, so it must not be null.
        if(acoustIdRelease.getTitle()!=null)
        {
            release.setTitle(acoustIdRelease.getTitle());
        }
        else
        {
            release.setTitle(acoustIdReleaseGroup.getTitle());
        }
        release.setCountry(acoustIdRelease.getCountry());

        ReleaseGroup rg = mbObjectFactory.createReleaseGroup();
        // The release gets the AcoustID release id. The release group built here gets only its
        // type, with no id or title.
        release.setId(acoustIdRelease.getId());
        // The AcoustID type string fills both the type and the primary type fields of the mmd2
        // release group.
        rg.setType(acoustIdReleaseGroup.getType());
        rg.setPrimaryType(acoustIdReleaseGroup.getType());
        release.setReleaseGroup(rg);


        // Artists come from the release if present, else from the release group. With neither, no
        // artist credit is set.
        if(acoustIdRelease.getArtists()!=null)
        {
            ArtistCredit ac = mbObjectFactory.createArtistCredit();
            getNameCreditsFromAcoustIdArtist(ac,acoustIdRelease.getArtists().getArtist());
            release.setArtistCredit(ac);
        }
        else if (acoustIdReleaseGroup.getArtists() != null)
        {
            ArtistCredit ac = mbObjectFactory.createArtistCredit();
            getNameCreditsFromAcoustIdArtist(ac, acoustIdReleaseGroup.getArtists().getArtist());
            release.setArtistCredit(ac);
        }

        MediumList ml = mbObjectFactory.createMediumList();
        // The medium list holds only the track count; no Medium entries are added.
        ml.setTrackCount(acoustIdRelease.getTrackCount());

        release.setMediumList(ml);

        return release;
    }




    /**
     * Convert Acoustic Track to MusicBrainz Recording
     *
     * @return
     */
    public org.musicbrainz.mmd2.Recording convertAcoustIdTrackToMusicBrainzTrack(Recording acoustIdRecording,Releasegroup acoustIdReleaseGroup,com.bravaza.acoustid.acoustidschema.Release acoustIdRelease, Medium acoustIdMedium)
    {
        // acoustIdMedium must be non-null and hold at least one track. Only the first track is
        // used, and get(0) throws on an empty list.
        ObjectFactory objf = new ObjectFactory();
        org.musicbrainz.mmd2.Recording recording = objf.createRecording();
        ReleaseGroup rg = objf.createReleaseGroup();
        recording.setId(acoustIdRecording.getId());
        Track acoustIdTrack=acoustIdMedium.getTracks().getTrack().get(0);

        // Release group fields are copied only when a group is given. Otherwise rg stays empty but
        // is still attached to the release below.
        if(acoustIdReleaseGroup!=null)
        {
            rg.setId(acoustIdReleaseGroup.getId());
            rg.setPrimaryType(acoustIdReleaseGroup.getType());
            rg.setType(acoustIdReleaseGroup.getType());
            rg.setTitle(acoustIdReleaseGroup.getTitle());
            if(acoustIdReleaseGroup.getSecondarytypes()!=null)
            {
                // Secondary types are copied in their original order into a new list attached to
                // rg.
                SecondaryTypeList stl = objf.createSecondaryTypeList();
                rg.setSecondaryTypeList(stl);
                for(String secondarytype:acoustIdReleaseGroup.getSecondarytypes().getSecondarytype())
                {
                    stl.getSecondaryType().add(secondarytype);
                }
            }
        }

        // Without a release, the returned recording carries only its id, and the release group
        // built above is attached to nothing.
        if(acoustIdRelease!=null)
        {
            // The track's title is used when present, with the recording's own title as the
            // fallback.
            if(acoustIdTrack.getTitle()!=null)
            {
                recording.setTitle(acoustIdTrack.getTitle());
            }
            else
            {
                recording.setTitle(acoustIdRecording.getTitle());
            }
            if(acoustIdRecording.getDuration()!=null)
            {
                // Seconds become milliseconds, for example 245 gives 245000. The multiplication is
                // done in int, so durations above about 2147483 seconds overflow before the
                // BigInteger is made.
                recording.setLength(BigInteger.valueOf(acoustIdRecording.getDuration().intValue()*1000));
            }

            recording.setReleaseList(objf.createReleaseList());
            Release release = objf.createRelease();
            release.setReleaseGroup(rg);
            release.setId(acoustIdRelease.getId());
            if(acoustIdRelease.getTitle()!=null)
            {
                release.setTitle(acoustIdRelease.getTitle());
            }
            else
            {
                // An untitled release falls back to the release group title. This dereferences
                // acoustIdReleaseGroup, so a null group here throws NullPointerException.
                release.setTitle(acoustIdReleaseGroup.getTitle());
            }

            // The release always gets an artist credit object, which stays empty when neither the
            // release nor the group lists artists.
            ArtistCredit rac = objf.createArtistCredit();
            if(acoustIdRelease.getArtists()!=null)
            {
                getNameCreditsFromAcoustIdArtist(rac, acoustIdRelease.getArtists().getArtist());
            }
            else if (acoustIdReleaseGroup.getArtists() != null)
            {
                getNameCreditsFromAcoustIdArtist(rac,acoustIdReleaseGroup.getArtists().getArtist());
            }
            release.setArtistCredit(rac);

            MediumList ml = objf.createMediumList();
            release.setMediumList(ml);

            org.musicbrainz.mmd2.Medium medium = objf.createMedium();
            // One mmd2 medium is created per call. It takes the AcoustID medium's position, and
            // its track list offset is the track's position copied as-is.
            medium.setPosition(acoustIdMedium.getPosition());
            medium.setTrackList(objf.createMediumTrackList());
            medium.getTrackList().setOffset(acoustIdTrack.getPosition());
            // The resulting chain is recording, release list, release, medium list, medium, so a
            // caller finds the release, disc and track position through the recording.
            release.getMediumList().getMedium().add(medium);
            recording.getReleaseList().getRelease().add(release);

            // The recording's own credit prefers the track's artists over the recording's artists;
            // with neither, it stays empty.
            ArtistCredit ac = objf.createArtistCredit();
            if(acoustIdTrack.getArtists()!=null)
            {
                getNameCreditsFromAcoustIdArtist(ac, acoustIdTrack.getArtists().getArtist());
            }
            else if (acoustIdRecording.getArtists() != null)
            {
                getNameCreditsFromAcoustIdArtist(ac, acoustIdRecording.getArtists().getArtist());
            }
            recording.setArtistCredit(ac);
        }
        return recording;
    }


    /**
     * Convert Acoustic Track to MusicBrainz Recording
     *
     * @return
     */
    public org.musicbrainz.mmd2.Recording convertAcoustIdTrackToMusicBrainzTrack(Recording acoustIdRecording)
    {
        // This overload carries no release data: only id, title, length in milliseconds and an
        // artist credit, which is empty when the recording lists no artists.
        ObjectFactory objf = new ObjectFactory();
        org.musicbrainz.mmd2.Recording recording = objf.createRecording();
        recording.setId(acoustIdRecording.getId());
        recording.setTitle(acoustIdRecording.getTitle());
        if(acoustIdRecording.getDuration()!=null)
        {
            recording.setLength(BigInteger.valueOf(acoustIdRecording.getDuration().intValue()*1000));
        }

        ArtistCredit ac = objf.createArtistCredit();
        if(acoustIdRecording.getArtists()!=null)
        {
            getNameCreditsFromAcoustIdArtist(ac, acoustIdRecording.getArtists().getArtist());
        }
        recording.setArtistCredit(ac);
        return recording;
    }



    /**
     * Appends one NameCredit per artist to ac in list order, after any credits ac already holds.
     * Every credit except the last gets the join phrase "&", so artists A, B, C become "A&", "B&",
     * "C". An empty list adds nothing.
     */
    private void getNameCreditsFromAcoustIdArtist(ArtistCredit ac,List<Artist> acoustidArtists)
    {
        for(int i=0;i<acoustidArtists.size();i++)
        {
            org.musicbrainz.mmd2.Artist artist = new ObjectFactory().createArtist();
            NameCredit nc = new ObjectFactory().createNameCredit();
            Artist acoustidArtist = acoustidArtists.get(i);
            artist.setId(acoustidArtist.getId());
            artist.setName(acoustidArtist.getName());
            // The artist name is set both on the nested Artist and on the credit itself.
            nc.setName(acoustidArtist.getName());
            nc.setArtist(artist);
            if(i<acoustidArtists.size()-1)
            {
                nc.setJoinphrase("&");
            }
            ac.getNameCredit().add(nc);

        }
    }
}
