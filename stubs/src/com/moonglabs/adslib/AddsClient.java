package src.com.moonglabs.adslib;

/**
 * Stand-in for the ad library's client, which cannot be had here. No ad server can be reached, so
 * every request is answered at once with an error, and the game shows its own placeholder ad.
 */
public class AddsClient {

    public static final int ERROR_NO_SERVER = 1;

    public static void requestAdds(AddsResponce responce) {
        responce.adsReceivedError(ERROR_NO_SERVER);
    }
}
