// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp), which no registry serves: builds a form POST
// whose fields are sent by RxHttpFormParam.asClass.
package rxhttp.wrapper.param;

import okhttp3.FormBody;

public class RxHttp {
    final String url;
    final FormBody.Builder form = new FormBody.Builder();

    RxHttp(String url) {
        this.url = url;
    }

    /** A form POST to url; a relative url is resolved against ApiConfig.baseUrl when sent. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a form field; a null value is left out. */
    public RxHttp add(String key, Object value) {
        if (value != null) {
            form.add(key, String.valueOf(value));
        }
        return this;
    }
}
