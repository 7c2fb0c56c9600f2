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
 *         &lt;element ref="{}title" minOccurs="0"/>
 *         &lt;element ref="{}release" minOccurs="0"/>
 *         &lt;element ref="{}tracks" minOccurs="0"/>
 *         &lt;element ref="{}position" minOccurs="0"/>
 *         &lt;element ref="{}track_count" minOccurs="0"/>
 *         &lt;element ref="{}format" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
})
@XmlRootElement(name = "medium")
public class Medium
{

    // Every child of medium is optional, so each field may be null after unmarshalling. The empty
    // propOrder reflects xs:all, which accepts the children in any order.
    protected String title;
    // Release can itself hold Mediums, so the types nest recursively. How deep the nesting goes
    // depends only on the document being read.
    protected Release release;
    // Tracks is null when absent. When present, its list getter never returns null.
    protected Tracks tracks;
    // The position is an unbounded integer and may be null. Calling intValue on a value beyond int
    // range silently keeps only the low 32 bits.
    protected BigInteger position;
    // The XML name has an underscore, so the explicit name is needed. Without it the field would
    // bind to an element called trackCount, and track_count values would be dropped on unmarshal.
    @XmlElement(name = "track_count")
    protected BigInteger trackCount;
    // Format is whitespace-collapsed on unmarshal, but title has no adapter and keeps any
    // surrounding spaces exactly as sent.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String format;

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
     * Gets the value of the release property.
     *
     * @return possible object is
     * {@link Release }
     */
    public Release getRelease()
    {
        return release;
    }

    /**
     * Sets the value of the release property.
     *
     * @param value allowed object is
     * {@link Release }
     */
    public void setRelease(Release value)
    {
        this.release = value;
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
     * Gets the value of the position property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getPosition()
    {
        // This returns null when the medium has no position element.
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setPosition(BigInteger value)
    {
        this.position = value;
    }

    /**
     * Gets the value of the trackCount property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getTrackCount()
    {
        return trackCount;
    }

    /**
     * Sets the value of the trackCount property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setTrackCount(BigInteger value)
    {
        this.trackCount = value;
    }

    /**
     * Gets the value of the format property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFormat()
    {
        return format;
    }

    /**
     * Sets the value of the format property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setFormat(String value)
    {
        this.format = value;
    }

}
