/*
 * Declares one accessor through which an object exposes its asynchronous Task.
 */
package app.model;

import app.tasks.Task;

public interface TaskProvider {
  Task getTask();
}
