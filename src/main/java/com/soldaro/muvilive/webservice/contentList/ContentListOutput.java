/*
 * Gson model for the content listing reply, built by parse from JSON text. The list sits at data,
 * then contentList, then content_list, and getStreamList walks that path through getters that
 * create and store an empty object when a level is missing, so callers get an empty list instead
 * of null. Each ContentListDetails entry also holds status and liveStreamUuid, which have no
 * SerializedName, so Gson maps them by their field names, and setters can fill them after parsing.
 */
package com.soldaro.muvilive.webservice.contentList;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentListOutput {

    @SerializedName("code")
    private int code;
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;

    /**
     * When data is missing a new empty list is returned on each call and nothing is stored;
     * otherwise the stored list is returned, so changes to it are kept in this object.
     */
    public List<ContentListDetails> getStreamList() {
        if (data == null)
            return new ArrayList<>();
        else
            return getData().getContentList().getContentList();
    }

    /**
     * Calling this on a reply without data stores an empty Data, after which getStreamList takes
     * the else branch and returns a stored empty list.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Gson exceptions, such as a JSON syntax error or a type mismatch in a field, are caught here
     * and give null, the same result as no reply at all.
     */
    public static ContentListOutput parse(String jsonString) {
        if (jsonString == null || jsonString.isEmpty())
            return null;
        try {

            return new Gson().fromJson(jsonString, ContentListOutput.class);
        } catch (Exception ex) {
            return null;
        }
    }

    public class Data {
        @SerializedName("contentList")
        public ContentList contentList;

        /**
         * Creates and stores an empty ContentList when the reply has no contentList key.
         */
        public ContentList getContentList() {
            if (contentList == null)
                contentList = new ContentList();
            return contentList;
        }
    }

    private class ContentList {

        @SerializedName("page_info")
        private PageInfo pageInfo;
        @SerializedName("content_list")
        private List<ContentListDetails> contentList;

        /**
         * Unlike the list, the page info is not created when missing, so this returns null if the
         * reply has no page_info.
         */
        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ContentListDetails> getContentList() {
            if (contentList == null)
                contentList = new ArrayList<>();
            return contentList;
        }

    }

    public class PageInfo {

        @SerializedName("total_count")
        private int totalCount;


        /**
         * Gives 0 when page_info has no total_count, the int default.
         */
        public int getTotalCount() {
            return totalCount;
        }




    }

    public class ContentListDetails {


        @SerializedName("app_token")
        private String appToken;


        @SerializedName("product_key")
        private String productKey;


        @SerializedName("content_category_uuid")
        private String contentCategoryUuid;


        @SerializedName("content_name")
        private String contentName;


        @SerializedName("content_uuid")
        private String contentUuid;

        @SerializedName("content_parent_uuid")
        private String contentParentUuid;

        @SerializedName("content_desc")
        private String contentDesc;


        @SerializedName("content_asset_type")
        private int contentAssetType;


        @SerializedName("content_asset_uuid")
        private String contentAssetUuid;


        @SerializedName("video_details")
        private VideoDetails videoDetails;

        @SerializedName("content_level")
        private String contentLevel;

        /**
         * Defaults to false until setActiveStatus is called or the JSON has a "status" key for
         * this entry.
         */
        private boolean status;

        private String liveStreamUuid;


        public String getAppToken() {
            return appToken;
        }

        /**
         * Three results: null when video_details is missing, "" when video_details has no
         * hls_path, otherwise the path itself.
         */
        public String getHlsPath() {
            if (videoDetails == null) {
                return null;
            }
            if (videoDetails.hlsPath == null) {
                return "";
            }
            return videoDetails.hlsPath;
        }


        public String getProductKey() {
            return productKey;
        }

        public String getContentCategoryUuid() {
            return contentCategoryUuid;
        }

        public void setContentCategoryUuid(String contentCategoryUuid) {
            this.contentCategoryUuid = contentCategoryUuid;
        }

        public String getContentName() {
            return contentName;
        }

        public String getContentUuid() {
            return contentUuid;
        }

        public String getContentParentUuid() {
            return contentParentUuid;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public int getContentAssetType() {
            return contentAssetType;
        }

        public String getContentAssetUuid() {
            return contentAssetUuid;
        }

        public String getContentLevel() {
            return contentLevel;
        }

        public void setActiveStatus(boolean status) {
            this.status = status;
        }

        public boolean isStreamingActive() {
            return status;
        }

        public void setLiveStreamUuid(String uuid) {
            liveStreamUuid = uuid;
        }

        public String getLiveStreamUuid() {
            return liveStreamUuid;
        }

        private class VideoDetails {

            @SerializedName("hls_path")
            String hlsPath;

        }

        /**
         * True only for a non-empty path, so a missing video_details (null) and a missing hls_path
         * ("") both give false.
         */
        public boolean isValidPath() {
            return getHlsPath() != null && !getHlsPath().isEmpty();

        }
    }
}
