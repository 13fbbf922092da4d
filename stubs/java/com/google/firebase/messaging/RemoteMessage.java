// Stand-in for Firebase's push message: sender, type and the data map (printed as {k=v, ...}).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
	private final String from;
	private final String messageType;
	private final Map<String, String> data;

	public RemoteMessage(String from, String messageType, Map<String, String> data) {
		this.from = from;
		this.messageType = messageType;
		this.data = new LinkedHashMap<>(data == null ? Collections.<String, String>emptyMap() : data);
	}

	/** A message from a delivery intent's extras: "from", "message_type", the rest as data. */
	static RemoteMessage fromExtras(Bundle extras) {
		Map<String, String> data = new LinkedHashMap<>();
		String from = null;
		String type = null;
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				if ("from".equals(key)) from = String.valueOf(value);
				else if ("message_type".equals(key)) type = String.valueOf(value);
				else data.put(key, value == null ? null : String.valueOf(value));
			}
		}
		return new RemoteMessage(from, type, data);
	}

	public String getFrom() {
		return from;
	}

	public String getMessageType() {
		return messageType;
	}

	public Map<String, String> getData() {
		return data;
	}
}
