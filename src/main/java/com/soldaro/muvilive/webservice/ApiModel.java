package com.soldaro.muvilive.webservice;

import com.google.gson.Gson;

/**
 * <p>
 * ApiModel base class for the API output.
 * Parses the response of the web service.
 * </p>
 */
public class ApiModel {
    protected ApiModel getParseData(String response) {
        // A null or empty response yields null instead of a parse error, so callers must check for
        // null.
        if (response == null || response.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(response, getClass());
    }
}
