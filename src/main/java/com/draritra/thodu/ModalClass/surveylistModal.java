/*
 * Serializable record of one survey list entry, holding the beneficiary's Aadhaar number and name
 * as strings. The setters store values as given, and either field stays null until its setter is
 * called.
 */
package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class surveylistModal implements Serializable {
    String BeneficiaryAadhaarNo;
    String BeneficiaryName;

    public String getBeneficiaryAadhaarNo() {
        return BeneficiaryAadhaarNo;
    }

    public void setBeneficiaryAadhaarNo(String beneficiaryAadhaarNo) {
        BeneficiaryAadhaarNo = beneficiaryAadhaarNo;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }
}
