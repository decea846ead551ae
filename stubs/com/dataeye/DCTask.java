/* Stand-in for the DataEye SDK's DCTask: each call is recorded in DCAgent.calls. */
package com.dataeye;

public class DCTask {
	public static void begin(String taskId, DCTaskType taskType) {
		DCAgent.record("DCTask.begin", taskId, taskType);
	}

	public static void complete(String taskId) {
		DCAgent.record("DCTask.complete", taskId);
	}
}
