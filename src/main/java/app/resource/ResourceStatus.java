/*
 * The three states a Resource can report: finished with data, failed, or still in progress.
 */
package app.resource;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
