package com.bravaza.acoustid.acoustidschema;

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
 *         &lt;element ref="{}mbid" minOccurs="0"/>
 *         &lt;element ref="{}tracks" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
})
@XmlRootElement(name = "mbid")
public class Mbid
{

    // The id is required and whitespace-collapsed. On unmarshal the adapter trims both ends and
    // squeezes inner runs of whitespace to one space, so "  a  b " becomes "a b".
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;
    // The mbid field is optional and collapsed like id. It shares its name with this class and
    // with the root element, but it is a plain String child value.
    @XmlElement(required = false)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String mbid;
    // Tracks is optional and stays null when the element is absent.
    @XmlElement(required = false)
    protected Tracks tracks;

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
     * Gets the value of the mbid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMbid()
    {
        return mbid;
    }

    /**
     * Sets the value of the mbid property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setMbid(String value)
    {
        this.mbid = value;
    }

    /**
     * Gets the value of the tracks property.
     *
     * @return possible object is
     * {@link Tracks }
     */
    public Tracks getTracks()
    {
        // This returns null when no tracks element was sent. Check for null before calling the
        // list getter on it.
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

}
