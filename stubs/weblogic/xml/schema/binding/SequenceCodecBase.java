/*
 * Replacement of the old XML binding runtime (stubs/): writes and reads an array as an element
 * holding one child element a component, as its codec describes them.
 */
package weblogic.xml.schema.binding;

import java.util.Iterator;

import org.w3c.dom.Element;

import weblogic.xml.schema.binding.util.runtime.Accumulator;
import weblogic.xml.stream.XMLName;

public abstract class SequenceCodecBase implements Serializer, Deserializer {
    protected abstract XMLName getXmlType();

    protected abstract Accumulator createAccumulator(DeserializationContext ctx);

    protected abstract Deserializer getSequenceElementDeserializer(DeserializationContext ctx)
        throws DeserializationException;

    protected abstract XMLName getSequenceElementXMLName();

    protected abstract Serializer getSequenceElementSerializer(SerializationContext ctx)
        throws SerializationException;

    protected abstract XMLName getComponentXMLName(Object obj, SerializationContext ctx)
        throws SerializationException;

    public void serialize(Object obj, XMLName name, Element parent, SerializationContext ctx)
        throws SerializationException {
        Element e = RuntimeUtils.addElement(parent, name, getXmlType(), obj);
        Object[] components = obj == null ? new Object[0] : (Object[]) obj;
        for (int i = 0; i < components.length; i++)
            getSequenceElementSerializer(ctx).serialize(components[i], getComponentXMLName(components[i], ctx), e, ctx);
    }

    /** An array of the accumulator's class, from the sequence's element children alone. */
    public Object deserialize(Element e, DeserializationContext ctx) throws DeserializationException {
        if (RuntimeUtils.isNil(e))
            return null;
        Accumulator accumulator = createAccumulator(ctx);
        for (Iterator it = RuntimeUtils.children(e).iterator(); it.hasNext();) {
            Element child = (Element) it.next();
            if (child.getLocalName().equals(getSequenceElementXMLName().getLocalName()))
                accumulator.add(getSequenceElementDeserializer(ctx).deserialize(child, ctx));
        }
        return accumulator.getResult();
    }
}
