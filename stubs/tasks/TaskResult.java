package tasks;

/**
 * Stand-in for Google Play services' task: the result of one call, a success or a failure.
 */
public final class TaskResult {
    private boolean complete;
    private Exception exception;

    public void succeed() {
        complete = true;
    }

    public void fail(Exception exception) {
        complete = true;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
