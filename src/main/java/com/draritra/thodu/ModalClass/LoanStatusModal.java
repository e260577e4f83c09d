package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class LoanStatusModal implements Serializable {
    String Id;
    String StatusName;

    public void setId(String id) {
        Id = id;
    }

    public void setReason(String reason) {
        StatusName = reason;
    }
}
