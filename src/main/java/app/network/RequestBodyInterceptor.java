/*
 * OkHttp interceptor that rewrites every outgoing request by reading its body as UTF-8 text,
 * splicing in the JSON of a new HashRequestObject, and sending the merged text as a JSON POST. A
 * body that cannot be read is logged and treated as empty, so the request still goes out carrying
 * only the hash fields.
 */
package app.network;

import app.dorneno.tracker.data.remote.model.HashRequestObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

/**
 * Appends the hash object's fields to the JSON body of each request and sends it as POST.
 */
public final class RequestBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // A new hash object is serialized on each interception, before the body is read.
        String json = new HashRequestObject().toJson();
        RequestBody body = request.body();
        String bodyText = "";
        try {
            Buffer buffer = new Buffer();
            // A request without a body leaves the buffer empty, so bodyText stays an empty string.
            if (body != null) {
                body.writeTo(buffer);
            }
            String text = buffer.readUtf8();
            Intrinsics.checkNotNullExpressionValue(text, "buffer.readUtf8()");
            bodyText = text;
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder("#error - bodyToString : ");
            builder.append(e.getLocalizedMessage());
            Timber.d(builder.toString());
        }
        // Joins the original body with the hash object's JSON: only the body's closing brace becomes
        // a comma, and an empty body gives the hash object alone.
        int end = bodyText.lastIndexOf('}');
        // Example: body {"a":1} becomes the prefix {"a":1, and hash JSON {"h":2} loses its brace
        // to become "h":2}, giving {"a":1,"h":2}. With no closing brace lastIndexOf is -1 and the
        // prefix is just "{".
        StringBuilder merged = new StringBuilder(end < 0 ? "{" : bodyText.substring(0, end) + ",");
        merged.append(json.replace("{", ""));
        String content = merged.toString();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        // The constant type already names utf-8, so charset stays UTF-8; a charset is appended
        // only when the parsed type lacks one.
        if (mediaType != null) {
            Charset parsedCharset = mediaType.charset(null);
            if (parsedCharset == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = parsedCharset;
            }
        }
        byte[] bytes = content.getBytes(charset);
        Request.Builder requestBuilder = request.newBuilder();
        // newBuilder keeps the URL and headers, and only the method and body are replaced before
        // the rebuilt request goes on down the chain.
        requestBuilder.method("POST", RequestBody.create(mediaType, bytes));
        Response response = chain.proceed(requestBuilder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(newRequest)");
        return response;
    }
}
