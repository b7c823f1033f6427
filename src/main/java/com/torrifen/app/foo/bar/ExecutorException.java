package com.torrifen.app.foo.bar;

/**
 * An exception used when any {@link java.util.concurrent.Executor} fails because of an internal
 * exception
 */
public class ExecutorException extends RuntimeException {
    /**
     * Keeps the cause so callers can reach it through getCause().
     */
    public ExecutorException(final Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
