/*
 * Holds eight strings that describe a flow, from its ids and name to its type, last user and
 * status, with a plain getter and setter for each.
 */
package com.alvavel.oaclient.bean;

public class Flows {
    /**
     * Every member is a String, so beginDate and status are kept as raw text with no parsing or
     * checks.
     */
    private String flowId;
    private String name;
    private String beginDate;
    private String myActionId;
    private String type;
    private String typeName;
    private String lastUser;
    private String status;

    /**
     * flowId and myActionId form the same pair that FlowModify carries under the same names.
     */
    public String getFlowId() {
        return this.flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId) {
        this.myActionId = myActionId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLastUser() {
        return this.lastUser;
    }

    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
