package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class BankModal implements Serializable {
    String bankcode;
    String bank_name;

    public String getId() {
        return bankcode;
    }

    public void setId(String id) {
        bankcode = id;
    }

    public String getBankname() {
        return bank_name;
    }

    public void setBankname(String bankname) {
        bank_name = bankname;
    }
}
