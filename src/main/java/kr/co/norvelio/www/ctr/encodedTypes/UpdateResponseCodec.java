/*
 * Binds UpdateResponse to a sequence of Files of the Map type, Status as xsd:int and
 * NewModuleVersion as xsd:string. PROPS fixes index 0 as files, 1 as status and 2 as
 * newModuleVersion, and isPropertySet, typedInvokeGetter and typedInvokeSetter all switch on that
 * index. The int status travels through the Object-typed getter and setter as a boxed Number: the
 * getter boxes it and the setter unboxes it. PROPS and the three switches must be kept in step.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import weblogic.xml.schema.binding.BeanCodecBase;
import weblogic.xml.schema.binding.ModelGroupCompositor;
import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public final class UpdateResponseCodec extends BeanCodecBase {
    private static final int _SUPER_PROP_COUNT = 0; 
    private static final XMLName XML_TYPE = ElementFactory.createXMLName(
        "http://www.norvelio.co.kr/ctr/encodedTypes", "UpdateResponse");
    private static final String JAVA_TYPE = 
        "kr.co.norvelio.www.ctr.encodedTypes.UpdateResponse";

    static Class itemAnonTypeArrayClass;
    /**
     * Cache for the String class, loaded by the third PROPS entry.
     */
    static Class stringClass;

    /**
     * The files and newModuleVersion entries load their classes through loadClass and the static
     * caches, while status uses int.class directly because a primitive class needs no loading.
     */
    private static final PropertyInfo[] PROPS = {
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Files", null),
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Map", null),
        "files",
        itemAnonTypeArrayClass == null ?
            itemAnonTypeArrayClass=loadClass("[Lkr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;") : itemAnonTypeArrayClass,
        false,
        true),
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Status", null),
        ElementFactory.createXMLName("http://www.w3.org/2001/XMLSchema", "int", null),
        "status",
        int.class,
        false,
        true),
        new PropertyInfo(
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "NewModuleVersion", null),
        ElementFactory.createXMLName("http://www.w3.org/2001/XMLSchema", "string", null),
        "newModuleVersion",
        stringClass == null ?
            stringClass=loadClass("java.lang.String") : stringClass,
        false,
        true),
    };
   

    protected Object createObject() {
        return new UpdateResponse();
    }

    protected XMLName getXmlType() {
        return XML_TYPE;
    }

    /**
     * Only files (0) and newModuleVersion (2) have isset flags; status at index 1 falls to the
     * default and reports true, as does any index outside the table.
     */
    protected boolean isPropertySet(Object obj, int idx) {
        UpdateResponse bean = (UpdateResponse)obj;

        switch(idx) {
            case 0: { return bean._isSetFiles(); }
            case 2: { return bean._isSetNewModuleVersion(); }
            default: {
                 return true;
            }
        }
    }

    protected Object invokeGetter(Object obj, int idx) {
        return typedInvokeGetter((UpdateResponse)obj, idx);
    }

    protected void invokeSetter(Object obj, int idx, Object val) {
        typedInvokeSetter((UpdateResponse)obj, idx, val);
    }

    public int getPropertyCount() {
        return _SUPER_PROP_COUNT + PROPS.length;
    }

    public PropertyInfo getPropertyInfo(int idx) {
        return PROPS[idx];
    }
    
    // Cover for reflection accessor
    private static Object typedInvokeGetter(UpdateResponse obj, int idx) {
        Object ret;
        switch(idx) {
            case 0: {
                ret = obj.getFiles();
                break;
            }
            case 1: {
                // Boxes the primitive so it can be returned as Object; a status of 0 comes back as
                // Integer 0.
                ret = new Integer(obj.getStatus());
                break;
            }
            case 2: {
                ret = obj.getNewModuleVersion();
                break;
            }
            // Only indexes 0 to 2 exist in PROPS.
            default: throw new NoSuchFieldError( 
                "impossible case: " + idx);
        }
        return ret;
    }
    
    // Cover for reflection accessor
    private static void typedInvokeSetter(UpdateResponse obj, int idx, Object val) {
        switch(idx) {
            case 0: {
                obj.setFiles((ItemAnonType[])val);
                break;
            }
            case 1: {
                // Accepts any Number and keeps intValue, so a Long of 7 sets 7 and a Double of 2.9
                // sets 2; a null val throws NullPointerException.
                obj.setStatus(((Number)val).intValue());
                break;
            }
            case 2: {
                obj.setNewModuleVersion((String)val);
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
