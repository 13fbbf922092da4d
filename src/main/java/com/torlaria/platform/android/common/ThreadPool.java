/*
 * One enum constant holds a process-wide cached pool, which makes threads as tasks need them and
 * reuses idle ones.
 */
package com.torlaria.platform.android.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared background pool.
 */
public enum ThreadPool {
	INSTANCE;

	private final ExecutorService executor = Executors.newCachedThreadPool();

	public void addTask(Runnable task) {
		executor.execute(task);
	}
}
