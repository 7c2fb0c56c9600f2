/*
 * Joins the names of an Acoustid artist list into one display string, putting each artist's
 * non-null join phrase after its name.
 */
package com.bravaza.acoustid.query;

import com.bravaza.acoustid.acoustidschema.Artist;
import com.bravaza.acoustid.acoustidschema.Artists;

public class ArtistsHelper
{
    public static String getArtistNameFromAcoustidArtists(Artists artists)
    {
        StringBuilder result = new StringBuilder();
        // Null yields ""; otherwise the first artist is read at once, so the list must be
        // non-empty.
        if(artists == null)
        {
            return "";
        }
        result.append(artists.getArtist().get(0).getName());
        // A lone artist's join phrase is skipped; for A " & " and B null the result is "A & B".
        if(artists.getArtist().size() >1)
        {
            if(artists.getArtist().get(0).getJoinphrase()!=null)
            {
                result.append(artists.getArtist().get(0).getJoinphrase());
            }
            for (int i = 1; i < artists.getArtist().size(); i++)
            {
                Artist acoustidArtist = artists.getArtist().get(i);
                result.append(acoustidArtist.getName());
                if(acoustidArtist.getJoinphrase()!=null)
                {
                    result.append(acoustidArtist.getJoinphrase());
                }
            }
        }
        return result.toString();
    }
}
