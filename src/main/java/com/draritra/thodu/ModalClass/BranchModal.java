package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class BranchModal implements Serializable {
    String id;
    String branch_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchname() {
        return branch_name;
    }

    public void setBranchname(String branchname) {
        branch_name = branchname;
    }
}
