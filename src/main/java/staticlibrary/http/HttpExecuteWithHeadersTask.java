/*
 * Queued by get(url, headers, callback), so its request carries only the caller's headers; run
 * calls execute on a pool thread.
 */
package staticlibrary.http;

class HttpExecuteWithHeadersTask implements Runnable{
    final HttpClient client;
    final Request request;
    final Callback callback;

    HttpExecuteWithHeadersTask(HttpClient client, Request request, Callback callback){
        this.client = client;
        this.request = request;
        this.callback = callback;
    }
    @Override
    public void run() {
        client.execute(request, callback);
    }
}
