package com.bravaza.acoustid.query;

import com.bravaza.acoustid.acoustidschema.Recording;
import com.bravaza.acoustid.acoustidschema.Recordings;

import java.util.Iterator;

/**
 * Checks that the matched tracks falls within trackLength range
 *
 */
public class AcoustIdValidation {
    /*
    * Acceptable range
    */
    private final static int TRACK_LENGTH_RANGE_IN_MILLISECONDS = 15000;


    /**
     * Removes entries in place through the iterator, so the list must support removal. Anyone else
     * holding recordings sees the shortened list.
     */
    public static void stripTracksThatArentWithinDuration(long trackLengthInMilliseconds, Recordings recordings)
    {
        for (Iterator<Recording> i = recordings.getRecording().listIterator();i.hasNext();){
            Recording recording=i.next();
            if (!isTrackLengthWithinDuration(recording,trackLengthInMilliseconds)) {
                i.remove();
            }
        }
    }

    /**
     * Check length on Jaikoz file to length on matched track to see if they are consistent
     *
     * @param trackLength
     * @return true if valid length or length not knowm
     */
    public static boolean isTrackLengthWithinDuration(Recording recording, long trackLength) {

        //If Track Length is undefined then always passes
        if ((recording.getDuration() != null) && recording.getDuration().intValue()>0) {
            /*
             * Length of matched track is outside the length of Jaikoz track +/- acceptable range.
             */
            if (recording.getDuration().longValue() * 1000L > trackLength + TRACK_LENGTH_RANGE_IN_MILLISECONDS) {
                // Duration is in seconds and trackLength in milliseconds. For example, a 200000 ms
                // track accepts 185 to 215 seconds inclusive. A null, zero or negative duration
                // always passes.
                return false;
            } else if (recording.getDuration().longValue() * 1000L < trackLength - TRACK_LENGTH_RANGE_IN_MILLISECONDS) {
                return false;
            }
        }
        return true;

    }

}
