// Stand-in for RxEasyHttp's com.zhouyou.http.request.PostRequest: one POST, carried out by OkHttp,
// its reply's data parsed by Gson into the callback's type argument.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST with either a JSON body ({@link #upJson}) or multipart file parts ({@link #params}).
 * {@link #execute} sends it asynchronously; the reply {@code {"code":0,"msg":..,"data":..}} reaches
 * the callback on the main thread: onSuccess with data parsed into the callback's type argument, or
 * onError when the code is not 0, the request fails or the reply can't be read; onCompleted follows.
 */
public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final String url;
    private String json;
    private MultipartBody.Builder multipart;
    private ProgressResponseCallBack progress;
    private long uploadLength;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Adds the file as the multipart part {@code key} named {@code fileName}; the optional
     * listener hears when the upload has been sent.
     */
    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        if (multipart == null) {
            multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        String type = URLConnection.guessContentTypeFromName(fileName);
        multipart.addFormDataPart(key, fileName,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        uploadLength += file.length();
        progress = callBack;
        return this;
    }

    public <T> void execute(CallBack<T> callBack) {
        callBack.onStart();
        HttpUrl target = EasyHttp.getInstance().resolve(url);
        if (target == null) {
            fail(callBack, new ApiException(ApiException.NETWORK_ERROR, "无效的请求地址: " + url));
            return;
        }
        RequestBody body = json != null ? RequestBody.create(JSON, json)
                : multipart != null ? multipart.build() : new FormBody.Builder().build();
        Request request = new Request.Builder().url(target).post(body).build();
        EasyHttp.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(ApiException.NETWORK_ERROR, "网络连接失败: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        throw new ApiException(response.code(), "HTTP " + response.code());
                    }
                    JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
                    int code = reply.has("code") ? reply.get("code").getAsInt() : ApiException.PARSE_ERROR;
                    if (code != 0) {
                        JsonElement msg = reply.get("msg");
                        throw new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                    result = parse(reply.get("data"), dataType(callBack));
                } catch (ApiException e) {
                    fail(callBack, e);
                    return;
                } catch (Exception e) {
                    fail(callBack, new ApiException(ApiException.PARSE_ERROR, "数据解析错误: " + e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                onMain(() -> {
                    if (progress != null) {
                        progress.onResponseProgress(uploadLength, uploadLength, true);
                    }
                    try {
                        callBack.onSuccess(result);
                    } finally {
                        callBack.onCompleted();
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    /**
     * The type argument the callback's class gives to CallBack (through SimpleCallBack or any
     * other subclass); Object when none is given.
     */
    private static Type dataType(CallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null && c != CallBack.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) t;
                Type arg = p.getActualTypeArguments()[0];
                if (p.getRawType() instanceof Class && CallBack.class.isAssignableFrom((Class<?>) p.getRawType())
                        && !(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }

    private static void fail(CallBack<?> callBack, ApiException e) {
        onMain(() -> {
            try {
                callBack.onError(e);
            } finally {
                callBack.onCompleted();
            }
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
