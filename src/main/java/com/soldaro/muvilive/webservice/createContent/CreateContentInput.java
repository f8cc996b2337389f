/*
 * Holds the auth key and name that CreateContentAsync sends when it creates content.
 */
package com.soldaro.muvilive.webservice.createContent;

public class CreateContentInput {

    private String authKey;
    private String contentName;

    /**
     * The first argument is the auth key and the second the content name; swapping them sends the
     * name as the key.
     */
    public CreateContentInput(String authKey,String contentName){
        this.contentName = contentName;
        this.authKey = authKey;
    }

    public void setContentName(String contentName){
        this.contentName = contentName;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getContentName() {
        return contentName;
    }

}
