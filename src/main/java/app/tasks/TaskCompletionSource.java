/*
 * Producer side of a task. It owns one TaskImpl, hands it out as a Task through getTask, and
 * forwards the set and try-set calls that complete it. The try variants return TaskImpl's boolean.
 */
package app.tasks;

public class TaskCompletionSource {

  private final TaskImpl task = new TaskImpl();

  public Task getTask() {
    return task;
  }

  public void setException(Exception e) {
    task.setException(e);
  }

  public void setResult(Object result) {
    task.setResult(result);
  }

  public boolean trySetException(Exception e) {
    return task.trySetException(e);
  }

  public boolean trySetResult(Object result) {
    return task.trySetResult(result);
  }

}
