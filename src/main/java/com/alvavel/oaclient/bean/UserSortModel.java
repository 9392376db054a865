/*
 * Pairs an XddUsers value with a sortLetters string, filled either through the two-argument
 * constructor or through the setters.
 */
package com.alvavel.oaclient.bean;

public class UserSortModel {
    private String sortLetters;
    private XddUsers users;

    public UserSortModel() {
    }

    /**
     * The letters argument is stored in sortLetters; both references are kept exactly as passed.
     */
    public UserSortModel(String letters, XddUsers users) {
        this.sortLetters = letters;
        this.users = users;
    }

    public String getSortLetters() {
        return this.sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public XddUsers getUsers() {
        return this.users;
    }

    public void setUsers(XddUsers users) {
        this.users = users;
    }
}
