/*
 * Task callbacks: the action type with its task RESULT, a status message with its type, and a
 * request to update task completion for a task type.
 */
package com.draroto.listeners;

import com.draroto.fragments.TaskActionCallback;
import com.draroto.models.tasksresponse.RESULT;

public interface TaskListener {
    void onTaskResult(TaskActionCallback.TaskActionType actionResult, RESULT result);

    void onTaskStatus(String msgType, String msg);

    void updateTaskCompleteService(String taskType);

}
