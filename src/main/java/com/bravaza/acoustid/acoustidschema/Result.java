package com.bravaza.acoustid.acoustidschema;

import java.math.BigDecimal;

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
 *         &lt;element ref="{}recordings" minOccurs="0"/>
 *         &lt;element ref="{}releases" minOccurs="0"/>
 *         &lt;element ref="{}releasegroups" minOccurs="0"/>
 *         &lt;element ref="{}puids" minOccurs="0"/>
 *         &lt;element ref="{}score"/>
 *         &lt;element ref="{}id"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "result")
public class Result {

    // These four children are optional and stay null when absent. The empty propOrder allows the
    // children in any order.
    protected Recordings recordings;
    protected Releases releases;
    protected Releasegroups releasegroups;
    protected Puids puids;
    // Required. BigDecimal keeps the decimal text exactly, so "0.987" stays 0.987 with no binary
    // rounding. Compare with compareTo, because equals also checks scale and treats 0.90 and 0.9
    // as different.
    @XmlElement(required = true)
    protected BigDecimal score;
    // Required. Surrounding whitespace is trimmed and inner runs are collapsed on read.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;

    /**
     * Gets the value of the recordings property.
     *
     * @return possible object is
     * {@link Recordings }
     */
    public Recordings getRecordings() {
        return recordings;
    }

    /**
     * Sets the value of the recordings property.
     *
     * @param value allowed object is
     *              {@link Recordings }
     */
    public void setRecordings(Recordings value) {
        this.recordings = value;
    }

    /**
     * Gets the value of the releases property.
     *
     * @return possible object is
     * {@link Releases }
     */
    public Releases getReleases() {
        return releases;
    }

    /**
     * Sets the value of the releases property.
     *
     * @param value allowed object is
     *              {@link Releases }
     */
    public void setReleases(Releases value) {
        this.releases = value;
    }

    /**
     * Gets the value of the releasegroups property.
     *
     * @return possible object is
     * {@link Releasegroups }
     */
    public Releasegroups getReleasegroups() {
        return releasegroups;
    }

    /**
     * Sets the value of the releasegroups property.
     *
     * @param value allowed object is
     *              {@link Releasegroups }
     */
    public void setReleasegroups(Releasegroups value) {
        this.releasegroups = value;
    }

    /**
     * Gets the value of the puids property.
     *
     * @return possible object is
     * {@link Puids }
     */
    public Puids getPuids() {
        return puids;
    }

    /**
     * Sets the value of the puids property.
     *
     * @param value allowed object is
     *              {@link Puids }
     */
    public void setPuids(Puids value) {
        this.puids = value;
    }

    /**
     * Gets the value of the score property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getScore() {
        // Can still be null on hand-built objects. It can also be null after unmarshalling without
        // a schema, because JAXB does not enforce required elements by default.
        return score;
    }

    /**
     * Sets the value of the score property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setScore(BigDecimal value) {
        this.score = value;
    }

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

}
