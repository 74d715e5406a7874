/*
 * Runnable that runs one download through HttpClient.execute; it is queued on the single download
 * thread, so downloads run one after another.
 */
package staticlibrary.http;

class DownloadExecuteTask implements Runnable{
    final HttpClient client;
    final Request request;
    final DownloadCallback callback;

    DownloadExecuteTask(HttpClient client, Request request, DownloadCallback callback){
        this.client = client;
        this.request = request;
        this.callback = callback;
    }
    @Override
    public void run() {
        client.execute(request, callback);
    }
}
