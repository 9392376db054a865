/*
 * Holds a user's id, name, real name and action title as plain strings, plus a MailUserDept, each
 * behind a getter and a setter with nothing checked or derived.
 */
package com.alvavel.oaclient.bean;

public class User {
    private String id;
    private String name;
    private String realName;
    private String actionTitle;
    /**
     * The only field that is not a String; it holds the MailUserDept object by reference.
     */
    private MailUserDept dept;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getActionTitle() {
        return this.actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public MailUserDept getDept() {
        return this.dept;
    }

    public void setDept(MailUserDept dept) {
        this.dept = dept;
    }
}
