/*
 * Describes one entry in a file listing: its id, name, title, creation date, directory code, and a
 * flag that tells folders from files. The two filling constructors set different subsets of these
 * fields. Any field a constructor skips stays null, or false for the flag, until its setter runs.
 */
package com.alvavel.oaclient.bean;

public class FileCaseBean {
    private String createdate;
    /**
     * id is public, so it can be read or written directly as well as through getId and setId.
     */
    public String id;
    private boolean isDirectory;
    private String name;
    private String title;
    private String dircode;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public FileCaseBean(String dircode, String name, String createdate, String id, boolean isDirectory) {
        this.dircode = dircode;
        this.name = name;
        this.createdate = createdate;
        this.id = id;
        this.isDirectory = isDirectory;
    }

    public FileCaseBean() {
    }

    /**
     * Leaves dircode, createdate and title unset, so getDircode, getCreatedate and getTitle return
     * null until their setters are called.
     */
    public FileCaseBean(String name, String id, boolean isDirectory) {
        this.id = id;

        this.name = name;
        this.isDirectory = isDirectory;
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

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDirectory() {
        return this.isDirectory;
    }

    public void setIsDirectory(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }
}
