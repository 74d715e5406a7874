/*
 * Delivers a parsed JSON array and its status code to the array overload of onSuccess when the
 * main thread runs it.
 */
package staticlibrary.http;

import org.json.JSONArray;

class JsonArraySuccessTask implements Runnable{
    final JSONCallback callback;
    final int statusCode;
    final JSONArray array;

    JsonArraySuccessTask(JSONCallback callback, int statusCode, JSONArray array){
        this.callback = callback;
        this.statusCode = statusCode;
        this.array = array;
    }

    @Override
    public void run() {
        callback.onSuccess(statusCode, array);
    }
}
