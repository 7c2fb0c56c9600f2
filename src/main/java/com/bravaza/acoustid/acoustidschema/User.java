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
 *         &lt;element ref="{}apikey"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "user")
public class User {

    // Required. Whitespace is collapsed only on read. A value passed to the setter is stored and
    // written unchanged.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String apikey;

    /**
     * Gets the value of the apikey property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getApikey() {
        return apikey;
    }

    /**
     * Sets the value of the apikey property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setApikey(String value) {
        this.apikey = value;
    }

}
