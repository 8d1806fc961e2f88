/*
 * Sends one Volley JSON POST per call and reports its outcome to the callback given at
 * construction.
 */
package dorvovex.com.instagram.Volley_Package;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

// Sends a JSON POST with Volley and hands its answer or error to the IResult it was made with.
public class VolleyService {

    IResult mResultCallback;
    Context mContext;

    public VolleyService(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    public void postDataVolley(final String requestType, String url, JSONObject sendObj) {
        // The callback is captured per call, so each request reports to the one this service held
        // when the request was sent; a null callback drops the answer.
        final IResult callback = mResultCallback;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, sendObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callback != null) callback.notifySuccess(requestType, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) callback.notifyError(requestType, error);
                    }
                });
        // The request waits up to 30 s and retries zero times, so a POST that times out is not
        // sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call builds a new request queue from the stored context.
        Volley.newRequestQueue(mContext).add(request);
    }
}
