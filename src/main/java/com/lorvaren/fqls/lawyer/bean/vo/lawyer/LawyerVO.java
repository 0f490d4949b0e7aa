/*
 * Describes one lawyer record as a flat set of profile, identity, licence, location, device,
 * payment-lock, VIP and case-area fields, each exposed through a get/set pair with no validation
 * or cross-field logic. String getters mostly turn null into an empty string, numeric primitives
 * default to 0, and BigDecimal fields stay null until set. Several timestamps are held twice, once
 * as an int and once as a separate date string, and nothing here keeps each pair in step.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @功能描述：律师信息结构类
 */
public class LawyerVO implements Serializable{

	/**
	 * Version stamp for Java serialization; changing it makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8479957176982517937L;
	/**
	 * 用户ID
	 */
	private int uid;
	/**
	 * 电话号码
	 */
	private String phone;
	/**
	 * U码
	 */
	private String ucode;
	/**
	 * 支付密码
	 */
	private String pay_password;
	/**
	 * 账户余额
	 */
	private BigDecimal balance;
	/**
	 * 执业年份
	 */
	private int startyear;
	
	/**
	 * score and reward are doubles, so they carry binary floating-point rounding, unlike the
	 * BigDecimal balance and invitationPrice.
	 */
	private double score;
	
	private double reward;
	
	/**
	 * rank is the only long field, so it can hold values beyond the int range used by the other
	 * counters.
	 */
	private long rank;
	
	/**
	 * This is the text counterpart of rank: getRankInfo returns "" when it is unset, while getRank
	 * returns 0.
	 */
	private String rankInfo;
	/**
	 * 等级
	 */
	private int level;
	/**
	 * 性别
	 */
	private int gender;
	/**
	 * 头像
	 */
	private String avator;
	/**
	 * 状态
	 */
	private int status;
	/**
	 * 创建时间
	 */
	private int ctime;
	/**
	 * 认证状态
	 */
	private int authstatus;
	/**
	 * 创建日期
	 */
	private String ctime_date;
	/**
	 * 身份证号
	 */
	private String id_card;
	/**
	 * 身份证状态
	 */
	private int id_card_status;
	/**
	 * 身份证图片
	 */
	private String id_card_url;
	/**
	 * 公司
	 */
	private String company;
	/**
	 * 执照图片
	 */
	private String licence;
	/**
	 * 执照状态
	 */
	private int licence_status;
	/**
	 * 执照号
	 */
	private String lincenceno;
	/**
	 * 执照类型
	 */
	private String licencetype;
	/**
	 * 执照省份
	 */
	private String licenceprovince;
	/**
	 * 执照城市
	 */
	private String licencecity;
	/**
	 * 真实姓名
	 */
	private String rname;
	/**
	 * 纬度
	 */
	private BigDecimal latitude;
	/**
	 * 经度
	 */
	private BigDecimal longitude;
	/**
	 * 省份
	 */
	private String province;
	/**
	 * 城市
	 */
	private String city;
	/**
	 * 省份代码
	 */
	private String prov_code;
	/**
	 * 城市代码
	 */
	private String city_code;
	/**
	 * 所在地址
	 */
	private String address;
	/**
	 * 认证时间
	 */
	private int authtime;
	/**
	 * 认证时间
	 */
	private String authtime_date;
	/**
	 * IM accid
	 */
	private String accid;
	/**
	 * IM token
	 */
	private String token;
	
	/**
	 * 测试标记
	 */
	private int is_beta;
	/**
	 * 荣誉等级
	 */
	private int honor_level;

	/**
	 * 是否认证
	 */
	private int isauth;
	/**
	 * 上次登录时间
	 */
	private int last_login_time;
	
	/**
	 * The date string paired with last_login_time; each is set on its own, so the two can differ.
	 */
	private String last_login_time_date;
	/**
	 * 是否在线
	 */
	private String isonline;
	/**
	 * 收听类型
	 */
	private String listentype;
	
	/**
	 * 接案总量
	 */
	private int receive_num;
	/**
	 * 擅长分类
	 */
	private String catids;
	/**
	 * 分类名称
	 */
	private String catnames;
	
	/**
	 * product, version and channel sit beside last_product, last_version and last_channel; both
	 * sets are stored independently, and neither is ever copied into the other.
	 */
	private String product;
	/**
	 * 版本
	 */
	private String version;
	/**
	 * 渠道
	 */
	private String channel;
	/**
	 * 是否开启自动接单
	 */
	private int receive_status;
	/**
	 * 评价
	 */
	private int evaluate;
	/**
	 * 个人简介
	 */
	private String intro;
	/**
	 * IMEI
	 */
	private String imei;
	
