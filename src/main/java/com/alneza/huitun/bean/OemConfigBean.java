/*
 * Holds configuration values: web and download addresses, package name, app name and logo,
 * about-us and member protocol addresses, and the names and addresses of two shop protocol pages,
 * plus an institution number. Most getters return the stored value. The two shop protocol URL
 * getters instead append the current language from LocaleHelper as a pfLang query parameter on
 * each call, so their result follows a language change without the bean being reset.
 */
package com.alneza.huitun.bean;

import util.LocaleHelper;

public class OemConfigBean {
   private String masterWebUrl;
   private Long oemInstitutionNo;
   private String szrAndroidDownloadUrl;
   private String szrAndroidPackName;
   private String szrAppAboutUsUrl;
   private String szrAppLogo;
   private String szrAppMemberProtocolUrl;
   private String szrAppName;
   private String szrAppShopPrivacyProtocolName;
   private String szrAppShopPrivacyProtocolUrl;
   private String szrAppShopServiceProtocolName;
   private String szrAppShopServiceProtocolUrl;

   public String getMasterWebUrl() {
      return masterWebUrl;
   }

   public void setMasterWebUrl(String masterWebUrl) {
      this.masterWebUrl = masterWebUrl;
   }

   public Long getOemInstitutionNo() {
      return oemInstitutionNo;
   }

   public void setOemInstitutionNo(Long oemInstitutionNo) {
      this.oemInstitutionNo = oemInstitutionNo;
   }

   public String getSzrAndroidDownloadUrl() {
      return szrAndroidDownloadUrl;
   }

   public void setSzrAndroidDownloadUrl(String szrAndroidDownloadUrl) {
      this.szrAndroidDownloadUrl = szrAndroidDownloadUrl;
   }

   public String getSzrAndroidPackName() {
      return szrAndroidPackName;
   }

   public void setSzrAndroidPackName(String szrAndroidPackName) {
      this.szrAndroidPackName = szrAndroidPackName;
   }

   public String getSzrAppAboutUsUrl() {
      return szrAppAboutUsUrl;
   }

   public void setSzrAppAboutUsUrl(String szrAppAboutUsUrl) {
      this.szrAppAboutUsUrl = szrAppAboutUsUrl;
   }

   public String getSzrAppLogo() {
      return szrAppLogo;
   }

   public void setSzrAppLogo(String szrAppLogo) {
      this.szrAppLogo = szrAppLogo;
   }

   public String getSzrAppMemberProtocolUrl() {
      return szrAppMemberProtocolUrl;
   }

   public void setSzrAppMemberProtocolUrl(String szrAppMemberProtocolUrl) {
      this.szrAppMemberProtocolUrl = szrAppMemberProtocolUrl;
   }

   public String getSzrAppName() {
      return szrAppName;
   }

   public void setSzrAppName(String szrAppName) {
      this.szrAppName = szrAppName;
   }

   public String getSzrAppShopPrivacyProtocolName() {
      return szrAppShopPrivacyProtocolName;
   }

   public void setSzrAppShopPrivacyProtocolName(String szrAppShopPrivacyProtocolName) {
      this.szrAppShopPrivacyProtocolName = szrAppShopPrivacyProtocolName;
   }

   public String getSzrAppShopPrivacyProtocolUrl() {

      // Picks the separator by whether the URL already has a query. For example, "page?id=1"
      // becomes "page?id=1&pfLang=" plus the language, while "page" becomes "page?pfLang=" plus
      // the language. The field must be set first, because contains is called on it and a null
      // value throws.
      if(szrAppShopPrivacyProtocolUrl.contains("?")){
         return szrAppShopPrivacyProtocolUrl+ "&pfLang=" + LocaleHelper.getLanguage();
      }

      return szrAppShopPrivacyProtocolUrl + "?pfLang=" + LocaleHelper.getLanguage();
   }

   /**
    * Stores the address as passed; pfLang is added only when the address is read back through the
    * getter.
    */
   public void setSzrAppShopPrivacyProtocolUrl(String szrAppShopPrivacyProtocolUrl) {
      this.szrAppShopPrivacyProtocolUrl = szrAppShopPrivacyProtocolUrl;
   }

   public String getSzrAppShopServiceProtocolName() {
      return szrAppShopServiceProtocolName;
   }

   public void setSzrAppShopServiceProtocolName(String szrAppShopServiceProtocolName) {
      this.szrAppShopServiceProtocolName = szrAppShopServiceProtocolName;
   }

   public String getSzrAppShopServiceProtocolUrl() {
      // Same rule as the privacy URL getter. The stored field is never modified, so calling this
      // getter twice does not add a second pfLang parameter.
      if(szrAppShopServiceProtocolUrl.contains("?")){
         return szrAppShopServiceProtocolUrl+ "&pfLang=" + LocaleHelper.getLanguage() ;
      }

      return szrAppShopServiceProtocolUrl+ "?pfLang=" + LocaleHelper.getLanguage() ;
   }

   public void setSzrAppShopServiceProtocolUrl(String szrAppShopServiceProtocolUrl) {
      this.szrAppShopServiceProtocolUrl = szrAppShopServiceProtocolUrl;
   }
}
