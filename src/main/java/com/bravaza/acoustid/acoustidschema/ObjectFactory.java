package com.bravaza.acoustid.acoustidschema;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.bravaza.acoustid.acoustidschema package.
 * <p/>
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * Every QName uses the empty namespace because the schema's elements are unqualified, shown as
     * {} in the fragments. The local names must match the XML element names exactly, underscores
     * included.
     */
    private final static QName _Index_QNAME = new QName("", "index");
    private final static QName _Month_QNAME = new QName("", "month");
    private final static QName _Day_QNAME = new QName("", "day");
    private final static QName _Title_QNAME = new QName("", "title");
    private final static QName _Type_QNAME = new QName("", "type");
    private final static QName _Message_QNAME = new QName("", "message");
    private final static QName _Position_QNAME = new QName("", "position");
    private final static QName _Status_QNAME = new QName("", "status");
    private final static QName _Id_QNAME = new QName("", "id");
    private final static QName _MediumCount_QNAME = new QName("", "medium_count");
    private final static QName _Code_QNAME = new QName("", "code");
    private final static QName _TrackCount_QNAME = new QName("", "track_count");
    private final static QName _Country_QNAME = new QName("", "country");
    private final static QName _Year_QNAME = new QName("", "year");
    private final static QName _Score_QNAME = new QName("", "score");
    private final static QName _Name_QNAME = new QName("", "name");
    private final static QName _Duration_QNAME = new QName("", "duration");
    private final static QName _Format_QNAME = new QName("", "format");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package: com.bravaza.acoustid.acoustidschema
     *
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link Fingerprints }
     */
    public Fingerprints createFingerprints()
    {
        // Each creation method returns a fresh empty instance. List getters build their lists on
        // first call, so a new Fingerprints holds no fingerprint until one is added.
        return new Fingerprints();
    }

    /**
     * Create an instance of {@link Track }
     */
    public Track createTrack()
    {
        return new Track();
    }

    /**
     * Create an instance of {@link Releases }
     */
    public Releases createReleases()
    {
        return new Releases();
    }

    /**
     * Create an instance of {@link Recordings }
     */
    public Recordings createRecordings()
    {
        return new Recordings();
    }

    /**
     * Create an instance of {@link Tracks }
     */
    public Tracks createTracks()
    {
        return new Tracks();
    }

    /**
     * Create an instance of {@link Artists }
     */
    public Artists createArtists()
    {
        return new Artists();
    }

    /**
     * Create an instance of {@link Puid }
     */
    public Puid createPuid()
    {
        return new Puid();
    }

    /**
     * Create an instance of {@link Releasegroups }
     */
    public Releasegroups createReleasegroups()
    {
        return new Releasegroups();
    }

    /**
     * Create an instance of {@link Puids }
     */
    public Puids createPuids()
    {
        return new Puids();
    }

    /**
     * Create an instance of {@link Error }
     */
    public Error createError()
    {
        return new Error();
    }

    /**
     * Create an instance of {@link Medium }
     */
    public Medium createMedium()
    {
        return new Medium();
    }

    /**
     * Create an instance of {@link Artist }
     */
    public Artist createArtist()
    {
        return new Artist();
    }

    /**
     * Create an instance of {@link Date }
     */
    public Date createDate()
    {
        return new Date();
    }

    /**
     * Create an instance of {@link Response }
     */
    public Response createResponse()
    {
        return new Response();
    }

    /**
     * Create an instance of {@link Result }
     */
    public Result createResult()
    {
        return new Result();
    }

    /**
     * Create an instance of {@link Recording }
     */
    public Recording createRecording()
    {
        return new Recording();
    }

    /**
     * Create an instance of {@link Results }
     */
    public Results createResults()
    {
        return new Results();
    }

    /**
     * Create an instance of {@link Mediums }
     */
    public Mediums createMediums()
    {
        return new Mediums();
    }

    /**
     * Create an instance of {@link Releasegroup }
     */
    public Releasegroup createReleasegroup()
    {
        return new Releasegroup();
    }

    /**
     * Create an instance of {@link Release }
     */
    public Release createRelease()
    {
        return new Release();
    }

    /**
     * Create an instance of {@link Fingerprint }
     */
    public Fingerprint createFingerprint()
    {
        // Complex elements need no JAXBElement factory because every such class carries
        // @XmlRootElement. Only the simple-typed elements below need these wrappers.
        return new Fingerprint();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "index")
    public JAXBElement<BigInteger> createIndex(BigInteger value)
    {
        // @XmlElementDecl registers index as a global element, so a bare BigInteger can be wrapped
        // under that name. The null scope argument makes JAXBElement treat the declaration as
        // global.
        return new JAXBElement<BigInteger>(_Index_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "month")
    public JAXBElement<BigInteger> createMonth(BigInteger value)
    {
        // Month, day and year are bound to BigInteger, matching the fields of Date. No range check
        // is applied to them here.
        return new JAXBElement<BigInteger>(_Month_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "day")
    public JAXBElement<BigInteger> createDay(BigInteger value)
    {
        return new JAXBElement<BigInteger>(_Day_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "title")
    public JAXBElement<String> createTitle(String value)
    {
        // Title has no adapter, so its whitespace is kept as sent. This differs from id, status
        // and format.
        return new JAXBElement<String>(_Title_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "type")
    public JAXBElement<String> createType(String value)
    {
        // Type is also a plain String with no whitespace collapsing, the same as the type field of
        // Releasegroup.
        return new JAXBElement<String>(_Type_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "message")
    public JAXBElement<String> createMessage(String value)
    {
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "position")
    public JAXBElement<BigInteger> createPosition(BigInteger value)
    {
        return new JAXBElement<BigInteger>(_Position_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "status")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createStatus(String value)
    {
        // The adapter here means a status read through this declaration is collapsed the same way
        // as the annotated id and format fields. For example, " ok " becomes "ok".
        return new JAXBElement<String>(_Status_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createId(String value)
    {
        // The collapsing matches the id fields of Mbid, Recording, Release and Releasegroup. Every
        // id reaches the Java side trimmed.
        return new JAXBElement<String>(_Id_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "medium_count")
    public JAXBElement<BigInteger> createMediumCount(BigInteger value)
    {
        // The QName keeps the underscore. A wrapper built here marshals as medium_count, the same
        // name Release uses for its field.
        return new JAXBElement<BigInteger>(_MediumCount_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "code")
    public JAXBElement<BigInteger> createCode(BigInteger value)
    {
        return new JAXBElement<BigInteger>(_Code_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "track_count")
    public JAXBElement<BigInteger> createTrackCount(BigInteger value)
    {
        // This marshals as track_count, the name that both Medium and Release bind through
        // @XmlElement(name).
        return new JAXBElement<BigInteger>(_TrackCount_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "country")
    public JAXBElement<String> createCountry(String value)
    {
        return new JAXBElement<String>(_Country_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "year")
    public JAXBElement<BigInteger> createYear(BigInteger value)
    {
        return new JAXBElement<BigInteger>(_Year_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "score")
    public JAXBElement<BigDecimal> createScore(BigDecimal value)
    {
        // Score is the only decimal element. BigDecimal keeps the exact digits and scale, so 0.5
        // and 0.50 are not equal by equals. Compare scores with compareTo.
        return new JAXBElement<BigDecimal>(_Score_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "name")
    public JAXBElement<String> createName(String value)
    {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "duration")
    public JAXBElement<BigInteger> createDuration(BigInteger value)
    {
        // Duration is an unbounded integer, the same type as the duration field of Recording.
        return new JAXBElement<BigInteger>(_Duration_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "format")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public JAXBElement<String> createFormat(String value)
    {
        // Format collapses whitespace, which matches the adapter on the format field of Medium.
        return new JAXBElement<String>(_Format_QNAME, String.class, null, value);
    }

}
