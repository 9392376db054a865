package com.alvavel.oaclient.bean;

public class FlowUser {
    private String internalname;
    private String name;
    private String realName;
    private String value;
    private String roleName;
    private boolean selectable;
    private String actionTitle;
    private String actionUserName;
    private String actionUserRealName;
    private boolean canSelUser;

    public String getInternalname() {
        return this.internalname;
    }

    public void setInternalname(String internalname2) {
        this.internalname = internalname2;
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value2) {
        this.value = value2;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public void setRoleName(String roleName2) {
        this.roleName = roleName2;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    public void setSelectable(boolean selectable2) {
        this.selectable = selectable2;
    }

    public String getActionTitle() {
        return this.actionTitle;
    }

    public void setActionTitle(String actionTitle2) {
        this.actionTitle = actionTitle2;
    }

    public String getActionUserName() {
        return this.actionUserName;
    }

    public void setActionUserName(String actionUserName2) {
        this.actionUserName = actionUserName2;
    }

    public String getActionUserRealName() {
        return this.actionUserRealName;
    }

    public void setActionUserRealName(String actionUserRealName2) {
        this.actionUserRealName = actionUserRealName2;
    }

    public boolean isCanSelUser() {
        return this.canSelUser;
    }

    public void setCanSelUser(boolean canSelUser2) {
        this.canSelUser = canSelUser2;
    }
}
