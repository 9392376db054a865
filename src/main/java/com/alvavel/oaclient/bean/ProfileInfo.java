/*
 * Holds a user's profile as nine plain strings, from names and contact details to a password and
 * an isValid marker, with a getter and setter for each and no checks.
 */
package com.alvavel.oaclient.bean;

public class ProfileInfo {
    private String nick;
    private String realName;
    private String password;
    private String email;
    private String mobile;
    private String phone;
    private String qq;
    private String idCard;
    /**
     * isValid is text, not a boolean.
     */
    private String isValid;

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Under JavaBeans naming getQQ/setQQ name the property "QQ" and getIDCard/setIDCard name
     * "IDCard", not the field names qq and idCard, which matters to tools that map by bean
     * property.
     */
    public String getQQ() {
        return this.qq;
    }

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public String getIDCard() {
        return this.idCard;
    }

    public void setIDCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsValid() {
        return this.isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }
}
