/*
 * Binds ItemAnonType to the itemAnonType sequence of two elements, key and value, both typed as
 * xsd:anyType and held as plain Object on the Java side. Index 0 in PROPS is key and index 1 is
 * value, and the getter and setter switches follow the same numbering. Unlike the other bean
 * codecs here, it has no isPropertySet override and answers false from writeXsiType.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import weblogic.xml.schema.binding.BeanCodecBase;
import weblogic.xml.schema.binding.ModelGroupCompositor;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public final class ItemAnonTypeCodec extends BeanCodecBase {
    private static final int _SUPER_PROP_COUNT = 0; 
    private static final XMLName XML_TYPE = ElementFactory.createXMLName(
        "http://www.norvelio.co.kr/ctr/encodedTypes", "itemAnonType");
    private static final String JAVA_TYPE = 
        "kr.co.norvelio.www.ctr.encodedTypes.ItemAnonType";

    /**
     * Object class cache shared by both PROPS entries; the first entry loads it and the second
     * reuses it.
     */
    static Class objectClass;

    /**
     * Both entries use anyType with the Object class, so the setters below pass values through
     * without any cast.
     */
    private static final PropertyInfo[] PROPS = {
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "key", null),
        ElementFactory.createXMLName("http://www.w3.org/2001/XMLSchema", "anyType", null),
        "key",
        objectClass == null ?
            objectClass=loadClass("java.lang.Object") : objectClass,
        false,
        true),
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "value", null),
        ElementFactory.createXMLName("http://www.w3.org/2001/XMLSchema", "anyType", null),
        "value",
        objectClass == null ?
            objectClass=loadClass("java.lang.Object") : objectClass,
        false,
        true),
    };
   

    protected Object createObject() {
        return new ItemAnonType();
    }

    protected XMLName getXmlType() {
        return XML_TYPE;
    }

    protected Object invokeGetter(Object obj, int idx) {
        return typedInvokeGetter((ItemAnonType)obj, idx);
    }

    protected void invokeSetter(Object obj, int idx, Object val) {
        typedInvokeSetter((ItemAnonType)obj, idx, val);
    }

    /**
     * There are no inherited properties, so this is PROPS.length, which is 2.
     */
    public int getPropertyCount() {
        return _SUPER_PROP_COUNT + PROPS.length;
    }

    public PropertyInfo getPropertyInfo(int idx) {
        return PROPS[idx];
    }
    
    // Cover for reflection accessor
    private static Object typedInvokeGetter(ItemAnonType obj, int idx) {
        Object ret;
        switch(idx) {
            case 0: {
                ret = obj.getKey();
                break;
            }
            case 1: {
                ret = obj.getValue();
                break;
            }
            // Only indexes 0 and 1 exist, matching the two PROPS entries.
            default: throw new NoSuchFieldError( 
                "impossible case: " + idx);
        }
        return ret;
    }
    
    // Cover for reflection accessor
    private static void typedInvokeSetter(ItemAnonType obj, int idx, Object val) {
        switch(idx) {
            case 0: {
                // No cast is needed because key is declared as Object in PROPS.
                obj.setKey(val);
                break;
            }
            case 1: {
                obj.setValue(val);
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
     * Returns false for every context passed in.
     */
    protected boolean writeXsiType(SerializationContext ctx) {
        return false;
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class stops
     * initialization of PROPS and of this codec class.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }

}
