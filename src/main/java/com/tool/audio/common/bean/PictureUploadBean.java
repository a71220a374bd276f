package com.tool.audio.common.bean;

/**
 * Reply of a file upload: the file's address on the server.
 */
public class PictureUploadBean {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
