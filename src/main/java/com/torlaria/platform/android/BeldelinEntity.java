/*
 * Turns a login-style JSON response into a user profile. The String constructor reads retcode and
 * retmsg, then, for retcode 0 or 30, copies keys from the nested data object into the matching
 * members through their setters. Getters then hand the profile to callers, and the user id is
 * shown only while the static flag TorlaRia.IS_LOGIN is true. Any exception during parsing falls
 * back to retcode -1 and a fixed network message, but values set before the failure keep their
 * values. An instance built with the no-argument constructor keeps the field defaults until its
 * setters are called.
 */
package com.torlaria.platform.android;

import org.json.JSONObject;

/**
 * 数据实体类
 */
public class BeldelinEntity {
	private static final String TAG = "com.beldelin.platform.android.BeldelinEntity";
	private int retcode = -1;
	private String retmsg = "";
	private String userid = "";
	private String ipv4 = ""; 
	private String indulge = "";
	private String uname = "";
	private boolean isNewUser = false;
	private String mark2 = "";
	private String klsso = "";
	private String password = "";  //返回登录密码
	private String klperson = "";
	private String thirdPartyData = ""; //第三方扩展数据
	private String idcard = ""; //身份证
	private String s = "";
	private String accessToken = ""; //令牌
	private String fbUserName = ""; //脸书用户名
	private String fbNickName = ""; //脸书昵称
	private String ggUserName = ""; //谷歌用户名
	private String ggNickName = ""; //谷歌昵称
	private String mobile = ""; //手机号
	private String autoName = ""; //自动生成的用户名
	private String officialName = "";
	private String nickName = ""; //昵称
	private String bindMark = "";//绑定标识
	/**
	 * Defaults to the text "0", the same text parse stores when bind_status is absent.
	 */
	private String bindConfirm = "0";//绑定状态
	private String email = "";
	/**
	 * Both bind flags hold the raw integers from is_bind_mobile and is_bind_email, and both are 0
	 * by default and when the key is absent.
	 */
	private int isBindMobile = 0;
	private int isBindEmail = 0;
	private String lastLoginAreas = "";
	private String gameArea = "";
	
	public BeldelinEntity() {}
	
	public BeldelinEntity(String dataJsonStr) {
		parse(dataJsonStr);
	}
	
	private void parse(String dataJsonStr) {
		try {
			JSONObject dataJsonObject = BeldelinUtil.parseJson(dataJsonStr);
			int retcode = dataJsonObject.getInt("retcode");
			String retmsg = dataJsonObject.getString("retmsg");
			this.setRetCode(retcode);
			this.setRetMsg(retmsg);
			// Only retcodes 0 and 30 read the data object. Any other code leaves every profile
			// field at its default, so only retcode and retmsg carry information then.
			if (retcode == 0 || retcode == 30) {
				JSONObject propertiesJsonObject = dataJsonObject.getJSONObject("data");
				// These four keys are read with getString, so a missing one throws and jumps to
				// the catch. Keys copied before it keep their values, and all later ones stay at
				// their defaults.
				this.setUserId(propertiesJsonObject.getString("user_id"));
				this.setIndulge(propertiesJsonObject.getString("indulge"));
				this.setUname(propertiesJsonObject.getString("user_name"));
				this.setAccessToken(propertiesJsonObject.getString("access_token"));
				// Boolean.valueOf is true only for the text "true", ignoring case. So "1", "yes"
				// or an absent key all give false.
				this.setIsNewUser(Boolean.valueOf(propertiesJsonObject.optString("isnew", "false")));
				this.setPassword(String.valueOf(propertiesJsonObject.optString("user_password", "")));
				this.setFbNickName(String.valueOf(propertiesJsonObject.optString("facebook_nickname", "")));
				this.setFbUserName(String.valueOf(propertiesJsonObject.optString("facebook_username", "")));
				this.setGgUserName(String.valueOf(propertiesJsonObject.optString("google_username", "")));
				this.setGgNickName(String.valueOf(propertiesJsonObject.optString("google_nickname", "")));
				this.setMobile(String.valueOf(propertiesJsonObject.optString("mobile", "")));
				this.setEmail(String.valueOf(propertiesJsonObject.optString("email", "")));
				this.setAutoName(String.valueOf(propertiesJsonObject.optString("auto_name", "")));
				this.setOfficialName(String.valueOf(propertiesJsonObject.optString("official_name", "")));
				this.setNickName(String.valueOf(propertiesJsonObject.optString("nick_name", "")));
				this.setBindMark(String.valueOf(propertiesJsonObject.optString("bindmark", "")));
				// bind_status is read as an int and kept as text, so 2 becomes "2". A missing or
				// non-numeric value gives "0".
				this.setBindConfirm(String.valueOf(propertiesJsonObject.optInt("bind_status", 0)));
				this.setIsBindMobile(propertiesJsonObject.optInt("is_bind_mobile", 0));
				this.setIsBindEmail(propertiesJsonObject.optInt("is_bind_email", 0));
				// The arrays are kept as their JSON text, e.g. ["a","b"], not as parsed lists. The
				// has check skips an absent key, but a key that is present and not an array throws
				// and lands in the catch.
				if (propertiesJsonObject.has("areas")) {
					this.setLastLoginAreas(propertiesJsonObject.getJSONArray("areas").toString());
				}
				if (propertiesJsonObject.has("gameareas")) {
					this.setGameArea(propertiesJsonObject.getJSONArray("gameareas").toString());
				}
				// The inner data key is stored as raw text, and an absent key gives an empty
				// string.
				this.setThirdPartyData(propertiesJsonObject.optString("data", ""));
			}
		} catch (Exception e) {
			// Sets the field directly rather than through setRetCode. retmsg here is the field,
			// because the local of that name exists only inside the try block.
			this.retcode = -1;
			retmsg = "Network error. Please try again.";
			BeldelinUtil.logd(TAG, ":Parse Json error:" + e.getMessage());
		}
	}
	
