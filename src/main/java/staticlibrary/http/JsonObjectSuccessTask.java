/*
 * Delivers a parsed JSON object and its status code to the object overload of onSuccess when the
 * main thread runs it.
 */
package staticlibrary.http;

import org.json.JSONObject;

class JsonObjectSuccessTask implements Runnable{
    final JSONCallback callback;
    final int statusCode;
    final JSONObject object;

    JsonObjectSuccessTask(JSONCallback callback, int statusCode, JSONObject object){
        this.callback = callback;
        this.statusCode = statusCode;
        this.object = object;
    }

    @Override
    public void run() {
        callback.onSuccess(statusCode, object);
    }
}
