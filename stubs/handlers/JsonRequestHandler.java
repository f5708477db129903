// Stand-in for a Google Mobile Ads JSON request handler (library), called members only.
package handlers;

import org.json.JSONObject;

public interface JsonRequestHandler {
    Object handle(String name, JSONObject json);
}
