/*
 * Holds a department's code and name as two strings with plain getters and setters.
 */
package com.alvavel.oaclient.bean;

import java.io.Serializable;

/**
 * Serializable, since MailUser holds one.
 */
public class MailUserDept implements Serializable {
    /**
     * Both fields are null until set.
     */
    private String deptCode;
    private String deptName;

    public String getDeptCode() {
        return this.deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