	private String last_channel;
	
	private String last_product;
	
	private String last_version;
	
	/**
	 * Returned as "" when null, so a caller reading it through the getter cannot tell an unset
	 * push token from an empty one.
	 */
	private String push_token;
	
	/**
	 * Held as a 32-bit int, so values above 2147483647 cannot be stored; update_time_date is its
	 * separate text form.
	 */
	private int update_time;
	
	private String update_time_date;
	/**
	 * 支付是否锁定
	 */
	private int pay_locked;
	/**
	 * 剩余锁定时间
	 */
	private int surplus_locked_time;
	/**
	 * 剩余强制供给案件
	 */
	private int surplus_import_count;
	/**
	 * 年度执业证状态
	 */
	private int year_licence_status;
	/**
	 * 年度执业证
	 */
	private String year_licence;
	/**
	 * 推荐人数
	 */
	private int recommend_num;
	/**
	 * 提示描述
	 */
	private String prompt_des;
	/**
	 * 提示描述文本
	 */
	private String prompt_des_str;
	/**
	 * 资料不完整提醒
	 */
	private int incomplete_data_remind;
	/**
	 * 新用户注册标记
	 */
	private int new_register;
	/**
	 * 邀请价格
	 */
	private BigDecimal invitationPrice;
	/**
	 * 创建账户时间戳
	 */
	private int create_time;
	/**
	 * 执业年限
	 */
	private int practice_year;
	/**
	 * 执业年限描述
	 */
	private String lawyer_level_des;
	/**
	 * 执业年限等级
	 */
	private String lawyer_level;
	/**
	 * 专家律师VIP开关
	 */
	private int lawyer_vip_switch;
	
	/**
	 * 律所VIP开关
	 */
	private int office_vip_switch;
	
	/**
	 * VIP总开关
	 */
	private int vip_switch;
	

	/**
	 * vip分类ID
	 */
	private String vip_catids;
	/**
	 * vip分类名称
	 */
	private String vip_catnames;
	/**
	 * 取消的vip分类ID
	 */
	private String vip_no_catids;
	/**
	 * 取消的vip分类名称
	 */
	private String vip_no_catnames;
	
	/**
	 * 接案省份
	 */
	private String choice_province;
	
	/**
	 * 接案城市
	 */
	private String choice_city;
	
	/**
	 * 接案省份代码
	 */
	private String choice_prov_code;
	
	/**
	 * 接案城市代码
	 */
	private String choice_city_code;

	/**
	 * 是否选择接案城市
	 */
	private int is_choice;

	/**
	 * case_tips has no field comment but follows the same null-to-empty rule in its getter.
	 */
	private String case_tips;

	public String getCase_tips() {
		// Null becomes an empty string here, so callers can call length() or equals() on the
		// result without a null check; as a result, an unset value and a deliberately empty one
		// look the same.
		return case_tips==null?"":case_tips;
	}

	public void setCase_tips(String case_tips) {
		this.case_tips = case_tips;
	}
	
	public String getVip_catids() {
		// vip_catids and vip_no_catids are free-form strings; nothing here parses them or checks
		// that an id appears in only one of the two.
		return vip_catids==null?"":vip_catids;
	}

	public void setVip_catids(String vip_catids) {
		this.vip_catids = vip_catids;
	}
	public String getVip_catnames() {
		return vip_catnames==null?"":vip_catnames;
	}

	public void setVip_catnames(String vip_catnames) {
		this.vip_catnames = vip_catnames;
	}
	
	public String getVip_no_catids() {
		return vip_no_catids==null?"":vip_no_catids;
	}

	public void setVip_no_catids(String vip_no_catids) {
		this.vip_no_catids = vip_no_catids;
	}
	public String getVip_no_catnames() {
		return vip_no_catnames==null?"":vip_no_catnames;
	}

	public void setVip_no_catnames(String vip_no_catnames) {
		this.vip_no_catnames = vip_no_catnames;
	}
	
	/**
	 * The three VIP switches are independent ints: setting vip_switch does not change
	 * lawyer_vip_switch or office_vip_switch, and this class applies no combining rule.
	 */
	public int getLawyer_vip_switch() {
		return lawyer_vip_switch;
	}
	
	public void setLawyer_vip_switch(int lawyer_vip_switch) {
		this.lawyer_vip_switch = lawyer_vip_switch;
	}

