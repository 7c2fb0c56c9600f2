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
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}id"/>
 *         &lt;element ref="{}duration" minOccurs="0"/>
 *         &lt;element ref="{}position" minOccurs="0"/>
 *         &lt;element ref="{}medium" minOccurs="0"/>
 *         &lt;element ref="{}artists" minOccurs="0"/>
 *         &lt;element ref="{}title" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "track")
public class Track {

    // id is the only required child, and its whitespace is collapsed on read. The empty propOrder
    // lets the children come in any order. Every other field stays null when its element is
    // missing.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;
    // BigInteger holds any integer size, so large values cannot overflow on read. intValue() keeps
    // only the low 32 bits, so converting to int can silently wrap.
    protected BigInteger duration;
    protected BigInteger position;
    protected Medium medium;
    protected Artists artists;
    // No adapter is applied, so the title keeps its text as written, leading and trailing spaces
    // included.
    protected String title;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the duration property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getDuration() {
        // Null when the duration element is absent. Check before unboxing or doing arithmetic.
        return duration;
    }

    /**
     * Sets the value of the duration property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setDuration(BigInteger value) {
        this.duration = value;
    }

    /**
     * Gets the value of the position property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setPosition(BigInteger value) {
        this.position = value;
    }

    /**
     * Gets the value of the medium property.
     *
     * @return possible object is
     * {@link Medium }
     */
    public Medium getMedium() {
        return medium;
    }

    /**
     * Sets the value of the medium property.
     *
     * @param value allowed object is
     *              {@link Medium }
     */
    public void setMedium(Medium value) {
        this.medium = value;
    }

    /**
     * Gets the value of the artists property.
     *
     * @return possible object is
     * {@link Artists }
     */
    public Artists getArtists() {
        return artists;
    }

    /**
     * Sets the value of the artists property.
     *
     * @param value allowed object is
     *              {@link Artists }
     */
    public void setArtists(Artists value) {
        this.artists = value;
    }

    /**
     * Gets the value of the title property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTitle(String value) {
        this.title = value;
    }

}
