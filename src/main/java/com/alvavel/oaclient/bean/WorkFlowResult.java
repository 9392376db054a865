/*
 * Holds one result entry: an action id, a user name, a read date and a result text, all kept as
 * strings with no parsing, plus a list of FlowAnnex objects.
 */
package com.alvavel.oaclient.bean;

import java.util.List;

public class WorkFlowResult {
    private String myActionId;
    private String userName;
    /**
     * A plain string, so its date format comes from whoever sets it and nothing here checks it.
     */
    private String readDate;
    private String result;
    private List<FlowAnnex> flowAnnexes;

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId) {
        this.myActionId = myActionId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReadDate() {
        return this.readDate;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<FlowAnnex> getFlowAnnexes() {
        return this.flowAnnexes;
    }

    /**
     * Keeps the given list reference, so null or later changes to it show through getFlowAnnexes.
     */
    public void setFlowAnnexes(List<FlowAnnex> flowAnnexes) {
        this.flowAnnexes = flowAnnexes;
    }
}
