/*
 * Holds a name, a code and a type as three plain strings with getters and setters; SeeFlowPName
 * keeps a list of these in its childNameList.
 */
package com.alvavel.oaclient.bean;

public class SeeFlowCName {
    private String name;
    private String code;
    private String type;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
