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

    public void setParentname(String parentname2) {
        this.parentname = parentname2;
    }

    public String getParentcode() {
        return this.parentcode;
    }

    public void setParentcode(String parentcode2) {
        this.parentcode = parentcode2;
    }

    public String getParenttype() {
        return this.parenttype;
    }

    public void setParenttype(String parenttype2) {
        this.parenttype = parenttype2;
    }

    public List<SeeFlowCName> getChildNameList() {
        return this.childNameList;
    }

    public void setChildNameList(List<SeeFlowCName> childNameList2) {
        this.childNameList = childNameList2;
    }
}