	public int getOffice_vip_switch() {
		return office_vip_switch;
	}
	
	public void setOffice_vip_switch(int office_vip_switch) {
		this.office_vip_switch = office_vip_switch;
	}

	
	public int getVip_switch() {
		return vip_switch;
	}

	public void setVip_switch(int vip_switch) {
		this.vip_switch = vip_switch;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getPhone() {
		// For example, after setPhone(null), getPhone() returns "" while the field itself stays
		// null.
		return phone==null?"":phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUcode() {
		return ucode==null?"":ucode;
	}

	public void setUcode(String ucode) {
		this.ucode = ucode;
	}

	public String getPay_password() {
		// The payment password is returned as stored, with null mapped to an empty string; no
		// hashing or masking happens in this class.
		return pay_password==null?"":pay_password;
	}

	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}

	/**
	 * balance returns null when it was never set, unlike the string getters, so callers doing
	 * arithmetic with it need a null check first.
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * startyear and practice_year are separate ints, and neither is computed from the other here;
	 * practice_year reads 0 unless it was set explicitly.
	 */
	public int getStartyear() {
		return startyear;
	}

	public void setStartyear(int startyear) {
		this.startyear = startyear;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public double getReward() {
		return reward;
	}

	public void setReward(double reward) {
		this.reward = reward;
	}

	public long getRank() {
		return rank;
	}

	public void setRank(long rank) {
		this.rank = rank;
	}

	public String getRankInfo() {
		return rankInfo==null?"":rankInfo;
	}

	public void setRankInfo(String rankInfo) {
		this.rankInfo = rankInfo;
	}

	/**
	 * level and honor_level are separate ints, and no relation between them is enforced here.
	 */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getAvator() {
		return avator==null?"":avator;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public int getAuthstatus() {
		return authstatus;
	}

	public void setAuthstatus(int authstatus) {
		this.authstatus = authstatus;
	}

	/**
	 * ctime_date is not derived from ctime: setCtime(100) leaves getCtime_date() returning ""
	 * until setCtime_date is called.
	 */
	public String getCtime_date() {
		return ctime_date==null?"":ctime_date;
	}

	public void setCtime_date(String ctime_date) {
		this.ctime_date = ctime_date;
	}

	public String getId_card() {
		return id_card==null?"":id_card;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	/**
	 * Each document status (id card, licence, year licence) is a plain int that reads 0 until set,
	 * and no transition between values is checked.
	 */
	public int getId_card_status() {
		return id_card_status;
	}

	public void setId_card_status(int id_card_status) {
		this.id_card_status = id_card_status;
	}

	public String getId_card_url() {
		return id_card_url==null?"":id_card_url;
	}

	public void setId_card_url(String id_card_url) {
		this.id_card_url = id_card_url;
	}

	public String getCompany() {
		return company==null?"":company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getLicence() {
		return licence==null?"":licence;
	}

	public void setLicence(String licence) {
		this.licence = licence;
	}

	public int getLicence_status() {
		return licence_status;
	}

	public void setLicence_status(int licence_status) {
		this.licence_status = licence_status;
	}

	public String getLincenceno() {
		return lincenceno==null?"":lincenceno;
	}

	public void setLincenceno(String lincenceno) {
		this.lincenceno = lincenceno;
	}

	public String getLicencetype() {
		return licencetype==null?"":licencetype;
	}

	public void setLicencetype(String licencetype) {
		this.licencetype = licencetype;
	}

	public String getLicenceprovince() {
		return licenceprovince==null?"":licenceprovince;
	}

	public void setLicenceprovince(String licenceprovince) {
		this.licenceprovince = licenceprovince;
	}

	public String getLicencecity() {
		return licencecity==null?"":licencecity;
	}

	public void setLicencecity(String licencecity) {
		this.licencecity = licencecity;
	}

	public String getRname() {
		return rname==null?"":rname;
	}

	public void setRname(String rname) {
		this.rname = rname;
	}

	/**
	 * latitude and longitude are BigDecimal and return null when unset; their setters accept any
	 * value, including null.
	 */
	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public String getProvince() {
		return province==null?"":province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city==null?"":city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * prov_code and city_code are stored beside province and city, and nothing here checks that a
	 * code matches its name.
	 */
	public String getProv_code() {
		return prov_code==null?"":prov_code;
	}

	public void setProv_code(String prov_code) {
		this.prov_code = prov_code;
	}

	public String getCity_code() {
		return city_code==null?"":city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getAddress() {
		return address==null?"":address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getAuthtime() {
		return authtime;
	}

	public void setAuthtime(int authtime) {
		this.authtime = authtime;
	}

	public String getAuthtime_date() {
		return authtime_date==null?"":authtime_date;
	}

	public void setAuthtime_date(String authtime_date) {
		this.authtime_date = authtime_date;
	}

	/**
	 * isonline is held as a String rather than an int flag, and it reads as "" when unset.
	 */
	public String getIsonline() {
		return isonline==null?"":isonline;
	}

	public void setIsonline(String isonline) {
		this.isonline = isonline;
	}

	public String getListentype() {
		return listentype==null?"":listentype;
	}

	public void setListentype(String listentype) {
		this.listentype = listentype;
	}

	/**
	 * Unlike every other String getter in this class, this one returns the field unchanged, so it
	 * yields null when catids was never set, while getCatnames would give "" in the same case.
	 */
	public String getCatids() {
		return catids;
	}

	public void setCatids(String catids) {
		this.catids = catids;
	}

	public String getCatnames() {
		return catnames==null?"":catnames;
	}

	public void setCatnames(String catnames) {
		this.catnames = catnames;
	}

	public int getRecommend_num() {
		return recommend_num;
	}

	public void setRecommend_num(int recommend_num) {
		this.recommend_num = recommend_num;
	}

	public String getYear_licence() {
		return year_licence==null?"":year_licence;
	}

	public void setYear_licence(String year_licence) {
		this.year_licence = year_licence;
	}

	public int getYear_licence_status() {
		return year_licence_status;
	}

	public void setYear_licence_status(int year_licence_status) {
		this.year_licence_status = year_licence_status;
	}

	/**
	 * prompt_des and prompt_des_str are held separately, and the class never produces one from the
	 * other.
	 */
	public String getPrompt_des() {
		return prompt_des==null?"":prompt_des;
	}

	public void setPrompt_des(String prompt_des) {
		this.prompt_des = prompt_des;
	}

	public String getPrompt_des_str() {
		return prompt_des_str==null?"":prompt_des_str;
	}

	public void setPrompt_des_str(String prompt_des_str) {
		this.prompt_des_str = prompt_des_str;
	}

	/**
	 * isauth and authstatus are separate ints with no link enforced here; authtime pairs with
	 * authtime_date the same way ctime pairs with ctime_date.
	 */
	public int getIsauth() {
		return isauth;
	}

	public void setIsauth(int isauth) {
		this.isauth = isauth;
	}

	public int getLast_login_time() {
		return last_login_time;
	}

	public void setLast_login_time(int last_login_time) {
		this.last_login_time = last_login_time;
	}

	public String getLast_login_time_date() {
		return last_login_time_date==null?"":last_login_time_date;
	}

	public void setLast_login_time_date(String last_login_time_date) {
		this.last_login_time_date = last_login_time_date;
	}

	public String getProduct() {
		return product==null?"":product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getVersion() {
		return version==null?"":version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getChannel() {
		return channel==null?"":channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * imei, push_token and the last_* device fields are plain strings that each setter replaces
	 * outright; no earlier value is kept beyond what is stored in the single last_* field.
	 */
	public String getImei() {
		return imei==null?"":imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getLast_product() {
		return last_product==null?"":last_product;
	}

	public void setLast_product(String last_product) {
		this.last_product = last_product;
	}

	public String getLast_version() {
		return last_version==null?"":last_version;
	}

	public void setLast_version(String last_version) {
		this.last_version = last_version;
	}

	public String getLast_channel() {
		return last_channel==null?"":last_channel;
	}

	public void setLast_channel(String last_channel) {
		this.last_channel = last_channel;
	}

	public String getPush_token() {
		return push_token==null?"":push_token;
	}

	public void setPush_token(String push_token) {
		this.push_token = push_token;
	}

	public int getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(int update_time) {
		this.update_time = update_time;
	}

	public String getUpdate_time_date() {
		return update_time_date==null?"":update_time_date;
	}

	public void setUpdate_time_date(String update_time_date) {
		this.update_time_date = update_time_date;
	}

	/**
	 * pay_locked and surplus_locked_time are stored independently: setting pay_locked to 0 does
	 * not reset surplus_locked_time, which keeps its last value.
	 */
	public int getPay_locked() {
		return pay_locked;
	}

	public void setPay_locked(int pay_locked) {
		this.pay_locked = pay_locked;
	}

	public int getSurplus_locked_time() {
		return surplus_locked_time;
	}

	public void setSurplus_locked_time(int surplus_locked_time) {
		this.surplus_locked_time = surplus_locked_time;
	}

	/**
	 * surplus_import_count is a plain int counter; nothing here decrements it or stops it from
	 * going negative.
	 */
	public int getSurplus_import_count() {
		return surplus_import_count;
	}

	public void setSurplus_import_count(int surplus_import_count) {
		this.surplus_import_count = surplus_import_count;
	}

	public int getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(int evaluate) {
		this.evaluate = evaluate;
	}

	/**
	 * receive_status and receive_num are independent, so toggling receive_status leaves
	 * receive_num unchanged.
	 */
	public int getReceive_status() {
		return receive_status;
	}

	public void setReceive_status(int receive_status) {
		this.receive_status = receive_status;
	}

	public String getIntro() {
		return intro==null?"":intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getReceive_num() {
		return receive_num;
	}

	public void setReceive_num(int receive_num) {
		this.receive_num = receive_num;
	}

	/**
	 * lawyer_level and lawyer_level_des are strings set separately from practice_year; this class
	 * holds no mapping from years to a level.
	 */
	public String getLawyer_level() {
		return lawyer_level==null?"":lawyer_level;
	}

	public void setLawyer_level(String lawyer_level) {
		this.lawyer_level = lawyer_level;
	}

	public String getLawyer_level_des() {
		return lawyer_level_des==null?"":lawyer_level_des;
	}

	public void setLawyer_level_des(String lawyer_level_des) {
		this.lawyer_level_des = lawyer_level_des;
	}

	public int getPractice_year() {
		return practice_year;
	}

	public void setPractice_year(int practice_year) {
		this.practice_year = practice_year;
	}

	public int getNew_register() {
		return new_register;
	}

	public void setNew_register(int new_register) {
		this.new_register = new_register;
	}

	/**
	 * create_time and ctime are both int timestamps held separately, and nothing here ties one to
	 * the other.
	 */
	public int getCreate_time() {
		return create_time;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	/**
	 * invitationPrice is a BigDecimal and stays null until set, like balance.
	 */
	public BigDecimal getInvitationPrice() {
		return invitationPrice;
	}

	public void setInvitationPrice(BigDecimal invitationPrice) {
		this.invitationPrice = invitationPrice;
	}

	/**
	 * accid and token are returned with null mapped to "", so a missing IM credential shows up as
	 * an empty string rather than null.
	 */
	public String getAccid() {
		return accid==null?"":accid;
	}

	public void setAccid(String accid) {
		this.accid = accid;
	}

	public String getToken() {
		return token==null?"":token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getIs_beta() {
		return is_beta;
	}

	public void setIs_beta(int is_beta) {
		this.is_beta = is_beta;
	}

	public int getHonor_level() {
		return honor_level;
	}

	public void setHonor_level(int honor_level) {
		this.honor_level = honor_level;
	}

	/**
	 * The choice_* location fields are separate from province, city, prov_code and city_code, and
	 * setting one group never changes the other.
	 */
	public String getChoice_province() {
		return choice_province==null?"":choice_province;
	}

	public void setChoice_province(String choice_province) {
		this.choice_province = choice_province;
	}

	public String getChoice_city() {
		return choice_city==null?"":choice_city;
	}

	public void setChoice_city(String choice_city) {
		this.choice_city = choice_city;
	}

	public String getChoice_prov_code() {
		return choice_prov_code==null?"":choice_prov_code;
	}

	public void setChoice_prov_code(String choice_prov_code) {
		this.choice_prov_code = choice_prov_code;
	}

	public String getChoice_city_code() {
		return choice_city_code==null?"":choice_city_code;
	}

	public void setChoice_city_code(String choice_city_code) {
		this.choice_city_code = choice_city_code;
	}

	/**
	 * is_choice is not derived from whether the choice_* fields are filled: setting choice_city
	 * alone leaves getIs_choice() at 0.
	 */
	public int getIs_choice() {
		return is_choice;
	}

	public void setIs_choice(int is_choice) {
		this.is_choice = is_choice;
	}

	/**
	 * incomplete_data_remind and new_register are plain ints set by callers; this class never
	 * computes them from missing fields.
	 */
	public int getIncomplete_data_remind() {
		return incomplete_data_remind;
	}

	public void setIncomplete_data_remind(int incomplete_data_remind) {
		this.incomplete_data_remind = incomplete_data_remind;
	}
	
}
