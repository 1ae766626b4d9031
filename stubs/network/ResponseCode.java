// Stand-in for the response kinds of the Meizu push SDK's networking code (the SDK is not served;
// app/http/response copies its helpers under this name): whether a request parses its response
// itself or hands the raw response, still open, to its caller.
package network;

public enum ResponseCode {
    PARSED,
    OK_HTTP_RESPONSE
}
