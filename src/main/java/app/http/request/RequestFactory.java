package app.http.request;

import network.Logger;
import okhttp3.Request;

/**
 * Each factory call returns a new Request subtype for the given URL; initLogger only delegates to
 * Logger.init.
 */
public class RequestFactory {

    public static Request.PostRequest createPostRequest(String url) {
        return new Request.PostRequest(url);
    }


    public static Request.GetRequest createGetRequest(String url) {
        return new Request.GetRequest(url);
    }


    public static Request.TripleArgRequest createTripleArgRequest(String url , String arg1 , String arg2) {
        return new Request.TripleArgRequest(url , arg1 , arg2);
    }

    public static Request.BytesRequest createBytesRequest(String url){
        return new Request.BytesRequest(url);
    }

    public static void initLogger(){
        Logger.init();
    }
}
