/*
 * Holds a mail recipient entry and implements Serializable. Its public name, realName, owndeptcode
 * and isdepartment fields are read directly, and a MailUserDept is reached through getDept and
 * setDept.
 */
package com.alvavel.oaclient.bean;

import com.hantian2018.hantianapp.R;

import java.io.Serializable;

public class MailUser implements Serializable {
    private MailUserDept dept;
    public boolean isdepartment;
    public String name;
    public String owndeptcode;
    public String realName;

    public String toString() {
        return "MailUser [name=" + this.name + ", realName=" + this.realName + ", isdepartment=" + this.isdepartment + ", owndeptcode=" + this.owndeptcode + "]";
    }

    public MailUserDept getDept() {
        return this.dept;
    }

    public void setDept(MailUserDept dept) {
        this.dept = dept;
    }

    /**
     * Picks the drawable resource id from isdepartment: true gives R.drawable.department, and
     * false gives R.drawable.user.
     */
    public int getIconResourceId() {
        if (this.isdepartment) {
            return R.drawable.department;
        }
        return R.drawable.user;
    }
}
