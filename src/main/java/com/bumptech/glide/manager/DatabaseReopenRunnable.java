package com.bumptech.glide.manager;

import app.data.DataAdapter;
import app.data.DataAdapterTask;
import data.ActivityInitializer;

/**
 * Database work run on the adapter's executor: reopens the adapter's connection through its helper.
 */
public final class DatabaseReopenRunnable implements Runnable {
	public final DataAdapter adapter;
	public final DataAdapterTask task;
	public final int kind;

	public DatabaseReopenRunnable(DataAdapter adapter, DataAdapterTask task, int kind) {
		this.adapter = adapter;
		this.task = task;
		this.kind = kind;
	}

	@Override
	public void run() {
		adapter.database = ((ActivityInitializer) task.adapter.helper).getReadableDatabase();
	}
}
