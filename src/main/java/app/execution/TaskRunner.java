package app.execution;

import java.util.concurrent.Executor;

/**
 * Runs the tasks a component hands it.
 */
public interface TaskRunner extends Executor {
}
