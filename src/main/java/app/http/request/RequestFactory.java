/*
 * Static shortcuts that build each of the four Request2 request kinds from a URL (the
 * triple-argument kind also takes two strings), plus one that runs Logger's initialisation; every
 * method only forwards to one constructor or call.
 */
package app.http.request;

import network.Logger;
import network.Request2;

public class RequestFactory {

    public static Request2.PostRequest createPostRequest(String url) {
        return new Request2.PostRequest(url);
    }


    public static Request2.GetRequest createGetRequest(String url) {
        return new Request2.GetRequest(url);
    }


    public static Request2.TripleArgRequest createTripleArgRequest(String url , String arg1 , String arg2) {
        return new Request2.TripleArgRequest(url , arg1 , arg2);
    }

    public static Request2.BytesRequest createBytesRequest(String url){
        return new Request2.BytesRequest(url);
    }

    public static void initLogger(){
        Logger.init();
    }
}
