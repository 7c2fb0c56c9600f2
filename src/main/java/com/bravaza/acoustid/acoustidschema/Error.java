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
 *         &lt;element ref="{}message"/>
 *         &lt;element ref="{}code"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        })
@XmlRootElement(name = "error")
public class Error
{

    // Message and code are marked required, but unmarshalling does not check required elements
    // unless a schema is attached, so either may still be null.
    @XmlElement(required = true)
    protected String message;
    // The code is an unbounded integer. Converting it with intValue keeps only the low 32 bits, so
    // a value above Integer.MAX_VALUE comes back wrong without any error.
    @XmlElement(required = true)
    protected BigInteger code;

    /**
     * Gets the value of the message property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setMessage(String value)
    {
        this.message = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getCode()
    {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setCode(BigInteger value)
    {
        this.code = value;
    }

}
