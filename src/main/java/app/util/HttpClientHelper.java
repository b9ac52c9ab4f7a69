/*
 * Sends HTTPS GET and POST requests through OkHttp and passes the response text to a callback.
 * Both senders build the URL from a host, a path and three fixed query parameters, then add two
 * headers. Caller blocks may then adjust the URL or request, and the call runs synchronously. A
 * thrown exception becomes a local response with code 100, so failed calls still reach
 * handleResponse. handleResponse calls back with the decoded body or an empty string. The int
 * masks choose defaults, one bit per parameter.
 */
package app.util;

import app.parsers.HttpClients;

import android.util.Base64;

import com.selnoria.fastestspeed.GApp;

import app.vpn.ui.AppPrefs;
import app.vpn.ui.CountryFlags;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;
import okio.Buffer;
import okio.BufferedSource;
import kotlin.text.Charsets;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClientHelper {
    /**
     * Mask bits: 2 sets the default host, 4 sets decodeResponse to true, 8, 16 and 32 swap in the
     * do-nothing URL, request and result blocks. For example, mask 62 uses every default, so only
     * client and endPoint matter.
     */
    public static void sendGet(OkHttpClient client, String endPoint, String hostName, boolean decodeResponse, Function1<? super HttpUrl.Builder, Unit> urlBlock, Function1<? super Request.Builder, Unit> requestBlock, Function1<? super String, Unit> result, int i) {
        if ((i & 2) != 0) {
            hostName = "api.example";
        }
        if ((i & 4) != 0) {
            decodeResponse = true;
        }
        if ((i & 8) != 0) {
            urlBlock = UrlBuilderBlock.instance;
        }
        if ((i & 16) != 0) {
            requestBlock = RequestBuilderBlock.instance;
        }
        if ((i & 32) != 0) {
            result = StringBlock.instance;
        }
        Intrinsics.checkNotNullParameter(hostName, "host");
        Intrinsics.checkNotNullParameter(urlBlock, "urlBlock");
        Intrinsics.checkNotNullParameter(requestBlock, "requestBlock");
        Intrinsics.checkNotNullParameter(result, "result");
        // addPathSegments splits endPoint on slashes, so "a/b" gives the path /a/b. The built URL
        // puts the path before the query parameters, whatever order they were added in.
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.scheme("https");
        urlBuilder.host(hostName);
        AppPrefs prefs = AppPrefs.instance;
        urlBuilder.addQueryParameter("zeme", prefs.getLocaleCode());
        urlBuilder.addQueryParameter("balicek", GApp.getInstance().getPackageName());
        urlBuilder.addQueryParameter("verze", "1.0.1");
        urlBuilder.addPathSegments(endPoint);
        // urlBlock runs after the fixed parameters, so it can add more parameters or change these
        // ones.
        urlBlock.invoke(urlBuilder);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.addHeader("at", "");
        requestBuilder.addHeader("zz", prefs.getToken());
        // requestBlock runs last. Calling addHeader inside it appends a second value rather than
        // replacing "at" or "zz".
        requestBlock.invoke(requestBuilder);
        Request request = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(request.url().url().toString(), "request.url.toUrl().toString()");
        Response response;
        try {
            Request callRequest = requestBuilder.build();
            Intrinsics.checkNotNullParameter(callRequest, "request");
            // execute blocks until a response or failure arrives. Android rejects network access
            // on the main thread, so callers must be on another thread.
            response = client.newCall(callRequest).execute();
        } catch (Exception e) {
            // build a local failure response so the caller still gets a result
            Response.Builder errorBuilder = new Response.Builder();
            // Code 100 is not 200, so handleResponse takes its non-success branch and the callback
            // receives an empty string.
            errorBuilder.code(100);
            errorBuilder.request(request);
            String message = e.getMessage();
            String bodyText = "error";
            // A null exception message falls back to "error" for both the status message and the
            // body.
            errorBuilder.message(message == null ? "error" : message);
            String bodyMessage = e.getMessage();
            if (bodyMessage != null) {
                bodyText = bodyMessage;
            }
            Charset charset = Charsets.UTF_8;
            Buffer buffer = new Buffer();
            Intrinsics.checkNotNullParameter(charset, "charset");
            buffer.writeString(bodyText, 0, bodyText.length(), charset);
            long size = buffer.size();
            errorBuilder.body(ResponseBody.create(buffer, null, size));
            // Response.Builder.build throws unless request, protocol and message are all set, so
            // each is filled here even for a local response.
            errorBuilder.protocol(Protocol.HTTP_2);
            response = errorBuilder.build();
        }
        handleResponse(response, result, decodeResponse);
    }

    /**
     * The callback runs with decoded text only when the code is 200, the body is non-empty and dec
     * is true. Any other completed path passes an empty string, including a 200 response with dec
     * false. An IOException from reading the body escapes without calling the callback.
     */
    public static final void handleResponse(Response this_handleResponse, Function1<? super String, Unit> result, boolean dec) {
        try {
            Intrinsics.checkNotNullParameter(this_handleResponse, "<this>");
            Intrinsics.checkNotNullParameter(this_handleResponse.request().url().encodedPath() + " code " + this_handleResponse.code(), "message");
            String message;
            if (this_handleResponse.code() == 200) {
                ResponseBody body = this_handleResponse.body();
                String text;
                if (body == null) {
                    text = "";
                } else {
                    long contentLength = body.contentLength();
                    // A byte array cannot hold more than Integer.MAX_VALUE bytes, so larger
                    // declared lengths are refused before reading.
                    if (contentLength > Integer.MAX_VALUE) {
                        throw new IOException(StringUtils.concat("Cannot buffer entire body for content length: ", contentLength));
                    }
                    BufferedSource source = body.source();
                    byte[] bytes;
                    try {
                        bytes = source.readByteArray();
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } finally {
                            // On failure, closeFinally closes the source and attaches any close
                            // error to the original as a suppressed exception.
                            CloseableKt.closeFinally(source, thrown);
                        }
                    }
                    // On success the source is closed with no cause, so a close error is thrown
                    // as-is.
                    CloseableKt.closeFinally(source, null);
                    int length = bytes.length;
                    // -1 means the length is unknown and skips the check. Otherwise, for example,
                    // a declared 10 with 8 bytes read throws here.
                    if (contentLength != -1L && contentLength != length) {
                        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
                    }
                    text = new String(bytes, Charsets.UTF_8);
                }
                if (text.length() > 0 && dec) {
                    // Base64, then a character substitution, then Base64 again
                    byte[] bSource = Base64.decode(text, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(bSource, "decode(this, Base64.DEFAULT)");
                    String scrambled = new String(bSource, Charsets.UTF_8);
                    ArrayList<Character> scrambledChars = CountryFlags.decodeAlphabet;
                    ArrayList<Character> plainChars = CountryFlags.encodeAlphabet;
                    ArrayList mapped = new ArrayList<>();
                    char[] chars = scrambled.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "(this as java.lang.String).toCharArray()");
                    ArrayList added = new ArrayList<>(chars.length);
                    for (char ch : chars) {
                        // Each character is replaced by the character at the same index in
                        // plainChars: the character at index 3 of scrambledChars becomes
                        // plainChars[3]. A character missing from scrambledChars gives index -1,
                        // and get throws.
                        Object plain = plainChars.get(scrambledChars.indexOf(ch));
                        Intrinsics.checkNotNullExpressionValue(plain, "arr2[index]");
                        added.add(Boolean.valueOf(mapped.add(Character.valueOf(((Character) plain).charValue()))));
                    }
                    char[] replaced = new char[mapped.size()];
                    Iterator it = mapped.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        replaced[index] = (Character) it.next();
                        index++;
                    }
                    // Second layer: the substituted text is Base64-decoded again and read as
                    // UTF-8.
                    byte[] decodedBytes = Base64.decode(new String(replaced), Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(decodedBytes, "decode(replace, Base64.DEFAULT)");
                    String decoded = new String(decodedBytes, Charsets.UTF_8);
                    Intrinsics.checkNotNullParameter(this_handleResponse.request().url().encodedPath() + " response " + decoded, "message");
                    // The return keeps the callback to one call; otherwise the empty-string call
                    // below would also run.
                    result.invoke(decoded);
                    return;
                }
                message = Intrinsics.stringPlus(this_handleResponse.request().url().encodedPath(), " response is empty");
            } else {
                message = this_handleResponse.request().url().encodedPath() + " message " + this_handleResponse.message();
            }
            Intrinsics.checkNotNullParameter(message, "message");
            result.invoke("");
        } catch (Throwable thrown) {
            // The original Throwable is rethrown unchanged and unwrapped, so callers can receive
            // an IOException even though none is declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mask bits: 2 sets the default host, 4 makes the body null (later replaced by an empty body),
     * 8 sets decodeResponse to true, 16 and 32 swap in the do-nothing request and result blocks.
     * No URL block is taken, so the URL is fixed once built.
     */
    public static void sendPost(OkHttpClient client, String endPoint, String hostName, RequestBody requestBody, boolean decodeResponse, Function1<? super Request.Builder, Unit> requestBlock, Function1<? super String, Unit> result, int i) {
        if ((i & 2) != 0) {
            hostName = "api.example";
        }
        if ((i & 4) != 0) {
            requestBody = null;
        }
        if ((i & 8) != 0) {
            decodeResponse = true;
        }
        if ((i & 16) != 0) {
            requestBlock = RequestConfigBlock.instance;
        }
        if ((i & 32) != 0) {
            result = StringResultBlock.instance;
        }
        Intrinsics.checkNotNullParameter(hostName, "host");
        Intrinsics.checkNotNullParameter(requestBlock, "requestBlock");
        Intrinsics.checkNotNullParameter(result, "result");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.scheme("https");
        urlBuilder.host(hostName);
        AppPrefs prefs = AppPrefs.instance;
        urlBuilder.addQueryParameter("zeme", prefs.getLocaleCode());
        urlBuilder.addQueryParameter("balicek", GApp.getInstance().getPackageName());
        urlBuilder.addQueryParameter("verze", "1.0.1");
        urlBuilder.addPathSegments(endPoint);
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // OkHttp rejects POST without a body, so a null body becomes a zero-length one.
        if (requestBody == null) {
            // empty body
            byte[] bytes = "".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            int length = bytes.length;
            requestBody = RequestBody.create(bytes, null, 0, length);
        }
        requestBuilder.method("POST", requestBody);
        requestBuilder.addHeader("at", "");
        requestBuilder.addHeader("zz", prefs.getToken());
        // requestBlock runs after the method and headers are set, so it can replace the body or
        // add headers.
        requestBlock.invoke(requestBuilder);
        Request request = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(request.url().url().toString(), "request.url.toUrl().toString()");
        Response response;
        try {
            Request callRequest = requestBuilder.build();
            Intrinsics.checkNotNullParameter(callRequest, "request");
            response = client.newCall(callRequest).execute();
        } catch (Exception e) {
            // build a local failure response so the caller still gets a result
            Response.Builder errorBuilder = new Response.Builder();
            errorBuilder.code(100);
            errorBuilder.request(request);
            // stringPlus turns a null exception message into "null", giving "Occur error null".
            errorBuilder.message(Intrinsics.stringPlus("Occur error ", e.getMessage()));
            String errorText = Intrinsics.stringPlus("Occur error ", e.getMessage());
            Intrinsics.checkNotNullParameter(errorText, "$this$toResponseBody");
            Charset charset = Charsets.UTF_8;
            Buffer buffer = new Buffer();
            Intrinsics.checkNotNullParameter(charset, "charset");
            buffer.writeString(errorText, 0, errorText.length(), charset);
            long size = buffer.size();
            errorBuilder.body(ResponseBody.create(buffer, null, size));
            errorBuilder.protocol(Protocol.HTTP_2);
            response = errorBuilder.build();
        }
        handleResponse(response, result, decodeResponse);
    }

    /**
     * Hands HttpClients.client to request (the form Kotlin callers use).
     */
    public static void createClient(Function1<? super OkHttpClient, Unit> request) {
        // Mask 1 substitutes HttpClients.client for the null client. Bit 2 is clear, so the
        // caller's block is kept.
        createClient$default(null, request, 1);
    }

    /**
     * Bit 1 selects HttpClients.client and bit 2 selects the do-nothing ClientBlock. The client is
     * checked for null only after the substitution.
     */
    public static void createClient$default(OkHttpClient defaultClient, Function1 client, int i) {
        if ((i & 1) != 0) {
            defaultClient = HttpClients.client;
        }
        if ((i & 2) != 0) {
            client = ClientBlock.instance;
        }
        Intrinsics.checkNotNullParameter(defaultClient, "client");
        client.invoke(defaultClient);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original Throwable. It never returns; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
