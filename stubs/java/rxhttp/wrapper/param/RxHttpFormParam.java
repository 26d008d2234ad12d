// Stand-in for RxHttp's form request (rxhttp.wrapper.param.RxHttpFormParam), which no registry
// serves: sends the form with okhttp and parses the answer with gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import study.oiwiaq.teach.entity.ApiConfig;

public class RxHttpFormParam extends RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Sends the form on Schedulers.io() when subscribed and emits the body parsed into type. A
     * non-2xx answer, an IO failure or an unparsable body is an onError.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> execute(type)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(Class<T> type) throws IOException {
        boolean absolute = url.startsWith("http://") || url.startsWith("https://");
        Request request = new Request.Builder()
                .url(absolute ? url : ApiConfig.baseUrl + url)
                .post(form.build())
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
            T result = GSON.fromJson(body.charStream(), type);
            if (result == null) {
                throw new IOException("empty body from " + request.url());
            }
            return result;
        }
    }
}
