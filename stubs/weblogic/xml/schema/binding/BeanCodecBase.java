/*
 * Replacement of the old XML binding runtime (stubs/): writes and reads a bean as an element
 * holding one child element a property, as its codec describes them.
 */
package weblogic.xml.schema.binding;

import java.util.Iterator;

import org.w3c.dom.Element;

import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.stream.XMLName;

public abstract class BeanCodecBase implements Serializer, Deserializer {
    protected abstract Object createObject();

    protected abstract XMLName getXmlType();

    protected abstract Object invokeGetter(Object obj, int idx);

    protected abstract void invokeSetter(Object obj, int idx, Object val);

    protected abstract ModelGroupCompositor getCompositor();

    public abstract int getPropertyCount();

    public abstract PropertyInfo getPropertyInfo(int idx);

    /** Properties left unset are not written. */
    protected boolean isPropertySet(Object obj, int idx) {
        return true;
    }

    protected boolean writeXsiType(SerializationContext ctx) {
        return true;
    }

    public void serialize(Object obj, XMLName name, Element parent, SerializationContext ctx)
        throws SerializationException {
        Element e = RuntimeUtils.addElement(parent, name, writeXsiType(ctx) ? getXmlType() : null, obj);
        for (int i = 0; obj != null && i < getPropertyCount(); i++) {
            if (isPropertySet(obj, i)) {
                PropertyInfo info = getPropertyInfo(i);
                RuntimeUtils.lookup_serializer(null, new ClassContext(info.getXmlType()), ctx).serialize(
                    invokeGetter(obj, i), info.getElementName(), e, ctx);
            }
        }
    }

    /**
     * Child elements must come in property order (the SEQUENCE compositor); properties whose
     * elements are absent stay unset.
     */
    public Object deserialize(Element e, DeserializationContext ctx) throws DeserializationException {
        if (RuntimeUtils.isNil(e))
            return null;
        Object obj = createObject();
        int i = 0;
        for (Iterator it = RuntimeUtils.children(e).iterator(); it.hasNext(); i++) {
            Element child = (Element) it.next();
            while (i < getPropertyCount()
                   && !getPropertyInfo(i).getElementName().getLocalName().equals(child.getLocalName()))
                i++;
            if (i == getPropertyCount())
                throw new DeserializationException("unexpected element " + child.getLocalName() + " in " + getXmlType());
            Deserializer d = RuntimeUtils.lookup_deserializer(getPropertyInfo(i).getXmlType(), null, ctx);
            invokeSetter(obj, i, d.deserialize(child, ctx));
        }
        return obj;
    }
}
