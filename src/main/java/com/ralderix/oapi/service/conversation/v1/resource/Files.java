/*
 * Uploads a file form to the conversation files endpoint and returns the parsed envelope, whose
 * data carries the file token used when creating a conversation. uploadfile builds a POST request
 * that holds the Formdata instead of a JSON body. It sends the request through HttpUtils with the
 * held config, then reparses the raw body into CommonResp<FilesData>.
 */
package com.ralderix.oapi.service.conversation.v1.resource;

import cn.hutool.http.Method;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.core.Formdata;
import com.ralderix.oapi.core.HttpApiRequest;
import com.ralderix.oapi.core.HttpApiResponse;
import com.ralderix.oapi.core.HttpUtils;
import com.ralderix.oapi.core.response.CommonResp;
import com.ralderix.oapi.service.conversation.v1.model.FilesData;

public class Files {

    private final Config config;

    /**
     * The form is sent as multipart only when the config's content type is multipart/form-data.
     */
    public Files(Config config) {
        this.config = config;
    }

    /**
     * Upload posts to this base path with nothing appended.
     */
    public static final String entityCommonPrePath = "/openapi/conversation/v1/files";

    /**
     * 上传文件
     *
     * @param formdata       文件表单: uniq_token, url, file
     * @param appAccessToken 访问令牌
     * @return 文件token
     * @throws Exception 异常
     */
    public CommonResp<FilesData> uploadfile(Formdata formdata, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath);
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setFormdata(formdata);
        // The varargs tokens are forwarded exactly as given and may be empty.
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        // The body is parsed to a JSONObject and written back to a string before the typed parse.
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The anonymous TypeReference subclass keeps the generic FilesData type, so data is bound
        // to the model and not left as a JSONObject.
        CommonResp<FilesData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<FilesData>>() {
        });
        return resp;
    }
}
