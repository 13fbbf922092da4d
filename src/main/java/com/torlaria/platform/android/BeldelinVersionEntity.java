/*
 * Holds version information parsed from a JSON string: the latest version, whether the update is
 * forced, and the update URL. All three values default to "", false and "" until parsed or set.
 */
package com.torlaria.platform.android;

import org.json.JSONObject;

public class BeldelinVersionEntity {
	private static final String TAG = "com.beldelin.platform.android.BeldelinVersionEntity";
	private String last_version = "";
	private boolean force_update = false;
	private String update_url = "";
	public BeldelinVersionEntity(String json) {
		parse(json);
	}
	public BeldelinVersionEntity(){
		
	}
	
	/**
	 * All three keys are read before any setter runs. A missing or mistyped key, or an unparseable
	 * string, only logs the error and leaves all three fields unchanged.
	 */
	private void parse(String json){
		try {
			JSONObject jsonObject = BeldelinUtil.parseJson(json);
			String last_version = jsonObject.getString("last_version");
			boolean force_update =jsonObject.getBoolean("force_update"); 
			String update_url = jsonObject.getString("update_url");
			setLastVersion(last_version);
			setForceUpdate(force_update);
			setUpdateUrl(update_url);
		} catch (Exception e) {
			BeldelinUtil.logd(TAG, ":Parse Json error:"+e.getMessage());
		}
	}
	public void setLastVersion(String last_version){
		this.last_version = last_version;
	}
	public void setForceUpdate(boolean force_update){
		this.force_update = force_update;
	}
	public void setUpdateUrl(String update_url){
		this.update_url = update_url;
	}
	public String getLastVersion(){
		return last_version;
	}
	public boolean getForceUpdate(){
		return force_update;
	}
	public String getUpdateUrl(){
		return update_url;
	}
	
}
