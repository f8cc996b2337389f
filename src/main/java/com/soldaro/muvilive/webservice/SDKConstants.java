/*
 * Shared constants for the webservice layer: request error codes with their message strings, query
 * markers and a config query template, base names for query-format assets, and int codes for play
 * origin, media, content and device types, payment kinds and device-limit results. Every member is
 * a compile-time constant or a plain enum. Constant values are inlined into the classes that use
 * them, so changing one means recompiling those classes.
 */
package com.soldaro.muvilive.webservice;

public class SDKConstants {
    /**
     * Request error codes. Each ERROR_MESSAGE_ constant below ends in the code it goes with, so
     * ERROR_MESSAGE_104 matches 104.
     */
    public static final int ERROR_CODE_SOMETHING_WRONG = 533;
    public static final int ERROR_CODE_NO_APP_TOKEN = 100;
    public static final int ERROR_CODE_NO_PRODUCT_KEY = 101;
    public static final int ERROR_CODE_INVALID_METHOD = 103;
    public static final int ERROR_CODE_INVALID_PARAMS = 104;
    public static final int ERROR_CODE_INVALID_TOKEN = 105;
    public static final String ERROR_MESSAGE_100 = "App token is required.";
    public static final String ERROR_MESSAGE_101 = "Product key is required.";
    public static final String ERROR_MESSAGE_103 = "Invalid method.";
    public static final String ERROR_MESSAGE_104 = "Invalid requested parameters.";
    public static final String ERROR_MESSAGE_105 = "Invalid token.";
    public static final String ERROR_MESSAGE_533 = "Something went wrong!!.";
    /**
     * The text is the same as ERROR_MESSAGE_533, but it goes with DEFAULT_ERROR_CODE, so the two
     * cases differ only by their codes.
     */
    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong!!.";
    public static final int DEFAULT_ERROR_CODE = 321;

    public static final String DEFAULT_COUNTRY_US = "US";
    public static final String DEFAULT_COUNTRY_IN = "IN";

    public static final String DEFAULT_LANG_CODE_EN = "en";

    /**
     * Colon-prefixed markers. CONFIG_QUERY_STRING places the app token, product key and store key
     * markers verbatim inside quoted argument values, so that text keeps these markers until they
     * are replaced.
     */
    public static final String QUERY_APP_TOKEN = ":app_token";
    public static final String QUERY_PRODUCT_KEY = ":product_key";
    public static final String QUERY_USER_UUID = ":me";
    public static final String QUERY_STORE_KEY = ":store_key";


    /**
     * Asset base names carry no .txt suffix, because Util's asset readers add ".txt" to the opFile
     * name they are given.
     */
    public static final String getAppForm_FileName = "getappform";
    /**
     * Selects each section's code, its groups' codes and each group's nodes as node_code and
     * node_value. It uses real newline and quote characters, unlike the backslash-escaped ones
     * Util.getQuery emits.
     */
    public static final String CONFIG_QUERY_STRING = "{\n" +
            "sections{\n" +
            "code,\n" +
            "groups{\n" +
            "code,\n" +
            "nodes(app_token:\"" + QUERY_APP_TOKEN + "\",product_key:\"" + QUERY_PRODUCT_KEY + "\",store_key:\"" + QUERY_STORE_KEY + "\")\n" +
            "{\n" +
            "node_code,\n" +
            "node_value\n" +
            "}\n" +
            "}\n" +
            "}\n" +
            "}";
    public static final String getAllConfig_FileName = "getAllconfig";

    public static final String GetMediaDetails_FileName = "getMediaDetails";
    public static final int NO_USER_ID = 108;

