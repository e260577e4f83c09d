package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class LoanTypeModal implements Serializable {
    String Id;
    String LoanType;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return LoanType;
    }

    public void setName(String name) {
        LoanType = name;
    }
}
