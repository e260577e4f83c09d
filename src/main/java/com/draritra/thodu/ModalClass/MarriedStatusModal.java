package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class MarriedStatusModal implements Serializable {
    String Id;
    String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
