/*
 * Gson model for the reply to a create content request, built by the package-private parse that
 * CreateContentAsync calls. The reply's data object is mapped into a nested private class by
 * field, while callers read only the code and the message. Any JSON syntax or type error turns the
 * whole reply into null instead of a partial model.
 */
package com.soldaro.muvilive.webservice.createContent;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CreateContentOutputModel {

    @SerializedName("data")
    private Data data;
    @SerializedName("code")
    private  int code;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private  String message;

    /**
     * A missing message comes back as "", so callers can show or compare it without a null check.
     */
    public String getMessage() {
        return message==null?"":message;
    }

    /**
     * Gives 0 when the reply has no code key, the int default.
     */
    public int getCode() {
        return code;
    }

    /**
     * Each field takes the key of the same name from the reply's data object; Gson fills them by
     * reflection, with no setters needed.
     */
    private static class Data{
        @SerializedName("content_uuid")
        private String contentUuid;
        @SerializedName("content_parent_uuid")
        private String contentParentUuid;
        @SerializedName("content_category_uuid")
        private String contentCategoryUuid;
        @SerializedName("content_name")
        private String contentName;
        @SerializedName("content_permalink")
        private String contentPermalink;
        @SerializedName("content_desc")
        private String contentDesc;
        @SerializedName("content_search_tag")
        private String contentSearchTag;
        @SerializedName("content_accessibility")
        private String contentAccessibility;
        @SerializedName("content_poster_uuid")
        private String  contentPosterUuid;
        @SerializedName("content_app_poster_uuid")
        private String contentAppPosterUuid;
        @SerializedName("content_banner_uuid")
        private String contentBannerUuid;
        @SerializedName("content_trailer_uuid")
        private String contentTrailerUuid;
        @SerializedName("content_template_uuid")
        private String contentTemplateUuid;
        @SerializedName("content_level")
        private String contentLevel;
        /**
         * This and is_encoded are ints, so a non-numeric value such as "yes" makes Gson throw, and
         * parse then returns null for the whole reply.
         */
        @SerializedName("content_asset_type")
        private int contentAssetType;
        @SerializedName("content_asset_uuid")
        private String contentAssetUuid;
        @SerializedName("is_encoded")
        private int isEncoded;
        @SerializedName("content_season")
        private String contentSeason;
        @SerializedName("content_episode")
        private String contentEpisode;
        @SerializedName("content_created_date")
        private String contentCreatedDate;
        @SerializedName("content_updated_date")
        private String contentUpdatedDate;
        @SerializedName("content_created_by")
        private String contentCreatedBy;
        @SerializedName("content_updated_by")
        private String contentUpdatedBy;

    }

    /**
     * Returns null for null or empty input and for malformed JSON, like the other parsers. The
     * full response is logged at debug level under the tag "APIResponse" before parsing.
     */
    static CreateContentOutputModel parse(String result){
        if(result==null || result.isEmpty()){
            return null;
        }
        Log.d("APIResponse",result);
        try {
            return new Gson().fromJson(result,CreateContentOutputModel.class);
        } catch (Exception e) {
            return null;
        }
    }

}
