/*
 * A single callback that a host calls before it launches an outside activity.
 */
package listener;

/** Told when the host starts another app's activity on purpose (MainActivity keeps its lock state then). */
public interface ExternalActivityListener {
    void onExternalActivityStarted();
}
