package com.bravaza.acoustid.acoustidschema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element ref="{}index"/>
 *         &lt;element ref="{}results" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
})
@XmlRootElement(name = "fingerprint")
public class Fingerprint
{

    // The index is required by the schema. It is still null if the element is missing and no
    // schema validation runs.
    @XmlElement(required = true)
    protected BigInteger index;
    // Results is optional, so it stays null when a fingerprint element has no results child.
    protected Results results;

    /**
     * Gets the value of the index property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getIndex()
    {
        return index;
    }

    /**
     * Sets the value of the index property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setIndex(BigInteger value)
    {
        this.index = value;
    }

    /**
     * Gets the value of the results property.
     *
     * @return possible object is
     * {@link Results }
     */
    public Results getResults()
    {
        // This returns null, not an empty Results, when the element is absent. Callers must check
        // it before reading the result list.
        return results;
    }

    /**
     * Sets the value of the results property.
     *
     * @param value allowed object is
     * {@link Results }
     */
    public void setResults(Results value)
    {
        this.results = value;
    }

}
