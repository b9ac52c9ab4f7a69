package app.util;

import app.parsers.HttpClients;

import android.util.Base64;

import com.selnoria.fastestspeed.GApp;

import app.vpn.ui.AppPrefs;
import app.vpn.ui.CountryFlags;

import da.HttpUrl;
import da.OkHttpClient;
import da.Protocol;
import da.Request;
import da.RequestBody;
import da.Response;
import da.ResponseBody;
import da.b0_2;
import da.e0_2;

import e.CloseableKt;
import ea.Util;
import ha.RealCall;
import pa.Buffer;
import pa.BufferedSource;
import x9.Charsets;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import p9.Function1;
import e9.Unit;
import q9.Intrinsics;

public final class HttpClientHelper {
    /**
     * Bits of i select defaults: 2 the host, 4 decodeResponse true, 8, 16 and 32 no-op URL,
     * request and result blocks. A failed call is turned into a local response, so result is still
     * invoked.
     */
    public static void sendGet$default(OkHttpClient client, String endPoint, String hostName, boolean decodeResponse, Function1 urlBlock, Function1 requestBlock, Function1 result, int i) {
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
        Intrinsics.d(hostName, "host");
        Intrinsics.d(urlBlock, "urlBlock");
        Intrinsics.d(requestBlock, "requestBlock");
        Intrinsics.d(result, "result");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.i("https");
        urlBuilder.f(hostName);
        AppPrefs prefs = AppPrefs.INSTANCE;
        urlBuilder.a("zeme", prefs.getCountry());
        urlBuilder.a("balicek", GApp.getApp().getPackageName());
        urlBuilder.a("verze", "1.0.1");
        urlBuilder.d(endPoint);
        // urlBlock runs after the fixed query parameters and path are set, so it can add to them.
        urlBlock.invoke(urlBuilder);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.e(urlBuilder.b());
        requestBuilder.a("at", "");
        requestBuilder.a("zz", prefs.getToken());
        // requestBlock runs after the default headers, so it can add to or replace them.
        requestBlock.invoke(requestBuilder);
        Request request = requestBuilder.b();
        Intrinsics.c(request.b.h().toString(), "request.url.toUrl().toString()");
        Response response;
        try {
            Request callRequest = requestBuilder.b();
            Intrinsics.d(callRequest, "request");
            response = new RealCall(client, callRequest, false).d();
        } catch (Exception e) {
            // build a local failure response so the caller still gets a result
            Response.Builder errorBuilder = new Response.Builder();
            // Any code other than 200 takes the failure branch in handleResponse, so the caller
            // receives "" and this body text is never passed on.
            errorBuilder.c = 100;
            errorBuilder.g(request);
            String message = e.getMessage();
            String bodyText = "error";
            errorBuilder.e(message == null ? "error" : message);
            String bodyMessage = e.getMessage();
            if (bodyMessage != null) {
                bodyText = bodyMessage;
            }
            Charset charset = Charsets.a;
            Buffer buffer = new Buffer();
            Intrinsics.d(charset, "charset");
            buffer.s(bodyText, 0, bodyText.length(), charset);
            long size = buffer.s;
            errorBuilder.g = new e0_2(buffer, null, size);
            errorBuilder.f(Protocol.HTTP_2);
            response = errorBuilder.a();
        }
        handleResponse(response, result, decodeResponse);
    }

