package com.alvavel.oaclient.bean;

public class User {
    private String id;
    private String name;
    private String realName;
    private String actionTitle;
    private MailUserDept dept;

    public String getId() {
        return this.id;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName2) {
        this.realName = realName2;
    }

    public String getActionTitle() {
        return this.actionTitle;
    }

    public void setActionTitle(String actionTitle2) {
        this.actionTitle = actionTitle2;
    }

    public MailUserDept getDept() {
        return this.dept;
    }

    public void setDept(MailUserDept dept2) {
        this.dept = dept2;
    }
}
