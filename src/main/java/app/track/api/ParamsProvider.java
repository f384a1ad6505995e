/*
 * Supplies a map of string parameters each time it is asked.
 */
package app.track.api;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
