/*
 * Builds OkHttp requests from a URL, a method code and a body-type code, sends them asynchronously
 * and hands the outcome to callbacks on the main thread. baseRequest does the work for JSON or
 * form bodies and returns the raw response string; request and requestNotoken wrap it and parse
 * that string into an HttpResponseModel. requestFiles sends a multipart upload whose file parts
 * report percent progress through ProgressRequestBody and UploadProgress. The getURL helpers join
 * HttpConfig's server address and module segment with a relative path. Each call builds its own
 * OkHttpClient, and only status 200 counts as success.
 */
package com.bratevo.app.common.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.http.block.HttpBaseResponseBlock;
import com.bratevo.app.common.http.block.HttpProgressBackBlock;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.common.utils.StringUtils;
import com.lanvalio.library.utils.XYLOG;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class BaseHttpAction {
    /**
     * 将List<String> 转换为String
     * @param list ：要转换的数组
     * @param split ：分割符号
     */
    public static String listToString(List<String> list, char split) {
        // Each element is followed by the separator, and the last one is then cut off; e.g.
        // ["a","b"] with ',' builds "a,b," and returns "a,b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(split);
        }
        String str = sb.toString();
        // Trimming only when the string is non-empty keeps an empty list from calling substring(0,
        // -1); a list holding one empty string builds "," and returns "".
        if (!StringUtils.isNullOrEmpty(str)) {
            str = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return str;
    }
    public static String getURL(String url){
        // Joins the environment address and the path with one slash, with no module segment.
        String baseURL = HttpConfig.sharedConfig().serverAddress()+"/"+url;
        XYLOG.D(baseURL);
        return baseURL;
    }

    public static String getURL(int modular,String url) {
        HttpConfig config = HttpConfig.sharedConfig();
        // e.g. with APP_TYPE_TEST, module Framework and url "x", this gives DEF_TEST_URI +
        // "/framework-test/x".
        String baseURL = config.serverAddress()+"/"+config.serverModular(modular)+"/"+url;
        XYLOG.D(baseURL);
        return baseURL;
    }

    public static String getV1URL(int modular,String url){
        HttpConfig config = HttpConfig.sharedConfig();
        // Same as getURL with a module, but with "v1/" inserted before the path.
        String baseURL = config.serverAddress()+"/"+config.serverModular(modular)+"/v1/"+url;
        XYLOG.D(baseURL);
        return baseURL;
    }

    /**
     *  不用Token
     */
    public static void requestNotoken(String url, int method, int bodyType,
                                  final HashMap<String,Object> params,
                                  final HashMap<String,String> headers,
                                  final Boolean isRefresh,
                                  final HttpResponseBlock responseListener){
        baseRequest(url, method, bodyType, params, null, isRefresh, new HttpBaseResponseBlock() {
            @Override
            public void onResponse(String data, String msg) {
                // A non-null body string is parsed into HttpResponseModel; a null model from the
                // parser is still passed on, with the parse-failure text instead of the success
                // text.
                if(null != data){
                    HttpResponseModel responseModel = DataVOUtils.buildObject(data, HttpResponseModel.class);
                    responseListener.onResponse(responseModel, null != responseModel ? "网络加载成功" : "数据加载异常");
                }else{
                    responseListener.onResponse(null," 网络加载失败");
                }
            }
        });
    }

    /** 带请求头请求 */
    public static void request(String url, int method, int bodyType,
                               final Object params,
                               final HashMap<String,String> headers,
                               final Boolean isRefresh,
                               final HttpResponseBlock responseListener){
        // A null headers argument becomes an empty map here, so baseRequest always receives a map.
        HashMap<String,String> network_headers = new HashMap<>();

        // HTTP 请求头配置
        if (null != headers){
            network_headers.putAll(headers);
        }
        baseRequest(url, method, bodyType, params, network_headers, isRefresh, new HttpBaseResponseBlock() {
            @Override
            public void onResponse(String data, final String msg) {
                if(null != data){
                    HttpResponseModel responseModel = DataVOUtils.buildObject(data, HttpResponseModel.class);
                    if (null != responseModel){
                        // On success the listener receives the server's own message from the model
                        // rather than a fixed text.
                        responseListener.onResponse(responseModel,responseModel.getMessage());
                    }else{
                        responseListener.onResponse(null,"数据加载异常");
                    }
                }else{
                    // A null body forwards baseRequest's text: the exception string, the
                    // login-expired text or the status-code text.
                    responseListener.onResponse(null,msg);
                }
            }
        });
    }

    public static void baseRequest(String url, int method, int bodyType,
                               final Object params,
                               final HashMap<String,String> headers,
                               final Boolean isRefresh,
                               final HttpBaseResponseBlock responseListener){
        // A new client is built for each call, with a 15 s connect timeout and 30 s write and read
        // timeouts; nothing is shared between requests.
        OkHttpClient okHttpClient;
        Request request = null;
        Request.Builder builder = null;
        RequestBody body = null;
        XYLOG.D("✅✅URL："+url);
        // 配置okhttp
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)      // 上传超时时间
                .readTimeout(30,TimeUnit.SECONDS)       // 下载超时时间
                .build();

        // 拼接Body参数
        if (bodyType == HttpParametersType.JSON) {
            /** JSON格式参数请求 */
            String json = DataVOUtils.jsonValue(params);
            // 构建 RequestBody
            if (json != null) {
                // When jsonValue yields null, body stays null; OkHttp's builder accepts that for
                // GET and DELETE but rejects it for POST, PUT and PATCH.
                body = FormBody.create(
                        MediaType.parse("application/json; charset=utf-8"), json);
            }

        }else if (bodyType == HttpParametersType.From){
            /** FormData格式参数请求 */
            String valueString = "";
            if (null != params){
                // Only Map params are encoded; any other object leaves the form string empty.
                if (params instanceof HashMap || params instanceof Map){
                    Map<String, Object> map = (Map<String, Object>) params;
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // A List value repeats its key for each element, e.g. {"id":[1,2]} becomes
                        // "id=1&id=2"; keys and values are percent-encoded with Uri.encode and
                        // joined by "&", with none leading.
                        if (value instanceof List){
                            List list = (List)value;
                            for (Object item : list) {
                                if(valueString.length() == 0) {
                                    valueString= Uri.encode(key) + "=" + Uri.encode(String.valueOf(item));
                                } else {
                                    valueString = valueString + "&" + Uri.encode(key) + "=" + Uri.encode(String.valueOf(item));
                                }
                            }
                        }else {
                            if(valueString.length() == 0) {
                                valueString= Uri.encode(key) + "=" + Uri.encode(String.valueOf(value));
                            } else {
                                valueString = valueString + "&" + Uri.encode(key) + "=" + Uri.encode(String.valueOf(value));
                            }
                        }
                    }
                }
            }
            // The form body is created even for GET and DELETE; GET ignores it below, while DELETE
            // sends it as well as the query string.
            body = FormBody.create(
                    MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                    valueString);
            // 拼接GET/DELETE请求的参数
            if ((method == HttpMethod.GET || method == HttpMethod.DELETE) && null != valueString && valueString.length() > 0) {
                // For GET and DELETE the same encoded pairs are also appended to the URL, e.g.
                // url?id=1&id=2.
                url = url+"?"+valueString;
            }
        }
        // GET sends no body; the other four methods attach whatever body was built, which is null
        // for body types other than JSON and form.
        if (method == HttpMethod.POST){
            /** POST请求 */
            builder = new Request.Builder().url(url).post(body);
        }else if (method == HttpMethod.PUT){
            /** PUT请求 */
            builder = new Request.Builder().url(url).put(body);
        }else if (method == HttpMethod.PATCH){
            builder = new Request.Builder().url(url).patch(body);
        }else if (method == HttpMethod.DELETE){
            /** DELETE请求 */
            builder = new Request.Builder().url(url).delete(body);
        }else if (method == HttpMethod.GET){
            /** GET请求 */
            builder = new Request.Builder().url(url).get();
            XYLOG.D("✅✅<GET>URL："+url);
        }
        // Add headers 请求头
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        // request创建
        request = builder.build();
        // 创建handler，从子线程切换到UI线程
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        XYLOG.D("开始时间："+ new Date());
        // OkHttp runs these callbacks on its own worker thread, so every result is posted to the
        // main-thread handler before the listener runs, letting listeners touch views.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                XYLOG.E("连接失败");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onResponse(null,e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the worker thread, because string() does network I/O
                // that must not run on the main thread, and a body can be consumed only once.
                final String responseString = response.body().string();
                XYLOG.D("结束时间："+new Date());
                XYLOG.D(responseString);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        int code = response.code();
                        // Only exactly 200 counts as success; e.g. 201 or 204 goes to the last
                        // branch as "请求失败:201" or "请求失败:204", and the body is dropped.
                        if (code == 200){
                            if (null != responseListener) {
                                responseListener.onResponse(responseString,"请求成功");
                            }else{
                                responseListener.onResponse(null,"请求失败");
                            }
                        }else if (code == 401){
                            // 401 gets its own login-expired text so callers can tell it from
                            // other failures; the raw body is dropped.
                            XYLOG.E("用户登录过期，请重新登录");
                            responseListener.onResponse(null, "用户登录过期，请重新登录");
                        }else{
                            responseListener.onResponse(null, "请求失败:" + code);
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传文件
     * @param url          ：地址
     * @param files        ：上传文件数组
     * @param formParams        ：Form-Data所提交的数据
     * @param headers      : HTTP 请求头
     * @param responseListener ：返回
     */
    public static void requestFiles(final String url,final List<File> files,final HashMap<String,Object> formParams,final HashMap<String,String> headers,
            final HttpProgressBackBlock progressBackBlock, final HttpBaseResponseBlock responseListener){
        // Longer limits than baseRequest: 30 s connect, 60 s write and read.
        OkHttpClient okHttpClient;
        Request request = null;
        Request.Builder builder = null;
        MultipartBody body = null;
        XYLOG.D("✅✅URL："+url);
        // 配置okhttp
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS)          // 上传超时时间
                .readTimeout(60,TimeUnit.SECONDS)           // 下载超时时间
                .build();


        // 构造request body
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();

        if (formParams != null){
            // 拼接 Form-Data 参数
            for (Map.Entry<String, Object> param : formParams.entrySet()) {
                // Each form value is sent as its toString text, so every value must be non-null.
                requestBodyBuilder.addFormDataPart(param.getKey(), param.getValue().toString());
            }
        }

        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // One listener is shared by all file parts, so with several files the reported percentage
        // restarts from 0 for each file. It is invoked on the thread writing the body, hence the
        // post to the main handler.
        UploadProgress uploadProgress = new UploadProgress() {
            @Override
            public void progress(final int progress) {
                XYLOG.D(progress);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBackBlock.onProgress(progress);
                    }
                });
            }
        };


        // POST 请求
        if (files != null && files.size() > 0){
            // 构造封装 progress 数据的 request body，每个文件一个 upfile 部分
            for (File file : files) {
                // Each file becomes its own "upfile" part carrying its file name, typed
                // application/octet-stream and wrapped so it reports progress while written.
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, MediaType.parse("application/octet-stream"), uploadProgress);
                requestBodyBuilder.addFormDataPart("upfile", file.getName(), progressRequestBody);
            }
            // 构造 request body
            body = requestBodyBuilder.setType(MultipartBody.FORM).build();
            builder = new Request.Builder().url(url).post(body).addHeader("Content-Type","multipart/form-data");
        }else{
            // With no files the upload carries only form fields; OkHttp's build throws
            // IllegalStateException when there are no parts at all, so formParams must then be
            // non-empty.
            body = requestBodyBuilder.setType(MultipartBody.FORM).build();
            builder = new Request.Builder().url(url).post(body);
        }

        HashMap<String,String> network_headers = new HashMap<>();

        // HTTP 请求头配置
        if (null != headers){
            network_headers.putAll(headers);
        }

        // Add headers 添加请求头部
        for (Map.Entry<String, String> header : network_headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }

        // request创建
        request = builder.build();

        // Result handling matches baseRequest: failures pass the exception text, and only status
        // 200 delivers the raw body.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                XYLOG.E("连接失败");

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onResponse(null,e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseString = response.body().string();

                XYLOG.D(responseString);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        int code = response.code();
                        if (code == 200){
                            if (null != responseListener) {
                                responseListener.onResponse(responseString,"请求成功");
                            }else{
                                responseListener.onResponse(null,"请求失败");
                            }
                        }else if (code == 401){
                            XYLOG.E("用户登录过期，请重新登录");
                            responseListener.onResponse(null, "用户登录过期，请重新登录");
                        }else{
                            responseListener.onResponse(null, "请求失败:" + code);
                        }
                    }
                });
            }
        });
    }


    /**
     * Streams a file as a request body while reporting to an UploadProgress what share of it has
     * been written, as a percentage.
     */
    static class ProgressRequestBody extends RequestBody {

        private File mFile;
        private MediaType mMediaType;
        private UploadProgress mUploadProgress;

        public ProgressRequestBody(File file, MediaType mediaType, UploadProgress uploadProgress) {
            mFile = file;
            mMediaType = mediaType;
            mUploadProgress = uploadProgress;
        }

        @Override
        public long contentLength() throws IOException {
            // A known length lets the multipart body compute its total size instead of sending an
            // unknown length.
            return mFile.length();
        }

        @Override
        public MediaType contentType() {
            return mMediaType;
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            // 回调上传接口
            long totalLength = contentLength();

            // The file is opened each time the body is written, so it must exist and be readable
            // when OkHttp sends it; an IOException here reaches the call's onFailure.
            Source source = Okio.source(mFile);
            long readLength = 0 ;
            long len = 0 ;
            Buffer buffer = new Buffer();
            try {
                // Reads up to 8192 bytes at a time; an empty file returns -1 at once, so the
                // percentage division never runs with a zero length.
                while ((len = source.read(buffer,2048 * 4)) != - 1) {
                    // 输出上传进度
                    int total = (int) (100 * readLength / totalLength);
                    // The percentage uses the bytes written before this chunk; e.g. a 20000-byte
                    // file read in full 8192-byte chunks reports 0, 40 and 81.
                    bufferedSink.write(buffer,len);
                    mUploadProgress.progress(total);
                    readLength += len ;
                }
            } finally {
                source.close();
            }
        }

    }

    /**
     * Receives integer percentages from ProgressRequestBody on the thread writing the upload.
     */
    interface UploadProgress {
        void progress(int progress);
    }
}
