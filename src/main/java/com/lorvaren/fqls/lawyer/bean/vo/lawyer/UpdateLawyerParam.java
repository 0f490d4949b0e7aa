/*
 * Request object holding a lawyer's profile fields for an update: photo, firm, licence image and
 * number, real name, practice categories, ID card image, introduction, and the chosen province and
 * city with their codes. Most getters and setters store and return values exactly as given, null
 * included. The exceptions are the four vip category getters, which turn a null field into an
 * empty string, so a caller reading them never receives null. No field is validated or converted
 * here.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class UpdateLawyerParam extends BaseParam {
    private static final long serialVersionUID = -1794274546512996109L;
    /** 头像 */
    private String avator;

    /** 所在律所 */
    private String company;

    /** 执业证图片 */
    private String licence;

    /** 执业证编号 */
    private String lincenceno;

    /** 真实姓名 */
    private String rname;

    /** 律师擅长分类id */
    private String catids;

    /** 律师擅长分类名称 */
    private String catnames;
    
    /**
     * Held as a String rather than a number, so whatever text the request carries is stored
     * unparsed.
     */
    private String year_licence;

    private String upload_type;

    /** 身份证照片 */
    private String id_card_url;

    /** 简介 */
    private String intro;

    /**
     * Plain int flag that reads 0 when never set; this class gives its values no meaning.
     */
    private int is_choice;

    /** 开启的城市名称 */
    private String choice_city;

    /** 开启的省份名称 */
    private String choice_province;

    /**
     * These are the code counterparts of choice_province and choice_city. Nothing here keeps a
     * code and its name in step, so a caller that sets one should set the other.
     */
    private String choice_prov_code;
    private String choice_city_code;
    /**
     * Returns an empty string instead of null when vip_catids was never set or was set to null.
     * The three vip getters below follow the same rule, while catids and catnames return null as
     * stored.
     */
    public String getVip_catids() {
        return vip_catids == null ? "" : vip_catids;
    }

    public void setVip_catids(String vip_catids) {
        this.vip_catids = vip_catids;
    }

    public String getVip_catnames() {
        return vip_catnames == null ? "" : vip_catnames;
    }

    public void setVip_catnames(String vip_catnames) {
        this.vip_catnames = vip_catnames;
    }

    public String getVip_no_catids() {
        return vip_no_catids == null ? "" : vip_no_catids;
    }

    public void setVip_no_catids(String vip_no_catids) {
        this.vip_no_catids = vip_no_catids;
    }

    public String getVip_no_catnames() {
        return vip_no_catnames == null ? "" : vip_no_catnames;
    }

    public void setVip_no_catnames(String vip_no_catnames) {
        this.vip_no_catnames = vip_no_catnames;
    }

    /** VIP律师擅长分类id */
    private String vip_catids;

    /** VIP律师擅长分类名称 */
    private String vip_catnames;

    /** 非VIP律师擅长分类id */
    private String vip_no_catids;

    /** 非VIP律师擅长分类名称 */
    private String vip_no_catnames;

    public String getChoice_prov_code() {
        return choice_prov_code;
    }

    public void setChoice_prov_code(String choice_prov_code) {
        this.choice_prov_code = choice_prov_code;
    }

    public String getChoice_city_code() {
        return choice_city_code;
    }

    public void setChoice_city_code(String choice_city_code) {
        this.choice_city_code = choice_city_code;
    }

    public String getChoice_province() {
        return choice_province;
    }

    public void setChoice_province(String choice_province) {
        this.choice_province = choice_province;
    }

    public String getChoice_city() {
        return choice_city;
    }

    public void setChoice_city(String choice_city) {
        this.choice_city = choice_city;
    }

    public int getIs_choice() {
        return is_choice;
    }

    public void setIs_choice(int is_choice) {
        this.is_choice = is_choice;
    }

    public String getId_card_url() {
        return id_card_url;
    }

    public void setId_card_url(String id_card_url) {
        this.id_card_url = id_card_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    /**
     * The property keeps the spelling lincenceno in its field, getter and setter, so any binding
     * by bean property name sees that exact name.
     */
    public String getLincenceno() {
        return lincenceno;
    }

    public void setLincenceno(String lincenceno) {
        this.lincenceno = lincenceno;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    /**
     * catids and catnames are two parallel strings with no link checked here; how ids or names are
     * separated inside them is left to callers.
     */
    public String getCatids() {
        return catids;
    }

    public void setCatids(String catids) {
        this.catids = catids;
    }

    public String getCatnames() {
        return catnames;
    }

    public void setCatnames(String catnames) {
        this.catnames = catnames;
    }
    public void setYear_licence(String year_licence) {
        this.year_licence = year_licence;
    }
    public String getYear_licence() {
        return year_licence;
    }
}
