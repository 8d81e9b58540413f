/*
 * Holds a document as two arrays of key/value items, bodys and headers, plus raw attachment bytes,
 * and records for each of the three fields whether it has been assigned. Each setter and the full
 * constructor store the value and raise the matching flag. The _unset methods lower the flag
 * without clearing the value, so a getter still returns the old array after an unset. equals and
 * hashCode look only at the stored values, never at the flags.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import java.io.Serializable;

import weblogic.xml.schema.binding.RuntimeUtils;

public class DocumentObject implements Serializable {
    private ItemAnonType[] bodys;
    /**
     * True once bodys has been given through the constructor or setBodys, even if the value given
     * was null; false after the no-argument constructor and after _unsetBodys.
     */
    private boolean __isset_bodys;
    private ItemAnonType[] headers;
    private boolean __isset_headers;
    private byte[] attachment;
    private boolean __isset_attachment;

    /**
     * Leaves all three arrays null and every isset flag false.
     */
    public DocumentObject() {}

    public DocumentObject(
        ItemAnonType[] bodys,
        ItemAnonType[] headers,
        byte[] attachment
    ) {
        this.bodys = bodys;
        __isset_bodys = true;
        this.headers = headers;
        __isset_headers = true;
        this.attachment = attachment;
        __isset_attachment = true;
    }

    public ItemAnonType[] getBodys() {
        return this.bodys;
    }

    public void setBodys(ItemAnonType[] bodys) {
        this.bodys = bodys;
        __isset_bodys = true;
    }

    public boolean _isSetBodys() {
        return __isset_bodys;
    }

    public void _unsetBodys() {
        __isset_bodys=false;
    }

    public ItemAnonType[] getHeaders() {
        return this.headers;
    }

    public void setHeaders(ItemAnonType[] headers) {
        this.headers = headers;
        __isset_headers = true;
    }

    public boolean _isSetHeaders() {
        return __isset_headers;
    }

    public void _unsetHeaders() {
        __isset_headers=false;
    }

    public byte[] getAttachment() {
        return this.attachment;
    }

    public void setAttachment(byte[] attachment) {
        this.attachment = attachment;
        __isset_attachment = true;
    }

    public boolean _isSetAttachment() {
        return __isset_attachment;
    }

    public void _unsetAttachment() {
        __isset_attachment=false;
    }

    public String toString() {
        // Each array goes through RuntimeUtils.arrayToString, so the text shows the array contents
        // rather than the array identity.
        return new StringBuffer()
            .append("DocumentObject{")
            .append(" bodys=<").append(RuntimeUtils.arrayToString(getBodys())).append(">")
            .append(" headers=<").append(RuntimeUtils.arrayToString(getHeaders())).append(">")
            .append(" attachment=<").append(RuntimeUtils.arrayToString(getAttachment())).append(">")
            .append(" }").toString();
    }


    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof DocumentObject){
            DocumentObject document = (DocumentObject)o;
            // The arrays are compared through RuntimeUtils.compareObjects rather than ==, so two
            // instances built from separate arrays can still be equal; the isset flags play no
            // part.
            return RuntimeUtils.compareObjects(bodys, document.getBodys()) &&
                RuntimeUtils.compareObjects(headers, document.getHeaders()) &&
                RuntimeUtils.compareObjects(attachment, document.getAttachment());
        }
        return false;
    }


    public int hashCode() {
        int result = 17;
        // Starts from 17 and folds in each field as 37 * result + hash, with 0 for a null field;
        // with all three fields null the steps are 17, 629, 23273, 861101.
        result = 37 * result + (bodys == null ? 0 : RuntimeUtils.arrayHashCode(bodys));
        result = 37 * result + (headers == null ? 0 : RuntimeUtils.arrayHashCode(headers));
        result = 37 * result + (attachment == null ? 0 : RuntimeUtils.arrayHashCode(attachment));
        return result;
    }
}
