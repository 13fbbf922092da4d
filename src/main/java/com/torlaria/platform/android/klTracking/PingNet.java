package com.torlaria.platform.android.klTracking;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings a host with the system's ping command and keeps what it prints.
 */
public class PingNet {

	private static final Pattern TTL = Pattern.compile("ttl=(\\d+)");
	private static final Pattern TIME = Pattern.compile("time=([\\d.]+)");

	/** Blocks until ping ends. When ping can't run the entity keeps its empty time and TTL. */
	public static PingNetEntity ping(PingNetEntity entity) {
		// ping waits whole seconds for an answer
		int waitSeconds = Math.max(1, (entity.pingWaitTime + 999) / 1000);
		try {
			Process process = new ProcessBuilder("ping", "-c", String.valueOf(entity.pingCount),
					"-W", String.valueOf(waitSeconds), entity.host).redirectErrorStream(true).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				entity.resultBuffer.append(line).append("\n");
				Matcher ttl = TTL.matcher(line);
				Matcher time = TIME.matcher(line);
				if (ttl.find() && time.find()) {
					entity.pingTTL = ttl.group(1);
					entity.pingTime = time.group(1);
				}
			}
			reader.close();
			process.waitFor();
		} catch (Exception e) {
			entity.resultBuffer.append(e.getMessage());
		}
		return entity;
	}
}
