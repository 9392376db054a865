package com.alvavel.oaclient.bean;

public class Flows {
    private String flowId;
    private String name;
    private String beginDate;
    private String myActionId;
    private String type;
    private String typeName;
    private String lastUser;
    private String status;

    public String getFlowId() {
        return this.flowId;
    }

    public void setFlowId(String flowId2) {
        this.flowId = flowId2;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public void setBeginDate(String beginDate2) {
        this.beginDate = beginDate2;
    }

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId2) {
        this.myActionId = myActionId2;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName2) {
        this.typeName = typeName2;
    }

    public String getLastUser() {
        return this.lastUser;
    }

    public void setLastUser(String lastUser2) {
        this.lastUser = lastUser2;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status2) {
        this.status = status2;
    }
}
