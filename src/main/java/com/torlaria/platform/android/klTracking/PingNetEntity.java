package com.torlaria.platform.android.klTracking;

/**
 * One ping of a host: what to ping, and what the system's ping printed and measured. The time
 * and TTL stay "" when the ping can't run or gets no answer.
 */
public class PingNetEntity {

	String host;
	int pingCount;
	int pingWaitTime;
	StringBuffer resultBuffer;
	String pingTime = "";
	String pingTTL = "";

	/**
	 * @param host         a host name, with no scheme
	 * @param pingCount    how many echo requests
	 * @param pingWaitTime how long to wait for each answer, in milliseconds
	 * @param resultBuffer takes what ping prints
	 */
	public PingNetEntity(String host, int pingCount, int pingWaitTime, StringBuffer resultBuffer) {
		this.host = host;
		this.pingCount = pingCount;
		this.pingWaitTime = pingWaitTime;
		this.resultBuffer = resultBuffer;
	}

	/** Round trip time in ms, as ping printed it. */
	public String getPingTime() {
		return pingTime;
	}

	public String getPingTTL() {
		return pingTTL;
	}
}
