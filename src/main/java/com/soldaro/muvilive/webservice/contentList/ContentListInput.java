/*
 * Holds the values for one content listing request, each set to a default that ContentListAsync
 * reads through the getters and puts into its query under the same keys as the SerializedName
 * annotations.
 */
package com.soldaro.muvilive.webservice.contentList;

import com.google.gson.annotations.SerializedName;
import com.soldaro.muvilive.webservice.SDKConstants;

/**
 * Content Listing input
 *
 */
public class ContentListInput {



    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
      /**
       * The page size starts at SDKConstants.DEFAULT_LIMIT and the page at DEFAULT_OFFSET until a
       * setter changes them.
       */
      @SerializedName("per_page")
    private int limit = SDKConstants.DEFAULT_LIMIT;
    @SerializedName("page")
    private int offset = SDKConstants.DEFAULT_OFFSET;
    /**
     * The asset type has no setter, so it is always "4", the same value CreateContentAsync sends
     * when it creates content.
     */
    private String contentAssetTYPE = "4";


    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }


    /**
     * ContentListAsync does not put the store key into its query map.
     */
    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }


    public int getLimit() {
        return limit;
    }

    public String getContentAssetType(){
        return contentAssetTYPE;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

}
