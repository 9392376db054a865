/*
 * Plain holder of public fields deptCode, deptName, num, parentCode and relate_value, with no
 * accessors or checks.
 */
package com.alvavel.oaclient.bean;

public class Options {
    public String deptCode;
    public String deptName;
    public int num;
    public String parentCode;
    public String relate_value;
}
