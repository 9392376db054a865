/*
 * Holds a user entry of FlowModify's userList: internal name, name, real name, value and role, an
 * action title with an acting user's name and real name, and two boolean flags. It has plain
 * getters and setters only, with no checks.
 */
package com.alvavel.oaclient.bean;

public class FlowUser {
    /**
     * internalname, name and value are three separate strings; nothing here derives one from
     * another or keeps them equal.
     */
    private String internalname;
    private String name;
    private String realName;
    private String value;
    private String roleName;
    /**
     * selectable and canSelUser are independent flags, both false until set.
     */
    private boolean selectable;
    private String actionTitle;
    private String actionUserName;
    private String actionUserRealName;
    private boolean canSelUser;

    public String getInternalname() {
        return this.internalname;
    }

    public void setInternalname(String internalname) {
        this.internalname = internalname;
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Reads the selectable flag as stored, with no check against canSelUser.
     */
    public boolean isSelectable() {
        return this.selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public String getActionTitle() {
        return this.actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getActionUserName() {
        return this.actionUserName;
    }

    public void setActionUserName(String actionUserName) {
        this.actionUserName = actionUserName;
    }

    public String getActionUserRealName() {
        return this.actionUserRealName;
    }

    public void setActionUserRealName(String actionUserRealName) {
        this.actionUserRealName = actionUserRealName;
    }

    public boolean isCanSelUser() {
        return this.canSelUser;
    }

    public void setCanSelUser(boolean canSelUser) {
        this.canSelUser = canSelUser;
    }
}
