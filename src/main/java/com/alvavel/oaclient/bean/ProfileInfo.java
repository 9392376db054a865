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
    private String isValid;

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick2) {
        this.nick = nick2;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName2) {
        this.realName = realName2;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password2) {
        this.password = password2;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email2) {
        this.email = email2;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile2) {
        this.mobile = mobile2;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone2) {
        this.phone = phone2;
    }

    public String getQQ() {
        return this.qq;
    }

    public void setQQ(String qq2) {
        this.qq = qq2;
    }

    public String getIDCard() {
        return this.idCard;
    }

    public void setIDCard(String idCard2) {
        this.idCard = idCard2;
    }

    public String getIsValid() {
        return this.isValid;
    }

    public void setIsValid(String isValid2) {
        this.isValid = isValid2;
    }
}
