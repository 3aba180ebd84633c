/*
 * Links one frame to the frame of its caller, forming a walkable chain.
 */
package unnamed;

public interface CallerFrameProvider {
    CallerFrameProvider getCallerFrame();
}
