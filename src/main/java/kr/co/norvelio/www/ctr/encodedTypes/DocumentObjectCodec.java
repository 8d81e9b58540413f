/*
 * Binds DocumentObject to an XML sequence type with three child elements: Bodys and Headers of the
 * Map type, and Attachment as base64Binary. Each property's position in PROPS is its index, and
 * isPropertySet, typedInvokeGetter and typedInvokeSetter all switch on that index. Entry 0 is
 * bodys, 1 is headers and 2 is attachment in every one of these methods. createObject supplies an
 * empty bean for the setters to fill. Adding or reordering a property means changing PROPS and all
 * three switches together.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import weblogic.xml.schema.binding.BeanCodecBase;
import weblogic.xml.schema.binding.ModelGroupCompositor;
import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public final class DocumentObjectCodec extends BeanCodecBase {
    private static final int _SUPER_PROP_COUNT = 0; 
    private static final XMLName XML_TYPE = ElementFactory.createXMLName(
        "http://www.norvelio.co.kr/ctr/encodedTypes", "DocumentObject");
    private static final String JAVA_TYPE = 
        "kr.co.norvelio.www.ctr.encodedTypes.DocumentObject";

    /**
     * Cache for the ItemAnonType array class; it starts null, is set by the first PROPS entry and
     * is then reused by the second.
     */
    static Class itemAnonTypeArrayClass;
    static Class byteArrayClass;

    /**
     * Each entry gives the element name, the XML type, the property name, the Java class and two
     * boolean flags; array position is the property index that the switches below use.
     */
    private static final PropertyInfo[] PROPS = {
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Bodys", null),
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Map", null),
        "bodys",
        itemAnonTypeArrayClass == null ?
            itemAnonTypeArrayClass=loadClass("[Lkr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;") : itemAnonTypeArrayClass,
        false,
        true),
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Headers", null),
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Map", null),
        "headers",
        itemAnonTypeArrayClass == null ?
            itemAnonTypeArrayClass=loadClass("[Lkr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;") : itemAnonTypeArrayClass,
        false,
        true),
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Attachment", null),
        ElementFactory.createXMLName("http://www.w3.org/2001/XMLSchema", "base64Binary", null),
        "attachment",
        byteArrayClass == null ?
            byteArrayClass=loadClass("[B") : byteArrayClass,
        false,
        true),
    };
   

    protected Object createObject() {
        return new DocumentObject();
    }

    protected XMLName getXmlType() {
        return XML_TYPE;
    }

    /**
     * Reads the bean's own isset flag for the three known indexes; any other index counts as set.
     */
    protected boolean isPropertySet(Object obj, int idx) {
        DocumentObject bean = (DocumentObject)obj;

        switch(idx) {
            case 0: { return bean._isSetBodys(); }
            case 1: { return bean._isSetHeaders(); }
            case 2: { return bean._isSetAttachment(); }
            default: {
                 return true;
            }
        }
    }

    protected Object invokeGetter(Object obj, int idx) {
        return typedInvokeGetter((DocumentObject)obj, idx);
    }

    protected void invokeSetter(Object obj, int idx, Object val) {
        typedInvokeSetter((DocumentObject)obj, idx, val);
    }

    public int getPropertyCount() {
        // There are no inherited properties, so this is PROPS.length, which is 3.
        return _SUPER_PROP_COUNT + PROPS.length;
    }

    public PropertyInfo getPropertyInfo(int idx) {
        return PROPS[idx];
    }
    
    // Cover for reflection accessor
    private static Object typedInvokeGetter(DocumentObject obj, int idx) {
        Object ret;
        switch(idx) {
            case 0: {
                ret = obj.getBodys();
                break;
            }
            case 1: {
                ret = obj.getHeaders();
                break;
            }
            case 2: {
                ret = obj.getAttachment();
                break;
            }
            // Reached only for an index outside 0 to 2, which PROPS does not define.
            default: throw new NoSuchFieldError( 
                "impossible case: " + idx);
        }
        return ret;
    }
    
    // Cover for reflection accessor
    private static void typedInvokeSetter(DocumentObject obj, int idx, Object val) {
        switch(idx) {
            case 0: {
                // The cast throws ClassCastException if val is not an ItemAnonType array; a null
                // val is stored and still marks bodys as set.
                obj.setBodys((ItemAnonType[])val);
                break;
            }
            case 1: {
                obj.setHeaders((ItemAnonType[])val);
                break;
            }
            case 2: {
                obj.setAttachment((byte[])val);
                break;
            }
            default: throw new NoSuchFieldError( 
                "impossible case: " + idx);
        }
    }
    
    protected ModelGroupCompositor getCompositor() { 
        return ModelGroupCompositor.SEQUENCE; 
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class
     * during the building of PROPS makes initialization of this codec class fail.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }

}
