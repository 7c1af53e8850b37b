package app.network;

import app.dorneno.tracker.data.remote.model.HashRequestObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import m.q.b.i_2;
import m.v.e_2;

import n.c0;
import n.f0;
import n.g0;
import n.l0.h.f_2;
import n.w;
import n.x;

/**
 * Appends the hash object's fields to the JSON body of each request and sends it as POST.
 */
public final class RequestBodyInterceptor implements w {
    @Override
    public g0 a(w.a chain) {
        // Rejects a null chain.
        i_2.f(chain, "chain");
        f_2 realChain = (f_2) chain;
        c0 request = realChain.e;
        String json = new HashRequestObject().toJson();
        f0 body = request.d;
        // An empty or missing body, or one that fails to read, leaves this as an empty string.
        String str = "";
        try {
            o.f_2 buffer = new o.f_2();
            if (body != null) {
                body.d(buffer);
            }
            String text = buffer.U();
            i_2.b(text, "buffer.readUtf8()");
            str = text;
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder("#error - bodyToString : ");
            builder.append(e.getLocalizedMessage());
            // A read failure is only logged. The request still goes out with the merged content.
            r.a.a.b(builder.toString());
        }
        // Joins the original body with the hash object's JSON, so both must be JSON objects for
        // the result to be one object.
        StringBuilder merged = new StringBuilder(e_2.h(str, "}", ",", false, 4));
        merged.append(e_2.h(json, "{", "", false, 4));
        String content = merged.toString();
        x mediaType = x.c("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        // If the media type has no charset parameter, UTF-8 is appended and used for encoding.
        if (mediaType != null) {
            Charset parsedCharset = mediaType.a(null);
            if (parsedCharset == null) {
                mediaType = x.c(mediaType + "; charset=utf-8");
            } else {
                charset = parsedCharset;
            }
        }
        byte[] bytes = content.getBytes(charset);
        c0.a requestBuilder = new c0.a(request);
        // The method becomes POST whatever the original method was.
        requestBuilder.c("POST", f0.c(mediaType, bytes));
        // Proceeds with the same connection and stream objects taken from the original chain.
        g0 response = realChain.b(requestBuilder.a(), realChain.b, realChain.c);
        i_2.b(response, "chain.proceed(newRequest)");
        return response;
    }
}
