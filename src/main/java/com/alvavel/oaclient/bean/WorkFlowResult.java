package com.alvavel.oaclient.bean;

import java.util.List;

public class WorkFlowResult {
    private String myActionId;
    private String userName;
    private String readDate;
    private String result;
    private List<FlowAnnex> flowAnnexes;

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId2) {
        this.myActionId = myActionId2;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName2) {
        this.userName = userName2;
    }

    public String getReadDate() {
        return this.readDate;
    }

    public void setReadDate(String readDate2) {
        this.readDate = readDate2;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result2) {
        this.result = result2;
    }

    public List<FlowAnnex> getFlowAnnexes() {
        return this.flowAnnexes;
    }

    public void setFlowAnnexes(List<FlowAnnex> flowAnnexes2) {
        this.flowAnnexes = flowAnnexes2;
    }
}
