package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class ActivityMpdalClass implements Serializable {
    String ID;
    String Description_Eng;

    public String getId() {
        return ID;
    }

    public void setId(String id) {
        ID = id;
    }

    public String getDescription() {
        return Description_Eng;
    }

    public void setDescription(String description) {
        Description_Eng = description;
    }
}
