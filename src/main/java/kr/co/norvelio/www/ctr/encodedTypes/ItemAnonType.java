/*
 * Holds one key/value pair whose parts may be any object, arrays included. Equality, hashing and
 * text all go through RuntimeUtils, so arrays are compared, hashed and printed by content rather
 * than identity.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import java.io.Serializable;

import weblogic.xml.schema.binding.RuntimeUtils;

/**
 * Bean for the itemAnonType XML type: one key/value item of a Map. Key and value are both
 * xsd:anyType. There are no isset flags; the codec writes both fields.
 */
public class ItemAnonType implements Serializable {
    private Object key;
    private Object value;

    /**
     * Leaves key and value null until the setters fill them.
     */
    public ItemAnonType() {}

    public ItemAnonType(
        Object key,
        Object value
    ) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return this.key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return new StringBuffer()
            .append("ItemAnonType{")
            .append(" key=<").append(RuntimeUtils.arrayToString(getKey())).append(">")
            .append(" value=<").append(RuntimeUtils.arrayToString(getValue())).append(">")
            .append(" }").toString();
    }


    public boolean equals(Object o) {
        if (o == this)
            return true;
        // instanceof is false for null, so equals(null) gives false.
        if (o instanceof ItemAnonType){
            ItemAnonType item = (ItemAnonType)o;
            return RuntimeUtils.compareObjects(key, item.getKey()) &&
                RuntimeUtils.compareObjects(value, item.getValue());
        }
        return false;
    }


    public int hashCode() {
        int result = 17;
        // The hash is 37*(37*17 + h(key)) + h(value), with a null part counting 0; an item with
        // both parts null hashes to 37*37*17 = 23273.
        result = 37 * result + (key == null ? 0 : RuntimeUtils.arrayHashCode(key));
        result = 37 * result + (value == null ? 0 : RuntimeUtils.arrayHashCode(value));
        return result;
    }
}