	public void setRetCode(int reCode) {
		this.retcode = reCode;
	}
	
	public void setRetMsg(String reMsg) {
		this.retmsg = reMsg;
	}
	
	public void setUserId(String userId) {
		this.userid = userId;
	}

	public void setIndulge(String indulge) {
		this.indulge = indulge;
	}
	
	public void setUname(String uname) {
		this.uname = uname;
	}
	
	public void setIsNewUser(boolean isnew) {
		this.isNewUser = isnew;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public int getRetCode() {
		return this.retcode;
	}
	
	public String getRetMsg() {
		return this.retmsg;
	}
	
	public String getUserId() {
		// While TorlaRia.IS_LOGIN is false, this returns an empty string even right after a
		// successful parse; the stored id itself is left unchanged.
		if(TorlaRia.IS_LOGIN){
			return this.userid;
		}else{
			return "";
		}
	}

	public String getIpv4() {
		return this.ipv4;
	}
	
	public String getIndulge() {
		return this.indulge;
	}
	
	public String getUname() {
		return this.uname;
	}

	public boolean getIsNewUser() {
		return this.isNewUser;
	}

	public String getThirdPartyData() {
		return this.thirdPartyData;
	}
	
	public void setThirdPartyData(String data) {
		this.thirdPartyData = data;
	}
	
	public void setMark2(String mark2) {
		this.mark2 = mark2;
	}
	
	public String getMark2() {
		return this.mark2;
	}
	
	public String getIdcard(){
		return idcard;
	}
	
	public void setIdcard(String idcard){
		this.idcard = idcard;
	}
	
	public String getS() {
		return s;
	}

	public void setS(String s) {
		this.s = s;
	}

	public String getPassword() {
		return password;
	}
	
	public String getAccessToken() {
		return this.accessToken;
	}
	
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAutoName() {
		return this.autoName;
	}

	public void setAutoName(String autoName) {
		this.autoName = autoName;
	}

	public String getFbUserName() {
		return fbUserName;
	}

	public void setFbUserName(String fbUserName) {
		this.fbUserName = fbUserName;
	}

	public String getFbNickName() {
		return fbNickName;
	}

	public void setFbNickName(String fbNickName) {
		this.fbNickName = fbNickName;
	}

	public String getGgNickName() {
		return ggNickName;
	}

	public void setGgNickName(String ggNickName) {
		this.ggNickName = ggNickName;
	}
	
	public String getGgUserName() {
		return this.ggUserName;
	}
	
	public void setGgUserName(String ggUserName) {
		this.ggUserName = ggUserName;
	}
	
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		
		this.mobile = mobile;
	}
	
	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setBindMark(String bindMark) {
		this.bindMark = bindMark;
	}
	
	public String getBindMark() {
		return this.bindMark;
	}
	
	public void setBindConfirm(String bindConfirm) {
		this.bindConfirm = bindConfirm;
	}
	
	public String getBindConfirm(){
		return this.bindConfirm;
	}
	
	public String getEmail() {
		return this.email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setLastLoginAreas(String lastLoginAreas) {
		this.lastLoginAreas = lastLoginAreas;
	}
	
	public String getLastLoginAreas() {
		return this.lastLoginAreas;
	}
	
	public int getIsBindMobile() {
		return this.isBindMobile;
	}
	
	public void setIsBindMobile(int isBindMobile) {
		this.isBindMobile = isBindMobile;
	}
	
	public int getIsBindEmail() {
		return this.isBindEmail;
	}

	public void setIsBindEmail(int isBindEmail) {
		this.isBindEmail = isBindEmail;
	}
	
	public void setGameArea(String gameArea) {
		this.gameArea = gameArea;
	}
	
	public String getGameArea() {
		return this.gameArea;
	}
}
