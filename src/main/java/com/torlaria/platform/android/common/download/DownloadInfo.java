/*
 * Carries one download record as plain mutable fields: app identity and version, source URL, byte
 * counts, a timestamp, a user id and a send flag. The constructor sets all ten. Each field has a
 * getter, and each but downloadUrl has a setter, so the URL stays as constructed.
 */
package com.torlaria.platform.android.common.download;

/**
 * A row of DownloadDBHelper's download_info table.
 */
public class DownloadInfo {

	private String appName;
	private String packageName;
	/**
	 * Kept as text, so any numeric ordering of versions needs a parse by the caller.
	 */
	private String versionCode;
	private String versionName;
	private String downloadUrl;
	private long totalSize;
	/**
	 * Nothing here ties this value to totalSize; any value given is stored as is.
	 */
	private long compeleteSize;
	private long lastModified;
	private String userId;
	/**
	 * An int flag whose values this class doesn't interpret.
	 */
	private int isSend;

	/**
	 * Takes ten positional arguments, several of the same type; swapped Strings or longs still
	 * compile, so keep the order matched to the parameter names.
	 */
	public DownloadInfo(String appName, String packageName, String versionCode, String versionName,
			String downloadUrl, long totalSize, long compeleteSize, long lastModified, String userId, int isSend) {
		this.appName = appName;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.downloadUrl = downloadUrl;
		this.totalSize = totalSize;
		this.compeleteSize = compeleteSize;
		this.lastModified = lastModified;
		this.userId = userId;
		this.isSend = isSend;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getCompeleteSize() {
		return compeleteSize;
	}

	public void setCompeleteSize(long compeleteSize) {
		this.compeleteSize = compeleteSize;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getIsSend() {
		return isSend;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	@Override
	public String toString() {
		// Lists all ten fields, userId and downloadUrl included.
		return "DownloadInfo [appName=" + appName + ", packageName=" + packageName + ", versionCode=" + versionCode
				+ ", versionName=" + versionName + ", downloadUrl=" + downloadUrl + ", totalSize=" + totalSize
				+ ", compeleteSize=" + compeleteSize + ", lastModified=" + lastModified + ", userId=" + userId
				+ ", isSend=" + isSend + "]";
	}
}
