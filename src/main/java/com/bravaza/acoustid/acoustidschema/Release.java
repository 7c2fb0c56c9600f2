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
 *         &lt;element ref="{}track_count" minOccurs="0"/>
 *         &lt;element ref="{}title" minOccurs="0"/>
 *         &lt;element ref="{}date" minOccurs="0"/>
 *         &lt;element ref="{}country" minOccurs="0"/>
 *         &lt;element ref="{}mediums" minOccurs="0"/>
 *         &lt;element ref="{}artists" minOccurs="0"/>
 *         &lt;element ref="{}medium_count" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        })
@XmlRootElement(name = "release")
public class Release
{

    // The id is required and collapsed. Unmarshalling does not enforce the requirement without a
    // schema, so it may still be null.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;
    // An explicit name is needed because the XML uses track_count. Unknown elements are ignored by
    // default, so dropping the name would leave this field silently null.
    @XmlElement(name = "track_count")
    protected BigInteger trackCount;
    protected String title;
    // This Date is the class from this package, not java.util.Date. All of its parts are optional,
    // so a release may carry only a year.
    protected Date date;
    // Country has no adapter and is kept exactly as sent.
    protected String country;
    // Mediums is null when absent. When present, its list holds one entry per medium element in
    // document order.
    protected Mediums mediums;
    protected Artists artists;
    // The explicit name binds medium_count. This value comes straight from the document and is
    // never checked against the size of mediums.
    @XmlElement(name = "medium_count")
    protected BigInteger mediumCount;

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
     * Gets the value of the date property.
     *
     * @return possible object is
     * {@link Date }
     */
    public Date getDate()
    {
        // This returns null when the release has no date element.
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value allowed object is
     * {@link Date }
     */
    public void setDate(Date value)
    {
        this.date = value;
    }

    /**
     * Gets the value of the country property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCountry()
    {
        return country;
    }

    /**
     * Sets the value of the country property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setCountry(String value)
    {
        this.country = value;
    }

    /**
     * Gets the value of the mediums property.
     *
     * @return possible object is
     * {@link Mediums }
     */
    public Mediums getMediums()
    {
        return mediums;
    }

    /**
     * Sets the value of the mediums property.
     *
     * @param value allowed object is
     * {@link Mediums }
     */
    public void setMediums(Mediums value)
    {
        this.mediums = value;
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
     * Gets the value of the mediumCount property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getMediumCount()
    {
        return mediumCount;
    }

    /**
     * Sets the value of the mediumCount property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setMediumCount(BigInteger value)
    {
        this.mediumCount = value;
    }

}