    /**
     * Passes result the decoded text only for code 200 with a non-empty body and dec set. Every
     * other case, including dec false with a body, passes "". Any exception, including one thrown
     * by result, propagates unchecked.
     */
    public static final void handleResponse(Response this_handleResponse, Function1<? super String, Unit> result, boolean dec) {
        try {
            Intrinsics.d(this_handleResponse, "<this>");
            Intrinsics.d(this_handleResponse.r.b.b() + " code " + this_handleResponse.u, "message");
            String message;
            if (this_handleResponse.u == 200) {
                ResponseBody body = this_handleResponse.x;
                String text;
                if (body == null) {
                    text = "";
                } else {
                    long contentLength = body.a();
                    // A body longer than Integer.MAX_VALUE bytes cannot fit in one byte array.
                    if (contentLength > Integer.MAX_VALUE) {
                        throw new IOException(StringUtils.concat("Cannot buffer entire body for content length: ", contentLength));
                    }
                    BufferedSource source = body.b();
                    byte[] bytes;
                    try {
                        bytes = source.c2();
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } finally {
                            CloseableKt.a(source, thrown);
                        }
                    }
                    CloseableKt.a(source, null);
                    int length = bytes.length;
                    // A length of -1 is treated as unknown and skips this check; otherwise a
                    // stream that is shorter or longer than announced is rejected.
                    if (contentLength != -1L && contentLength != length) {
                        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
                    }
                    text = new String(bytes, Charsets.a);
                }
                if (text.length() > 0 && dec) {
                    // Base64, then a character substitution, then Base64 again
                    byte[] bSource = Base64.decode(text, 0);
                    Intrinsics.c(bSource, "decode(this, Base64.DEFAULT)");
                    String scrambled = new String(bSource, Charsets.a);
                    ArrayList<Character> scrambledChars = CountryFlags.scrambledChars;
                    ArrayList<Character> plainChars = CountryFlags.plainChars;
                    ArrayList mapped = new ArrayList<>();
                    char[] chars = scrambled.toCharArray();
                    Intrinsics.c(chars, "(this as java.lang.String).toCharArray()");
                    ArrayList added = new ArrayList<>(chars.length);
                    for (char ch : chars) {
                        // Characters map by position, so the two lists must stay aligned: a
                        // character at index 5 of scrambledChars becomes plainChars[5]. A
                        // character absent from scrambledChars gives index -1, and get throws to
                        // the caller.
                        Object plain = plainChars.get(scrambledChars.indexOf(ch));
                        Intrinsics.c(plain, "arr2[index]");
                        added.add(Boolean.valueOf(mapped.add(Character.valueOf(((Character) plain).charValue()))));
                    }
                    char[] replaced = new char[mapped.size()];
                    Iterator it = mapped.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        replaced[index] = (Character) it.next();
                        index++;
                    }
                    // The mapped characters must form valid Base64 again, or this second decode
                    // throws.
                    byte[] bSource2 = Base64.decode(new String(replaced), 0);
                    Intrinsics.c(bSource2, "decode(replace, Base64.DEFAULT)");
                    String decoded = new String(bSource2, Charsets.a);
                    Intrinsics.d(this_handleResponse.r.b.b() + " response " + decoded, "message");
                    result.invoke(decoded);
                    return;
                }
                message = Intrinsics.g(this_handleResponse.r.b.b(), " response is empty");
            } else {
                message = this_handleResponse.r.b.b() + " message " + this_handleResponse.t;
            }
            Intrinsics.d(message, "message");
            result.invoke("");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same default scheme as sendGet, except that bit 4 leaves requestBody null and there is no
     * URL block.
     */
    public static void sendPost$default(OkHttpClient client, String endPoint, String hostName, RequestBody requestBody, boolean decodeResponse, Function1 requestBlock, Function1 result, int i) {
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
        Intrinsics.d(hostName, "host");
        Intrinsics.d(requestBlock, "requestBlock");
        Intrinsics.d(result, "result");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.i("https");
        urlBuilder.f(hostName);
        AppPrefs prefs = AppPrefs.INSTANCE;
        urlBuilder.a("zeme", prefs.getCountry());
        urlBuilder.a("balicek", GApp.getApp().getPackageName());
        urlBuilder.a("verze", "1.0.1");
        urlBuilder.d(endPoint);
        HttpUrl url = urlBuilder.b();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.e(url);
        // With no body given, an empty one is supplied so the POST always carries a body.
        if (requestBody == null) {
            // empty body
            byte[] bytes = "".getBytes(Charsets.a);
            Intrinsics.c(bytes, "(this as java.lang.String).getBytes(charset)");
            int length = bytes.length;
            Util.c(bytes.length, 0, length);
            requestBody = new b0_2(bytes, null, length, 0);
        }
        requestBuilder.d("POST", requestBody);
        // Headers are set after the body, and requestBlock runs last so it can override either.
        requestBuilder.a("at", "");
        requestBuilder.a("zz", prefs.getToken());
        requestBlock.invoke(requestBuilder);
        Request request = requestBuilder.b();
        Intrinsics.c(request.b.h().toString(), "request.url.toUrl().toString()");
        Response response;
        try {
            Request callRequest = requestBuilder.b();
            Intrinsics.d(callRequest, "request");
            response = new RealCall(client, callRequest, false).d();
        } catch (Exception e) {
            // build a local failure response so the caller still gets a result
            Response.Builder errorBuilder = new Response.Builder();
            // Not 200, so handleResponse passes "" and this error text never reaches the caller.
            errorBuilder.c = 100;
            errorBuilder.g(request);
            errorBuilder.e(Intrinsics.g("Occur error ", e.getMessage()));
            String errorText = Intrinsics.g("Occur error ", e.getMessage());
            Intrinsics.d(errorText, "$this$toResponseBody");
            Charset charset = Charsets.a;
            Buffer buffer = new Buffer();
            Intrinsics.d(charset, "charset");
            buffer.s(errorText, 0, errorText.length(), charset);
            long size = buffer.s;
            errorBuilder.g = new e0_2(buffer, null, size);
            errorBuilder.f(Protocol.HTTP_2);
            response = errorBuilder.a();
        }
        handleResponse(response, result, decodeResponse);
    }

    /**
     * Bit 1 selects HttpClients.client and bit 2 a no-op block; the block only receives the
     * client, and nothing is returned.
     */
    public static void createClient$default(OkHttpClient defaultClient, Function1 client, int i) {
        if ((i & 1) != 0) {
            defaultClient = HttpClients.client;
        }
        if ((i & 2) != 0) {
            client = ClientBlock.instance;
        }
        Intrinsics.d(defaultClient, "client");
        client.invoke(defaultClient);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
