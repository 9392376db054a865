/*
 * Gathers what is held about one flow in a single object: its ids, sender, date, status and
 * titles, three boolean flags, and lists of results, annexs, Fields, attached files, users and
 * departments. Fields appear twice, as fieldList and as sqlFieldMaps keyed by string, with
 * sqlFields holding integers alongside; nothing in this class builds or checks any link between
 * them. Every member has a plain getter and setter that store and return references as given, so
 * collections are shared with the caller.
 */
package com.alvavel.oaclient.bean;

import java.util.List;
import java.util.Map;

public class FlowModify {
    private String actionId;
    private String myActionId;
    private String flowId;
    private String sender;
    private String createdate;
    private String status;
    private String flowTypeName;
    private String cwsWorkflowTitle;
    /**
     * The boolean fields read false when never set, so a getter such as isProgress cannot tell
     * unset from false.
     */
    private boolean progress;
    private boolean reply;
    private boolean light;
    private List<WorkFlowResult> workFlowResultList;
    private List<FlowAnnex> annexs;
    private List<Fields> fieldList;
    private List<Attachment> fileList;
    /**
     * Integers, unlike the string keys of sqlFieldMaps, so any matching between the two needs a
     * conversion.
     */
    private List<Integer> sqlFields;
    /**
     * Holds Fields by string key; the class never fills it from fieldList, so the two agree only
     * if the caller makes them agree.
     */
    private Map<String, Fields> sqlFieldMaps;
    private List<MailUserDept> mutilDepts;
    private List<FlowUser> userList;

    public String getActionId() {
        return this.actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId) {
        this.myActionId = myActionId;
    }

    public String getFlowId() {
        return this.flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlowTypeName() {
        return this.flowTypeName;
    }

    public void setFlowTypeName(String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public String getCwsWorkflowTitle() {
        return this.cwsWorkflowTitle;
    }

    public void setCwsWorkflowTitle(String cwsWorkflowTitle) {
        this.cwsWorkflowTitle = cwsWorkflowTitle;
    }

    public boolean isProgress() {
        return this.progress;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    public boolean isReply() {
        return this.reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public boolean isLight() {
        return this.light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public List<WorkFlowResult> getWorkFlowResultList() {
        return this.workFlowResultList;
    }

    public void setWorkFlowResultList(List<WorkFlowResult> workFlowResultList) {
        this.workFlowResultList = workFlowResultList;
    }

    public List<FlowAnnex> getAnnexs() {
        return this.annexs;
    }

    public void setAnnexs(List<FlowAnnex> annexs) {
        this.annexs = annexs;
    }

    /**
     * Returns the stored list, not a copy, so adding or changing items through it changes this
     * object.
     */
    public List<Fields> getFieldList() {
        return this.fieldList;
    }

    public void setFieldList(List<Fields> fieldList) {
        this.fieldList = fieldList;
    }

    public List<Attachment> getFileList() {
        return this.fileList;
    }

    public void setFileList(List<Attachment> fileList) {
        this.fileList = fileList;
    }

    public List<Integer> getSqlFields() {
        return this.sqlFields;
    }

    public void setSqlFields(List<Integer> sqlFields) {
        this.sqlFields = sqlFields;
    }

    /**
     * Returns the stored map itself; null until setSqlFieldMaps is called.
     */
    public Map<String, Fields> getSqlFieldMaps() {
        return this.sqlFieldMaps;
    }

    public void setSqlFieldMaps(Map<String, Fields> sqlFieldMaps) {
        this.sqlFieldMaps = sqlFieldMaps;
    }

    public List<MailUserDept> getMutilDepts() {
        return this.mutilDepts;
    }

    public void setMutilDepts(List<MailUserDept> mutilDepts) {
        this.mutilDepts = mutilDepts;
    }

    public List<FlowUser> getUserList() {
        return this.userList;
    }

    public void setUserList(List<FlowUser> userList) {
        this.userList = userList;
    }
}
