package com.bravaza.songlayer;

/**
 * Tag fields of a song that the AcoustId queries read and write
 */
public enum SongFieldKey {
    /**
     * AcoustId fingerprint of the audio
     */
    ACOUSTID_FINGERPRINT,

    /**
     * AcoustId track id
     */
    ACOUSTID_ID,

    /**
     * Length of the audio in seconds
     */
    DURATION
}
