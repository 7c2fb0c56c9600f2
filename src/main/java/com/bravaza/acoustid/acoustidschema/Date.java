package com.bravaza.acoustid.acoustidschema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element ref="{}month" minOccurs="0"/>
 *         &lt;element ref="{}day" minOccurs="0"/>
 *         &lt;element ref="{}year" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        })
@XmlRootElement(name = "date")
public class Date
{

    // All three parts are optional in the schema, so any of them may be null after unmarshalling,
    // and a date may carry only a year. The empty propOrder reflects xs:all, which lets the
    // elements arrive in any order.
    protected BigInteger month;
    protected BigInteger day;
    protected BigInteger year;

    /**
     * Gets the value of the month property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getMonth()
    {
        // This returns null when the response had no month element. Check for null before calling
        // intValue. Nothing here checks that the value lies in 1 to 12.
        return month;
    }

    /**
     * Sets the value of the month property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setMonth(BigInteger value)
    {
        this.month = value;
    }

    /**
     * Gets the value of the day property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getDay()
    {
        return day;
    }

    /**
     * Sets the value of the day property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setDay(BigInteger value)
    {
        this.day = value;
    }

    /**
     * Gets the value of the year property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getYear()
    {
        return year;
    }

    /**
     * Sets the value of the year property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setYear(BigInteger value)
    {
        this.year = value;
    }

}
