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
 *         &lt;element ref="{}title" minOccurs="0"/>
 *         &lt;element ref="{}secondarytypes" minOccurs="0"/>
 *         &lt;element ref="{}type" minOccurs="0"/>
 *         &lt;element ref="{}artists" minOccurs="0"/>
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
@XmlRootElement(name = "releasegroup")
public class Releasegroup
{

    // The id is required and collapsed, but it can still be null when no schema validation runs.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;
    // Title and type have no adapter, so their whitespace is kept as sent.
    protected String title;
    // Secondarytypes is optional and stays null when the element is absent.
    protected Secondarytypes secondarytypes;
    protected String type;
    // Artists and releases are null when absent. When present, their list getters never return
    // null.
    protected Artists artists;
    // A group's releases are separate Release objects from any listed directly under a Recording.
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
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getType()
    {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setType(String value)
    {
        this.type = value;
    }

    /**
     * Gets the value of the secondarytypes property.
     *
     * @return possible object is
     * {@link Secondarytypes }
     */
    public Secondarytypes getSecondarytypes()
    {
        // This returns null when no secondarytypes element was sent.
        return secondarytypes;
    }

    /**
     * Sets the value of the secondarytypes property.
     *
     * @param value allowed object is
     * {@link Secondarytypes }
     */
    public void setSecondarytypes(Secondarytypes value)
    {
        this.secondarytypes = value;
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
