/*
 * Being static, the flag lasts until it is reset or the process ends.
 */
package navigation;

/** One-shot navigation flag read (and reset) by MainActivity when leaving a folder. */
public class NavigationState {
    public static boolean useAltTransition;
}
