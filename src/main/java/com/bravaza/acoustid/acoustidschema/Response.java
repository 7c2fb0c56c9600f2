package com.bravaza.acoustid.acoustidschema;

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
 *         &lt;element ref="{}status"/>
 *         &lt;element ref="{}error" minOccurs="0"/>
 *         &lt;element ref="{}results" minOccurs="0"/>
 *         &lt;element ref="{}mbids" minOccurs="0"/>
 *         &lt;element ref="{}fingerprints" minOccurs="0"/>
 *         &lt;element ref="{}user" minOccurs="0"/>
 *         &lt;element ref="{}submissions" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "response")
public class Response {

    // The empty propOrder above lets these children appear in any order when read. status is the
    // only required child. On read, CollapsedStringAdapter trims the ends and squeezes inner
    // whitespace runs to one space, so " ok \n" becomes "ok".
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String status;
    // Every child from here down is optional in the schema and stays null when its element is
    // absent. Callers must null-check each one before use.
    protected Error error;
    protected Results results;
    protected Mbids mbids;
    protected Fingerprints fingerprints;
    protected User user;
    protected Submissions submissions;

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStatus(String value) {
        // The adapter only collapses whitespace when reading XML. A value set here is kept and
        // written exactly as given.
        this.status = value;
    }

    /**
     * Gets the value of the error property.
     *
     * @return possible object is
     * {@link Error }
     */
    public Error getError() {
        // Null whenever the response carries no error element, including responses whose status is
        // not an error.
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value allowed object is
     *              {@link Error }
     */
    public void setError(Error value) {
        this.error = value;
    }

    /**
     * Gets the value of the results property.
     *
     * @return possible object is
     * {@link Results }
     */
    public Results getResults() {
        return results;
    }

    /**
     * Sets the value of the results property.
     *
     * @param value allowed object is
     *              {@link Results }
     */
    public void setResults(Results value) {
        this.results = value;
    }

    /**
     * Gets the value of the mbids property.
     *
     * @return possible object is
     * {@link Mbids }
     */
    public Mbids getMbids() {
        return mbids;
    }

    /**
     * Sets the value of the mbids property.
     *
     * @param value allowed object is
     *              {@link Mbids }
     */
    public void setMbids(Mbids value) {
        this.mbids = value;
    }

    /**
     * Gets the value of the fingerprints property.
     *
     * @return possible object is
     * {@link Fingerprints }
     */
    public Fingerprints getFingerprints() {
        return fingerprints;
    }

    /**
     * Sets the value of the fingerprints property.
     *
     * @param value allowed object is
     *              {@link Fingerprints }
     */
    public void setFingerprints(Fingerprints value) {
        this.fingerprints = value;
    }

    /**
     * Gets the value of the user property.
     *
     * @return possible object is
     * {@link User }
     */
    public User getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value allowed object is
     *              {@link User }
     */
    public void setUser(User value) {
        this.user = value;
    }

    /**
     * Gets the value of the submissions property.
     *
     * @return possible object is
     * {@link Submissions }
     */
    public Submissions getSubmissions() {
        return submissions;
    }

    /**
     * Sets the value of the submissions property.
     *
     * @param value allowed object is
     *              {@link Submissions }
     */
    public void setSubmissions(Submissions value) {
        this.submissions = value;
    }

}
