/*
 * Queued on the shared request pool by get(url, callback); run performs the request synchronously
 * on that pool thread through execute.
 */
package staticlibrary.http;

class HttpExecuteTask implements Runnable{
    final HttpClient client;
    final Request request;
    final Callback callback;

    HttpExecuteTask(HttpClient client, Request request, Callback callback){
        this.client = client;
        this.request = request;
        this.callback = callback;
    }
    @Override
    public void run() {
        client.execute(request, callback);
    }
}
