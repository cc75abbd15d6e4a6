/*
 * Wraps one package-private String with a getter and setter. The value is null until it is set.
 */
package com.galsavel.gameapp.bean;

public class ModifyPhoneBean {
    String modifyPhone;

    public String getModifyPhone() {

        return modifyPhone;

    }

    public void setModifyPhone(String modifyPhone) {

        this.modifyPhone = modifyPhone;

    }
}
