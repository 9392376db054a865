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
    private boolean progress;
    private boolean reply;
    private boolean light;
    private List<WorkFlowResult> workFlowResultList;
    private List<FlowAnnex> annexs;
    private List<Fields> fieldList;
    private List<Attachment> fileList;
    private List<Integer> sqlFields;
    private Map<String, Fields> sqlFieldMaps;
    private List<MailUserDept> mutilDepts;
    private List<FlowUser> userList;

    public String getActionId() {
        return this.actionId;
    }

    public void setActionId(String actionId2) {
        this.actionId = actionId2;
    }

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId2) {
        this.myActionId = myActionId2;
    }

    public String getFlowId() {
        return this.flowId;
    }

    public void setFlowId(String flowId2) {
        this.flowId = flowId2;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender2) {
        this.sender = sender2;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate2) {
        this.createdate = createdate2;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status2) {
        this.status = status2;
    }

    public String getFlowTypeName() {
        return this.flowTypeName;
    }

    public void setFlowTypeName(String flowTypeName2) {
        this.flowTypeName = flowTypeName2;
    }

    public String getCwsWorkflowTitle() {
        return this.cwsWorkflowTitle;
    }

    public void setCwsWorkflowTitle(String cwsWorkflowTitle2) {
        this.cwsWorkflowTitle = cwsWorkflowTitle2;
    }

    public boolean isProgress() {
        return this.progress;
    }

    public void setProgress(boolean progress2) {
        this.progress = progress2;
    }

    public boolean isReply() {
        return this.reply;
    }

    public void setReply(boolean reply2) {
        this.reply = reply2;
    }

    public boolean isLight() {
        return this.light;
    }

    public void setLight(boolean light2) {
        this.light = light2;
    }

    public List<WorkFlowResult> getWorkFlowResultList() {
        return this.workFlowResultList;
    }

    public void setWorkFlowResultList(List<WorkFlowResult> workFlowResultList2) {
        this.workFlowResultList = workFlowResultList2;
    }

    public List<FlowAnnex> getAnnexs() {
        return this.annexs;
    }

    public void setAnnexs(List<FlowAnnex> annexs2) {
        this.annexs = annexs2;
    }

    public List<Fields> getFieldList() {
        return this.fieldList;
    }

    public void setFieldList(List<Fields> fieldList2) {
        this.fieldList = fieldList2;
    }

    public List<Attachment> getFileList() {
        return this.fileList;
    }

    public void setFileList(List<Attachment> fileList2) {
        this.fileList = fileList2;
    }

    public List<Integer> getSqlFields() {
        return this.sqlFields;
    }

    public void setSqlFields(List<Integer> sqlFields2) {
        this.sqlFields = sqlFields2;
    }

    public Map<String, Fields> getSqlFieldMaps() {
        return this.sqlFieldMaps;
    }

    public void setSqlFieldMaps(Map<String, Fields> sqlFieldMaps2) {
        this.sqlFieldMaps = sqlFieldMaps2;
    }

    public List<MailUserDept> getMutilDepts() {
        return this.mutilDepts;
    }

    public void setMutilDepts(List<MailUserDept> mutilDepts2) {
        this.mutilDepts = mutilDepts2;
    }

    public List<FlowUser> getUserList() {
        return this.userList;
    }

    public void setUserList(List<FlowUser> userList2) {
        this.userList = userList2;
    }
}
