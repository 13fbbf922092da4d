/*
 * Wraps a JSON response string holding a retcode, a retmsg and, when retcode is 0, a data string.
 * The constructor parses the string once and the getters expose the result, while the setters fill
 * an instance built with the empty constructor.
 */
package com.torlaria.platform.android;

import org.json.JSONObject;

/**
 * 数据实体类
 */
public class BeldelinDataEntity {
	private static final String TAG = "com.beldelin.platform.android.BeldelinDataEntity";
	private int retcode = -1;
	private String retmsg = "";
	private String data = "";
	
	public BeldelinDataEntity() {}
	
	public BeldelinDataEntity(String dataJsonStr) {
		parse(dataJsonStr);
	}
	
	private void parse(String dataJsonStr) {
		try {
			JSONObject dataJsonObject = BeldelinUtil.parseJson(dataJsonStr);
			int retcode = dataJsonObject.getInt("retcode");
			String retmsg = dataJsonObject.getString("retmsg");
			this.setRetCode(retcode);
			this.setRetMsg(retmsg);
			if (retcode == 0) {
				data = dataJsonObject.getString("data");
				this.setData(data);
			}
		} catch (Exception e) {
			// Any parse failure ends here, including a missing retcode, or a missing data key when
			// retcode is 0. Then retcode becomes -1, even if 0 was already stored, and retmsg,
			// which here is the field, gets a fixed network message.
			this.setRetCode(-1);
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
	
	public void setData(String data) {
		this.data = data;
	}
	
	public int getRetCode() {
		return retcode;
	}
	
	public String getRetMsg() {
		return retmsg;
	}
	
	public String getData() {
		return data;
	}
}
