package com.alvavel.oaclient.bean;

/**
 * Only the five-argument constructor sets dircode and createdate. No constructor sets title; only
 * setTitle does.
 */
public class FileCaseBean {
    private String createdate;
    /**
     * This field is public, unlike the others, so it can be changed without going through setId.
     */
    public String id;
    private boolean isDirectory;
    private String name;
    private String title;
    private String dircode;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title2) {
        this.title = title2;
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
     * Leaves dircode, createdate and title null, and stores isDirectory as given.
     */
    public FileCaseBean(String name2, String id, boolean isDirectory) {
        this.id = id;

        this.name = name2;
        this.isDirectory = isDirectory;
    }

    public String getDircode() {
        return this.dircode;
    }

    public void setDircode(String dircode2) {
        this.dircode = dircode2;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate2) {
        this.createdate = createdate2;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public boolean isDirectory() {
        return this.isDirectory;
    }

    public void setIsDirectory(boolean isDirectory2) {
        this.isDirectory = isDirectory2;
    }
}
