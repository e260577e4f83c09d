/*
 * Holds app-wide constants in public static fields: the cipher settings, key strings, and the
 * endpoint URLs of the backing web services. Most endpoints are built by appending a method name
 * to Online_Link, so its value fixes the host and page those calls reach. Others are full URLs on
 * separate services or pages. None of the fields is final, so any code can reassign them at
 * runtime.
 */
package com.draritra.thodu.Utility;

public class ConfigUrl {
    /**
     * The three cipher fields describe one scheme. The transformation names AES in CBC mode with
     * PKCS5 padding, aesEncryptionAlgorithm names the bare algorithm, and characterEncoding is the
     * charset for turning text into bytes.
     */
    public static String characterEncoding = "UTF-8";
    public static String cipherTransformation = "AES/CBC/PKCS5Padding";
    public static String aesEncryptionAlgorithm = "AES";
    public static String DEFALUT_KEY1 = "YOUR_KEY_1";

    public static String Key_vasathideevena = "YOUR_KEY_2";
    public static String Key = "YOUR_KEY_3";

   /**
    * The base path ends in a slash, so appending a method name yields for example
    * .../ThoduService.aspx/GetCaste. The derived fields below copy its value once when the class
    * is initialized, so reassigning Online_Link later leaves them unchanged.
    */
   public static String Online_Link = "http://service-one.example/JaganannaThoduServices/ThoduService.aspx/";
    public static String CHECK_VERSON = "http://service-one.example/JaganannaThoduServices/Check.json";
   /**
    * The OTP pair is written out in full because it targets ThoduService_uidtest.aspx over HTTPS,
    * not the Online_Link page.
    */
   public static String GET_OTP = "https://service-one.example/JaganannaThoduServices/ThoduService_uidtest.aspx/GetOtp";
    public static String CHECK_OTP = "https://service-one.example/JaganannaThoduServices/ThoduService_uidtest.aspx/VerifyOTP";



    public static String GetActivity = Online_Link + "GetActivity";
    public static String GetCaste = Online_Link + "GetCaste";
    public static String GetCasteCategory = Online_Link + "GetCasteCategory";
    public static String GetSubCaste = Online_Link + "GetSubCaste";
    /**
     * Full URL on another host, independent of Online_Link, like the other endpoints below that do
     * not append to it.
     */
    public static String GetSecid_Wea_Amma = "https://service-two.example/coservices/BenficiaryoutreachServices.aspx/GetSecid_Wea";
    public static String SaveBeneficiaryData = Online_Link + "SaveBeneficiaryData";
    public static String GetSecid_RP = "http://service-one.example/JaganannaThoduServices/AadharOTPService.aspx/GetSecid_RP";

    /**
     * These three Aadhaar response endpoints differ only in the service page (IriseKYCService,
     * FaceeKYCService, AAeKYCService) and share the method name.
     */
    public static String GetAadhaarResponse_PolicyIRIS = "https://service-two.example/coservices/IriseKYCService.aspx/GetAadhaarResponse_Policy";

    public static String GetAadhaarResponse_PolicyFace = "https://service-two.example/coservices/FaceeKYCService.aspx/GetAadhaarResponse_Policy";

    public static String GetAadhaarResponse_Policy  = "https://service-two.example/coservices/AAeKYCService.aspx/GetAadhaarResponse_Policy";

    /**
     * Bank, branch and IFSC lookups share a separate service page and are each written out in
     * full.
     */
    public static String GetBanks = "http://service-one.example/NewBimaServices/Volunteerservices.aspx/GetBankDetails";
    public static String GetBranch = "http://service-one.example/NewBimaServices/Volunteerservices.aspx/GetBranchDetails";
    public static String GetIFSC = "http://service-one.example/NewBimaServices/Volunteerservices.aspx/GetIfsc";

    public static String VerifyVolunteerByUid =  "https://service-two.example/coservices/FaceAuthService.aspx/VerifySecretariatByUid";
    public static String VerifyVolunteerByUid_IRIS = "http://203.0.113.10/JaganannaThoduServices/irisAadharAuthService.aspx/VerifySecretariatByUid_Iris";


    public static String SaveBusinessManData = Online_Link + "SaveBusinessManData";
    public static String SaveBusinessManNoData = Online_Link + "SaveBusinessManNoData";
    public static String GetReligions = Online_Link + "GetReligions";
    public static String GetOldDataList = Online_Link + "GetOldDataList";
    public static String GetKycDataList = Online_Link + "GetKycDataList";
    public static String GetOldData = Online_Link + "GetOldData";
    public static String GetLoanStatusReasons = Online_Link + "GetLoanStatusReasons";
    public static String GetKycData = Online_Link + "GetKycData";
    public static String GetLoanType = Online_Link + "GetLoanType";
    public static String SaveAckData = Online_Link + "SaveAckData";
    /**
     * Image_upload is the page itself, without the trailing slash and method name that the
     * Online_Link-derived fields carry.
     */
    public static String Image_upload = "http://service-one.example/JaganannaThoduServices/ThoduService.aspx";
    public static String GetRejectedList = Online_Link + "GetRejectedList";
    public static String SaveRejectedData = Online_Link + "SaveRejectedData";
    public static String GetRenewelList = Online_Link + "GetRenewelList";
    public static String GetOthersList = Online_Link + "GetOthersList";
    public static String GetRenewelData = Online_Link + "GetRenewelData";
    public static String GetOthersData = Online_Link + "GetOthersData";
    public static String OthersActivityDataUpdate = Online_Link + "OthersActivityDataUpdate";
    public static String SaveBeneficiaryRenewelData_2223 = Online_Link + "SaveBeneficiaryRenewelData_2223";
    /**
     * GetCluster points to ThoduService_Test.aspx rather than the Online_Link page, so changing
     * Online_Link does not move it.
     */
    public static String GetCluster = "http://service-one.example/JaganannaThoduServices/ThoduService_Test.aspx/GetCluster";
    public static String CheckBeneficiaryPaidStatus = Online_Link + "CheckBeneficiaryPaidStatus";

    public static String CHECK_Mobile_VerifyOTP = "https://203.0.113.10/CitizenoutreachServices/AadharAuthService.aspx/VerifyOTP";



    /*-----------mantra Services------------*/
    public static String MantraDeviceName = "MANTRA";
    /**
     * MantraPlaystoreUrl embeds this same package id in its query string, so the two values must
     * change together.
     */
    public static String MantraPackageName = "com.mantra.mfs110.rdservice";
    public static String MantraPlaystoreUrl = "https://play.google.com/store/apps/details?id=com.mantra.mfs110.rdservice";


}
