/*
 * Carries an update result: an array of key/value file items, an integer status and a new module
 * version string. files and newModuleVersion each have an isset flag, raised by the constructor
 * and the setter and lowered by the _unset methods without clearing the value. status has no flag.
 * equals and hashCode ignore the flags.
 */
package kr.co.norvelio.www.ctr.encodedTypes;

import java.io.Serializable;

import weblogic.xml.schema.binding.RuntimeUtils;

public class UpdateResponse implements Serializable {
    private ItemAnonType[] files;
    private boolean __isset_files;
    /**
     * Plain int with no isset flag; the no-argument constructor leaves it at 0.
     */
    private int status;
    private String newModuleVersion;
    private boolean __isset_newModuleVersion;

    public UpdateResponse() {}

    public UpdateResponse(
        ItemAnonType[] files,
        int status,
        String newModuleVersion
    ) {
        this.files = files;
        __isset_files = true;
        this.status = status;
        this.newModuleVersion = newModuleVersion;
        __isset_newModuleVersion = true;
    }

    public ItemAnonType[] getFiles() {
        return this.files;
    }

    public void setFiles(ItemAnonType[] files) {
        this.files = files;
        __isset_files = true;
    }

    public boolean _isSetFiles() {
        return __isset_files;
    }

    public void _unsetFiles() {
        __isset_files=false;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNewModuleVersion() {
        return this.newModuleVersion;
    }

    public void setNewModuleVersion(String newModuleVersion) {
        this.newModuleVersion = newModuleVersion;
        __isset_newModuleVersion = true;
    }

    public boolean _isSetNewModuleVersion() {
        return __isset_newModuleVersion;
    }

    public void _unsetNewModuleVersion() {
        __isset_newModuleVersion=false;
    }

    public String toString() {
        // files goes through RuntimeUtils.arrayToString; status and newModuleVersion are appended
        // directly, so a null version prints as "null".
        return new StringBuffer()
            .append("UpdateResponse{")
            .append(" files=<").append(RuntimeUtils.arrayToString(getFiles())).append(">")
            .append(" status=<").append(getStatus()).append(">")
            .append(" newModuleVersion=<").append(getNewModuleVersion()).append(">")
            .append(" }").toString();
    }


    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof UpdateResponse){
            UpdateResponse response = (UpdateResponse)o;
            // status is compared by value and files through RuntimeUtils.compareObjects; a null
            // newModuleVersion matches only another null.
            return 
                this.status == response.getStatus() &&
                RuntimeUtils.compareObjects(this.files, response.getFiles()) && 
                (this.newModuleVersion == null ?
                    response.getNewModuleVersion() == null : this.newModuleVersion.equals(response.getNewModuleVersion()));
        }
        return false;
    }


    public int hashCode() {
        int result = 17;
        // With files null, status 5 and newModuleVersion null, the steps are 17, 629, 23278,
        // 861286.
        result = 37 * result + (files == null ? 0 : 
            RuntimeUtils.arrayHashCode(files));
        result = 37 * result + status;
        result = 37 * result + (newModuleVersion == null ? 0 : newModuleVersion.hashCode());
        return result;
    }
}
