/*
 * Builds Retrofit service proxies whose request and response bodies all pass through one shared
 * Gson. createService targets a url chosen by the caller and adds an interceptor that attaches the
 * stored config value as the authorization header on each request. createConfigService always
 * targets BASE_URL and adds no interceptor. BASE_URL has to be set before createConfigService
 * runs.
 */
package teldevik.com.tap.orderonline;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Builds the Retrofit services the managers call. Requests made through createService carry the
 * session token from the config call; the config call itself goes out without one.
 */
public class ServiceGenerator {

    /**
     * The backend root, with no trailing slash and no version: the service paths start with
     * "/v1...". MainApp sets it from R.string.base_url at start.
     */
    public static String BASE_URL;

    /**
     * Every field is (de)serialized, @Expose or not: several request and response models carry
     * fields without it.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * Only the static factories are used; the class is never instantiated.
     */
    private ServiceGenerator() {
    }

    /**
     * Each call builds a new RestAdapter, so a proxy kept by a caller stays tied to the url it was
     * given. The activity only supplies the preference store that the interceptor reads.
     */
    public static <S> S createService(Class<S> serviceClass, BaseActivity activity, String url) {
        // Captured by the interceptor below, so the returned proxy holds on to this preference
        // store for as long as the proxy lives.
        final SharedPreferenceUtil sharedPreferenceUtil = activity.getSharedPreferenceUtil();
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(url)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // Read on every request, so a token stored after this service was built
                        // is still the one sent.
                        request.addHeader(Constants.AUTHORIZATION_HEADER, sharedPreferenceUtil.getConfig());
                    }
                });
        // create returns a proxy whose annotated methods run through the adapter built here.
        return builder.build().create(serviceClass);
    }

    /**
     * For the session config call, which hands out the token, so it sends none.
     */
    public static <S> S createConfigService(Class<S> serviceClass, BaseActivity activity) {
        // With no interceptor, these requests carry no authorization header, whatever token is
        // stored.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(BASE_URL)
                .setConverter(new GsonConverter(gson));
        return builder.build().create(serviceClass);
    }
}
