/*
 * Queued by post on the shared pool; run calls execute, which writes the request body before
 * reading the response.
 */
package staticlibrary.http;

class HttpPostTask implements Runnable{
    final HttpClient client;
    final Request request;
    final Callback callback;

    HttpPostTask(HttpClient client, Request request, Callback callback){
        this.client = client;
        this.request = request;
        this.callback = callback;
    }
    @Override
    public void run() {
        client.execute(request, callback);
    }
}
