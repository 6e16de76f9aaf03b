package com.ralderix.oapi.service.conversation.v1.model;

/**
 * Reply of files().uploadfile: the file_token, read with getFileToken().
 */
public class FilesData extends UploadTranscriptRecordData {
}
