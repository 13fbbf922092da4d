/*
 * Holds one game server entry and turns a JSON reply into a list of entries. parse reads the
 * "servers" array from the top-level object. For each element it builds a fresh entity through the
 * setters and returns the list, leaving the instance it is called on unchanged. A missing required
 * key or a type mismatch stops parsing, and the entries built before the failure are returned.
 */
package com.torlaria.platform.android;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeldelinServerListEntity {
	/**
	 * Used only in parse's error log.
	 */
	private static final String TAG = "com.torlaria.platform.android.BeldelinServerListEntity";
	private String id;
	private String productId;
	private String regionId;
	private String runningStatus; 
	private String onlineStatus; 
	private String activitiesStatus; 
	private String serverName;
	private String serverHost;
	private String serverPort;
	private String serverDate; 
	private String serverStatus;
	private String serverUrl;
	private String mjCheckServer;
	/**
	 * Defaults to false and is filled from the boolean "inited" key.
	 */
	private boolean inited;
	/**
	 * Held as text; the constructor's default is "0", and parse reads it from the lowercase key
	 * "initedtime".
	 */
	private String initedTime;
	/**
	 * These three are ints, so parse requires numbers or numeric strings for them.
	 */
	private int isPrivate;
	private int is_recommend;
	private int serverSort;
	/**
	 * May be null, since the constructor leaves it unset and parse uses optJSONArray.
	 */
	private JSONArray roleInfo;//角色信息
	/**
	 * Every string field starts as "" and initedTime as "0", so the getters of a fresh entity
	 * return no null except getRoleInfo.
	 */
	public BeldelinServerListEntity(){
		id = "";
		productId = "";
		regionId = "";
		runningStatus = "";
		onlineStatus = "";
		activitiesStatus = "";
		serverName = "";
		serverHost = "";
		serverPort = "";
		serverDate = "";
		serverStatus = "";
		serverUrl = "";
		mjCheckServer = "";
		inited = false;
		initedTime = "0";
		isPrivate = 0;
		is_recommend = 0;
		serverSort = 0;
	}
	/**
	 * Returns an empty list for input that fails to parse or lacks "servers", rather than
	 * throwing.
	 */
	public ArrayList<BeldelinServerListEntity> parse(String json){
		ArrayList<BeldelinServerListEntity> arrays = new ArrayList<BeldelinServerListEntity>();
		try{
			 JSONObject jb = BeldelinUtil.parseJson(json);
			 // The value is read as text and parsed again, so both a real array and a string
			 // holding array JSON are accepted.
			 JSONArray serverlists = new JSONArray(jb.getString("servers"));
			 int length = serverlists.length();
			 for(int i=0;i<length;i++){
				// Each element is serialized and parsed again through BeldelinUtil.parseJson, and
				// jb is reused for it.
				jb = BeldelinUtil.parseJson(serverlists.getJSONObject(i).toString());
				// getString throws when a key is missing. getBoolean takes true/false or the
				// strings "true"/"false". getInt takes numbers or numeric strings, so "3" becomes
				// 3.
				String id = jb.getString("id");
				String productId = jb.getString("productId");
				String regionId = jb.getString("regionId");
				String runningStatus = jb.getString("runningStatus");
				String onlineStatus = jb.getString("onlineStatus");
				String activitiesStatus = jb.getString("activitiesStatus"); 
				String serverName = jb.getString("serverName");
				String serverHost = jb.getString("serverHost");
				String serverPort = jb.getString("serverPort");
				String serverDate = jb.getString("serverDate"); 
				String serverStatus = jb.getString("serverStatus");
				String serverUrl = jb.getString("serverUrl");
				String mjCheckServer = jb.getString("mjCheckServer");
				boolean inited = jb.getBoolean("inited");
				String initedtime = jb.getString("initedtime");
				int isPrivate = jb.getInt("isPrivate");
				int serverSort = jb.getInt("serverSort");
				int is_recommend = jb.getInt("is_recommend");
				BeldelinServerListEntity entity = new BeldelinServerListEntity();
				entity.setId(id);
				entity.setProductId(productId);
				entity.setRegionId(regionId);
				entity.setRunningStatus(runningStatus);
				entity.setOnlineStatus(onlineStatus);
				entity.setActivitiesStatus(activitiesStatus);
				entity.setServerName(serverName);
				entity.setServerHost(serverHost);
				entity.setServerPort(serverPort);
				entity.setServerDate(serverDate);
				entity.setServerStatus(serverStatus);
				entity.setServerUrl(serverUrl);
				entity.setMjCheckServer(mjCheckServer);
				entity.setInited(inited);
				entity.setInitedTime(initedtime);
				// Optional: absent or non-array values give null instead of an error.
				JSONArray roleInfo = jb.optJSONArray("roleInfo");
				entity.setRoleInfo(roleInfo);
				entity.setIsPrivate(isPrivate);
				entity.setServerSort(serverSort);
				entity.setIs_recommend(is_recommend);
				arrays.add(entity);
			 }
		}catch(Exception e){
			BeldelinUtil.logd(TAG, ":Parse Json error:"+e.getMessage());
		}
		return arrays;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductId() {
		return productId;
	}
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}
	public String getRegionId() {
		return regionId;
	}
	public void setRunningStatus(String runningStatus) {
		this.runningStatus = runningStatus;
	}
	public String getRunningStatus() {
		return runningStatus;
	}
	public void setOnlineStatus(String onlineStatus) {
		this.onlineStatus = onlineStatus;
	}
	public String getOnlineStatus() {
		return onlineStatus;
	}
	public void setActivitiesStatus(String activitiesStatus) {
		this.activitiesStatus = activitiesStatus;
	}
	public String getActivitiesStatus() {
		return activitiesStatus;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public String getServerName() {
		return serverName;
	}
	public void setServerHost(String serverHost) {
		this.serverHost = serverHost;
	}
	public String getServerHost() {
		return serverHost;
	}
	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}
	public String getServerPort() {
		return serverPort;
	}
	public void setServerDate(String serverDate) {
		this.serverDate = serverDate;
	}
	public String getServerDate() {
		return serverDate;
	}
	public void setServerStatus(String serverStatus) {
		this.serverStatus = serverStatus;
	}
	public String getServerStatus() {
		return serverStatus;
	}
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
	public String getServerUrl() {
		return serverUrl;
	}
	public void setMjCheckServer(String mjCheckServer) {
		this.mjCheckServer = mjCheckServer;
	}
	public String getMjCheckServer() {
		return mjCheckServer;
	}
	public void setInited(boolean inited) {
		this.inited = inited;
	}
	/**
	 * Returns the flag parse read from "inited".
	 */
	public boolean getInited() {
		return inited;
	}
	public void setInitedTime(String initedTime) {
		this.initedTime = initedTime;
	}
	public String getInitedTime() {
		return initedTime;
	}
	public JSONArray getRoleInfo() {
		return roleInfo;
	}
	public void setRoleInfo(JSONArray roleInfo) {
		this.roleInfo = roleInfo;
	}
	public int getIsPrivate() {
		return isPrivate;
	}
	public void setIsPrivate(int isPrivate) {
		this.isPrivate = isPrivate;
	}
	public int getServerSort() {
		return serverSort;
	}
	public void setServerSort(int serverSort) {
		this.serverSort = serverSort;
	}
	public int getIs_recommend() {
		return is_recommend;
	}
	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}
}
