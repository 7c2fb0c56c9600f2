package com.bravaza.songlayer;

import java.util.EnumMap;
import java.util.Map;

/**
 * The tag fields of one song
 */
public class Song {

    /**
     * EnumMap throws NullPointerException for a null key but accepts null values.
     */
    private final Map<SongFieldKey, String> fields = new EnumMap<SongFieldKey, String>(SongFieldKey.class);

    /**
     * Set the field, replacing any value it had
     *
     * @param key
     * @param value
     */
    public void setField(SongFieldKey key, String value) {
        fields.put(key, value);
    }

    /**
     * @param key
     * @return the value of the field, or an empty String if it isn't set
     */
    public String getFieldValueOrEmptyString(SongFieldKey key) {
        String value = fields.get(key);
        // An unset field and one set to null both read as "".
        return value == null ? "" : value;
    }

    /**
     * A field holds one value, so its first value is its value
     *
     * @param key
     * @return the first value of the field, or an empty String if it isn't set
     */
    public String getFirstFieldValueOrEmptyString(SongFieldKey key) {
        return getFieldValueOrEmptyString(key);
    }
}
