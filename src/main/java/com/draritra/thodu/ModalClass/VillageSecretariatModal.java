/*
 * Serializable pair of a village secretariat id and name. The setters store values as given, and
 * each field stays null until it is set.
 */
package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class VillageSecretariatModal implements Serializable {
    String Id;
    String VillageSec;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVillageSec() {
        return VillageSec;
    }

    public void setVillageSec(String villageSec) {
        VillageSec = villageSec;
    }
}
