/*
 * Handles each received signal by doing nothing.
 */
package signals;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class TerminationSignalHandler implements SignalHandler {

    @Override
    public void handle(Signal signal) {
    }
}
