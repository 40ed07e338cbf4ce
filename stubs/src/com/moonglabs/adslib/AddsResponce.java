package src.com.moonglabs.adslib;

import java.util.Vector;

/**
 * Stand-in for the ad library's callback interface, which cannot be had here. The library answers
 * a request with one of these two calls.
 */
public interface AddsResponce {

    /**
     * An ad arrived: element 0 is its image, element 1 its link.
     */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
