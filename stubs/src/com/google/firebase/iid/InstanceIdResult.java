// Stand-in for Firebase's InstanceIdResult (firebase-iid for the support library is not served).
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * No getId() here, unlike Firebase's InstanceIdResult, which declares it.
     */
    String getToken();
}
