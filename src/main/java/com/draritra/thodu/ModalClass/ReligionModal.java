package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class ReligionModal implements Serializable {
    String Id;
    String Religion;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getReligion() {
        return Religion;
    }

    public void setReligion(String religion) {
        Religion = religion;
    }
}
