/*
 * Holds a parent name, code and type as plain strings, plus a list of SeeFlowCName entries, each
 * behind a getter and a setter with no checks or derived values.
 */
package com.alvavel.oaclient.bean;

import java.util.List;

public class SeeFlowPName {
    private String parentname;
    private String parentcode;
    private String parenttype;
    private List<SeeFlowCName> childNameList;

    public String getParentname() {
        return this.parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public String getParentcode() {
        return this.parentcode;
    }

    public void setParentcode(String parentcode) {
        this.parentcode = parentcode;
    }

    public String getParenttype() {
        return this.parenttype;
    }

    public void setParenttype(String parenttype) {
        this.parenttype = parenttype;
    }

    public List<SeeFlowCName> getChildNameList() {
        return this.childNameList;
    }

    /**
     * Keeps the list reference as given, so later changes to the caller's list show through
     * getChildNameList, and null stays null.
     */
    public void setChildNameList(List<SeeFlowCName> childNameList) {
        this.childNameList = childNameList;
    }
}
