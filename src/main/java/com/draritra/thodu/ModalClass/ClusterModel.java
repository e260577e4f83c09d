/*
 * Serializable holder for a cluster's id and name. The getId and setId accessors read and write
 * the ClusterId field.
 */
package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class ClusterModel implements Serializable {
    String ClusterId;
    String Name;

    public String getId() {
        return ClusterId;
    }

    public void setId(String id) {
        ClusterId = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
