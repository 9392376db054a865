/*
 * Holds a directory code and a display name as two mutable strings, set either together through
 * the two-argument constructor or one at a time through the setters.
 */
package com.alvavel.oaclient.bean;

public class Directory {
    private String dircode;
    private String name;

    public Directory(String dircode, String name) {
        this.dircode = dircode;
        this.name = name;
    }

    public Directory() {
    }

    public String getDircode() {
        return this.dircode;
    }

    public void setDircode(String dircode) {
        this.dircode = dircode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
