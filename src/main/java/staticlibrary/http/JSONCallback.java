/*
 * Parses a response body as a JSON object or array and reports it on the main thread; both handle
 * methods are final, so subclasses implement only the callbacks.
 */
package staticlibrary.http;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JSONCallback extends Callback {

    public abstract void onSuccess(int statusCode, JSONArray array);
    public abstract void onSuccess(int statusCode, JSONObject object);
    public abstract void onFailure(int statusCode, Throwable throwable);

    @Override
    public final void handleFailure(int statusCode, Throwable throwable) {
        MAIN_THREAD_EXECUTOR.execute(new JsonFailureTask(this, statusCode, throwable));
    }

    @Override
    public final void handleResponse(Request request, Response response) {
        try {
            int statusCode = response.code();
            JSONArray array;
            JSONObject object;

            String content = response.body().string();
            // A byte-order mark must be dropped before trim, since trim strips only characters up
            // to U+0020.
            if(content.startsWith(UTF8_BOM)){
                content = content.substring(1);
            }
            content = content.trim();
            // The first character after trimming picks the type: "  [1,2] " becomes "[1,2]" and
            // reaches the array onSuccess, while "ok" fails as Illegal JSON.
            if(content.startsWith("{")){
                object = new JSONObject(content);
                MAIN_THREAD_EXECUTOR.execute(new JsonObjectSuccessTask(this, statusCode, object));
            }else if(content.startsWith("[")){
                array = new JSONArray(content);
                MAIN_THREAD_EXECUTOR.execute(new JsonArraySuccessTask(this, statusCode, array));
            }else{
                handleFailure(response.code(), new IOException("Illegal JSON"));
            }
        } catch (Exception e) {
            // Read and parse errors alike report Illegal JSON with the HTTP code, dropping the
            // original exception.
            handleFailure(response.code(), new IOException("Illegal JSON"));
        }
    }
}