    public static final String GetBannerList_FileName = "getBannerList";
    public static final String GetCategories_FileName = "categoryList";
    public static final String CategoryContentList_FileName = "contentCategoryList";
    public static final String ContentList_FileName = "contentList";
    public static final String GetFavorites_FileName = "getFavorites";
    public static final String GetSearchData_FileName = "getSearchData";
    public static final String FeaturedContent_FileName = "getFeatureContents";
    /**
     * It has the same value as FeaturedContent_FileName, so both names lead to the one
     * getFeatureContents asset.
     */
    public static final String FeaturedContentDetails_FileName = "getFeatureContents";
    public static final String GetTrailerDetails_FileName = "getTrailerDetails";
    public static final String LiveStreamDetails_FileName = "liveStreamDetails";
    public static final String GetRelatedContent_FileName = "relatedContentList";
    public static final String CheckGeoBlock_FileName = "checkGeoBlock";

    public static final String GetUserDetails_FileName = "getUserDetails";
    public static final String GetMediaPlayedHistory_FileName = "getMediaPlayedHistory";
    public static final String cancellationReasons_Reasons_FileName = "cancellationReasons";
    public static final String GetDevices_FileName = "deviceList";
    public static final String getAppMenu_FileName = "getAppMenu";
    public static final String getFooterMenu_FileName = "getFooterMenu";
    public static final String IsSubscription_Enabled_FileName = "isSubscriptionEnabled";
    public static final String isContentAuthorized_FileName = "isContentAuthorized";
    public static final String CastList_FileName = "castList";
    public static final String getStaticPagedetails_FileName = "getStaticPagedetails";
    public static final String getUnreadNotification_FileName = "getUnreadNotification";
    public static final String card_list_FileName = "cards";

    public static final String getNotificationLists_FileName = "getNotificationLists";
    public static final String getLanguageList_FileName = "getLanguageList";
    public static final String levelConfig_FileName = "levelConfig";

    public static final String subscriptionPlans_FileName = "subscriptionPlans";
    public static final String getMonetizationDetails_FileName = "getMonetizationDetails";

    public static final String TRANSACTION_STATUS_CANCEL = "cancel";

    /**
     * These small int codes start at 1, so 0 matches none of them.
     */
    public static final int PLAYED_FROM_FRONT_END = 1;
    public static final int PLAYED_FROM_EMBED = 2;
    public static final int PLAYED_FROM_PREVIEW = 3;


    public static final int MEDIA_TYPE_AUDIO = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;


    public static final int CONTENT_TYPE_VIDEO = 1;
    public static final int CONTENT_TYPE_TRAILER = 2;


    /**
     * The device codes are not contiguous: 4 to 6 and 10 to 12 are undefined here, so lookups must
     * not assume a dense range.
     */
    public static final int DEVICE_TYPE_WEB = 1;
    public static final int DEVICE_TYPE_ANDROID = 2;
    public static final int DEVICE_TYPE_IOS = 3;
    public static final int DEVICE_TYPE_APPLE_TV = 7;
    public static final int DEVICE_TYPE_ANDROID_TV = 8;
    public static final int DEVICE_TYPE_FIRE_TV = 9;
    public static final int DEVICE_TYPE_CHROME_CAST_ANDROID = 13;
    public static final int DEVICE_TYPE_CHROME_CAST_IOS = 14;
    public static final int DEVICE_TYPE_CHROME_CAST_WEB = 15;



    /**
     * The numbering runs opposite to declaration order: one-time is 1 and subscription is 2.
     */
    public static final int SUBCRIPTION_PAYMENT = 2;
    public static final int ONE_TIME_PAYMENT = 1;


    public static final int REQUESTED_DEVICE_NOT_FOUND = 1101;
    public static final int DEVICE_RESTRICTION_NOT_ENABLED = 1102;
    public static final int EXCEEDED_NUMBER_OF_DEVICES = 1103;


    public static final String myPlans_FileName = "myPlans";
    public static final String paymentHistory_FileName = "paymentHistory";

    /**
     * Paging defaults are an offset of 1, not 0, and a limit of 50.
     */
    public static final int DEFAULT_OFFSET = 1;
    public static final int DEFAULT_LIMIT = 50;


    /**
     * Declaration order sets ordinal(): START 0, HALF_PLAY 1, COMPLETED 2. Reordering the
     * constants changes ordinal() and compareTo results.
     */
    public enum WATCH_STATUS {
        START,
        HALF_PLAY,
        COMPLETED
    }

    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";

}
