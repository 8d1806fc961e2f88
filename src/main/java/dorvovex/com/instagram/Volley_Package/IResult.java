/*
 * Receives either a request's JSON response or its VolleyError, tagged with a request type.
 */
package dorvovex.com.instagram.Volley_Package;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IResult {
    public void notifySuccess(String requestType, JSONObject response);
    public void notifyError(String requestType, VolleyError error);

}
