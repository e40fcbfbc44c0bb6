/*
 * Maps a failure to an ApiException whose code names its kind, keeping the original message. JSON
 * and parse errors become PARSE_ERROR (1001), ConnectException becomes NETWORK_ERROR (1002), an
 * unknown host or socket timeout becomes HTTP_ERROR (1003), and anything else becomes UNKNOWN
 * (1000). A null input returns a bare Throwable with no message.
 */
package cn.lorrilia.aijia.net.expection;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class CustomException {
    /**
     * The codes are chained from 1000, so they run 1000, 1001, 1002 and 1003.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = UNKNOWN + 1;
    public static final int NETWORK_ERROR = PARSE_ERROR + 1;
    public static final int HTTP_ERROR = NETWORK_ERROR + 1;

    public static Throwable handleException(Throwable e) {
        Throwable ex;
        if (e != null) {
            if ((e instanceof JsonParseException)
                    || (e instanceof ParseException)
                    || (e instanceof JSONException)) {
                // 均视为解析错误
                ex = new ApiException(PARSE_ERROR, e.getMessage());
                return ex;
            } else if (e instanceof ConnectException) {
                // 均视为网络错误
                ex = new ApiException(NETWORK_ERROR, e.getMessage());
                return ex;
            } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                ex = new ApiException(HTTP_ERROR, e.getMessage());
                return ex;
            } else {
                // 未知错误
                ex = new ApiException(UNKNOWN, e.getMessage());
                return ex;
            }
        } else {
            return new Throwable();
        }
    }
}
