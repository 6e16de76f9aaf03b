/*
 * Submits an audio conversation to the solution API. The request is checked for required fields
 * and time formats. If it has only a local path, the file is uploaded first and the returned token
 * becomes its fileId. The request is then posted as JSON, and the code and msg of the reply are
 * returned as an EmptyResp.
 */
package com.ralderix.oapi.service.solution.v1.conversation.resource;

import cn.hutool.http.Method;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.core.Formdata;
import com.ralderix.oapi.core.HttpApiRequest;
import com.ralderix.oapi.core.HttpApiResponse;
import com.ralderix.oapi.core.HttpUtils;
import com.ralderix.oapi.core.enums.ContentType;
import com.ralderix.oapi.core.response.CommonResp;
import com.ralderix.oapi.core.response.EmptyResp;
import com.ralderix.oapi.service.Client;
import com.ralderix.oapi.service.conversation.v1.model.FilesData;
import com.ralderix.oapi.service.solution.v1.conversation.model.AudioConversionReq;
import com.ralderix.utils.FileMD5Generator;
import com.ralderix.utils.TimeFormatTestify;

import java.io.File;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class AudioConversation {

	public static final String entityCommonPrePath = "/openapi/solution/v1";
	
	 /**
     * Config
     */
	private Config config;
	
	
	/**
	 * Changes the request in place when it uploads a file. Throws a plain Exception when a
	 * required field is missing.
	 */
	public EmptyResp con(AudioConversionReq conversationRequest,String... appAccessToken) throws Exception {
		
		//here do requestparams testify
		if(conversationRequest.getOriginConvId()==null||conversationRequest.getBeginTime()==null||conversationRequest.getName()==null||conversationRequest.getOriginUserId()==null||(conversationRequest.getFileId()==null&&conversationRequest.getFileUrl()==null&&conversationRequest.getFilePath()==null)) {
			// Required fields are originConvId, beginTime, name and originUserId, plus at least
			// one of fileId, fileUrl or filePath. Empty strings pass this null check.
			throw new Exception("require necessary requestdata!!!");
		}
		
		
		
		TimeFormatTestify.timeFormatTestify(conversationRequest.getBeginTime());
		// endTime is optional, so a null or empty value skips the format check that beginTime
		// always gets.
		if(conversationRequest.getEndTime()!=null&&conversationRequest.getEndTime().length()!=0) {
			TimeFormatTestify.timeFormatTestify(conversationRequest.getEndTime());
		}
		
		
	    // Only a bare filePath triggers the upload. If fileId or fileUrl is set, the path is
	    // ignored here.
	    if(conversationRequest.getFileId()==null&&conversationRequest.getFileUrl()==null) {
	    	
	        // here if fileid null and fileurl null, will upload filefirst
	    	String token = appAccessToken.length > 0 ? appAccessToken[0] : config.getAppAccessToken();
			// The upload uses the appAccessToken passed in, else the config token.
			Client client = Client.builder(token)
	                .openBaseUrl(config.getBaseUrl())
	                .contentType(ContentType.MUTIPART_FORMDATA)
	                .build();
	    	
	    	String filepath = conversationRequest.getFilePath();
	        Formdata formdata = new Formdata();
	        // uniq_token comes from FileMD5Generator applied to the path, and url is sent empty
	        // because the file itself is attached.
	        formdata.addField("uniq_token",FileMD5Generator.generateMD5ByPath(filepath));
	        formdata.addField("url","");
	        formdata.addField("file",new File(filepath));
			 
			CommonResp<FilesData> filesResp = client.conversation().v1().files().uploadfile(formdata,token);
			
			// Stores the upload's file token as fileId so the JSON body below refers to the
			// uploaded file.
			conversationRequest.setFileId(filesResp.getData().getFileToken());
			
	    }
		
		
		//here begin transform conv data to raw mode
	    HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath+"/conversations/audio");
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(conversationRequest));
        
        //here req api util method
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        
        // Only code and msg are read from the reply. A non-zero code is returned to the caller
        // rather than thrown.
        EmptyResp emptyResp=new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
        
        System.out.println(emptyResp);
        return emptyResp;
		
	}
	
	

}
