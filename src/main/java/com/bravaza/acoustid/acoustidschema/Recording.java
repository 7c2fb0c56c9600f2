package com.bravaza.acoustid.acoustidschema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{}id"/>
 *         &lt;element ref="{}sources" minOccurs="0"/>
 *         &lt;element ref="{}duration" minOccurs="0"/>
 *         &lt;element ref="{}title" minOccurs="0"/>
 *         &lt;element ref="{}tracks" minOccurs="0"/>
 *         &lt;element ref="{}artists" minOccurs="0"/>
 *         &lt;element ref="{}releasegroups" minOccurs="0"/>
 *         &lt;element ref="{}releases" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        })
@XmlRootElement(name = "recording")
public class Recording
{

    // The id is the only required child, but it can still be null when no schema validation runs.
    // Collapsing trims it and squeezes inner whitespace before it is stored.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;
    // Sources and duration are unbounded integers and are null when absent. Calling intValue on a
    // value beyond int range keeps only the low 32 bits.
    protected BigInteger sources;
    protected BigInteger duration;
    // Title has no adapter, so leading and trailing whitespace is kept, unlike id.
    protected String title;
    // Each container field is null when its element is absent, while its list getter never returns
    // null. Check the container first, for example getArtists() != null before
    // getArtists().getArtist().
    protected Tracks tracks;
    protected Artists artists;
    // A Releasegroup can itself hold Releases, so releases may appear both here and inside each
    // group. Nothing in this class merges the two.
    protected Releasegroups releasegroups;
    protected Releases releases;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Gets the value of the sources property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getSources()
    {
        return sources;
    }

    /**
     * Sets the value of the sources property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setSources(BigInteger value)
    {
        this.sources = value;
    }

    /**
     * Gets the value of the duration property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getDuration()
    {
        // This returns null when the recording has no duration element.
        return duration;
    }

    /**
     * Sets the value of the duration property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setDuration(BigInteger value)
    {
        this.duration = value;
    }

    /**
     * Gets the value of the title property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setTitle(String value)
    {
        this.title = value;
    }

    /**
     * Gets the value of the tracks property.
     *
     * @return possible object is
     * {@link Tracks }
     */
    public Tracks getTracks()
    {
        return tracks;
    }

    /**
     * Sets the value of the tracks property.
     *
     * @param value allowed object is
     * {@link Tracks }
     */
    public void setTracks(Tracks value)
    {
        this.tracks = value;
    }

    /**
     * Gets the value of the artists property.
     *
     * @return possible object is
     * {@link Artists }
     */
    public Artists getArtists()
    {
        return artists;
    }

    /**
     * Sets the value of the artists property.
     *
     * @param value allowed object is
     * {@link Artists }
     */
    public void setArtists(Artists value)
    {
        this.artists = value;
    }

    /**
     * Gets the value of the releasegroups property.
     *
     * @return possible object is
     * {@link Releasegroups }
     */
    public Releasegroups getReleasegroups()
    {
        return releasegroups;
    }

    /**
     * Sets the value of the releasegroups property.
     *
     * @param value allowed object is
     * {@link Releasegroups }
     */
    public void setReleasegroups(Releasegroups value)
    {
        this.releasegroups = value;
    }

    /**
     * Gets the value of the releases property.
     *
     * @return possible object is
     * {@link Releases }
     */
    public Releases getReleases()
    {
        return releases;
    }

    /**
     * Sets the value of the releases property.
     *
     * @param value allowed object is
     * {@link Releases }
     */
    public void setReleases(Releases value)
    {
        this.releases = value;
    }

}
