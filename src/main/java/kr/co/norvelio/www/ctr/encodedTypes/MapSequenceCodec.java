/*
 * Maps the Map XML type, a sequence of item elements each of type itemAnonType, to and from Java
 * arrays of ItemAnonType. On input, items are gathered in an accumulator created for the element
 * class and each one is read with the deserializer looked up for itemAnonType. On output, each
 * component is written under the item element name with the serializer looked up for the
 * ItemAnonType class. The names, the class and the two contexts are static, fixed once at class
 * load and shared by every instance.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import weblogic.xml.schema.binding.ClassContext;
import weblogic.xml.schema.binding.ClassContextFactory;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.binding.Deserializer;
import weblogic.xml.schema.binding.RuntimeUtils;
import weblogic.xml.schema.binding.SchemaContext;
import weblogic.xml.schema.binding.SchemaContextFactory;
import weblogic.xml.schema.binding.SequenceCodecBase;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.schema.binding.SerializationException;
import weblogic.xml.schema.binding.Serializer;
import weblogic.xml.schema.binding.util.runtime.Accumulator;
import weblogic.xml.schema.binding.util.runtime.AccumulatorFactory;
import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public final class MapSequenceCodec extends 
    SequenceCodecBase 
{
    /**
     * Cache for the ItemAnonType class; it is null until elementClass is initialized, which sets
     * it.
     */
    static Class itemAnonTypeClass;

    private static final XMLName XML_TYPE = 
        ElementFactory.createXMLName("http://www.norvelio.co.kr/ctr/encodedTypes", "Map", null);
    private static final XMLName elementType = 
        ElementFactory.createXMLName( "http://www.norvelio.co.kr/ctr/encodedTypes", "itemAnonType", null);
    private static final XMLName elementName = 
        ElementFactory.createXMLName( "http://www.norvelio.co.kr/ctr/encodedTypes", "item", null);
    /**
     * Must be initialized before _componentProp and the two contexts below, which read it; the
     * textual order of these static fields ensures that.
     */
    private static final Class elementClass = 
        itemAnonTypeClass==null ? itemAnonTypeClass=loadClass("kr.co.norvelio.www.ctr.encodedTypes.ItemAnonType") : itemAnonTypeClass;
    /**
     * Describes the one repeated component, which getPropertyInfo hands out for index 0.
     */
    private static final PropertyInfo _componentProp = new PropertyInfo(
            elementType, 
            elementName, 
            "item",
            elementClass,
            false,
            true);

    /**
     * The schema context is keyed by the element's Java class name and serves the deserializer
     * lookup; the class context is keyed by its XML type and serves the serializer lookup.
     */
    private static final SchemaContext elementSchemaContext = SchemaContextFactory.newInstance().createSchemaContext(elementClass.getName());
    private static final ClassContext elementClassContext = ClassContextFactory.newInstance().createClassContext(elementType);
        
    protected XMLName getXmlType() {
        return XML_TYPE;
    }

    protected XMLName getComponentXMLType(Object obj, SerializationContext ctx)
        throws SerializationException {
            // The same type is returned for every component, whatever obj holds.
            return elementType;
    }

    protected Accumulator createAccumulator(DeserializationContext ctx) {
        // Built for elementClass, so the collected items are typed as ItemAnonType.
        return AccumulatorFactory.createAccumulator(elementClass);
    }

    protected Deserializer getSequenceElementDeserializer(DeserializationContext ctx)
        throws DeserializationException {
        return RuntimeUtils.lookup_deserializer(elementType, elementSchemaContext, ctx);
    }

    protected XMLName getSequenceElementXMLName() {
        return elementName;
    }
    
    protected Serializer getSequenceElementSerializer(SerializationContext ctx)
        throws SerializationException {
        return RuntimeUtils.lookup_serializer(elementClass, elementClassContext, ctx);
    }

    protected XMLName getComponentXMLName(Object obj, SerializationContext ctx)
        throws SerializationException {
            return elementName;
    }
    protected XMLName getExpectedArrayElementType() 
        throws DeserializationException {
        return elementType;
    }
    protected Class getExpectedComponentClass()
        throws DeserializationException {
        return elementClass;
    }
    /**
     * One component property, matching the single index that getPropertyInfo accepts.
     */
    public int getPropertyCount() { return 1; }

    public PropertyInfo getPropertyInfo(int idx) {
        // Any index other than 0, including a negative one, throws IndexOutOfBoundsException.
        if (idx == 0) return _componentProp;
        else throw new IndexOutOfBoundsException("invalid index " + idx);
    }   

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }

}
