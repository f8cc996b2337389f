/*
 * Builds GraphQL-style request text from an argument map plus a field-selection template read from
 * the app's assets, and supplies a shared Gson set up for String nulls. getQuery and
 * getAppFormQuery render the arguments as key:value pairs, then call getNewOutputFormat, which
 * loads opFile + ".txt" and flattens it to one comma-separated line. getQuery also wraps the
 * result in a JSON body with a query field. A missing template silently gives an empty selection,
 * and isValidAsset reports whether one exists. getGSON builds one Gson lazily and keeps it in a
 * static field.
 */
package com.soldaro.muvilive.webservice;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class Util {

    /**
     * A compile-time constant, so the Log.v calls it gates stay in. The catch blocks in getQuery
     * and getAppFormQuery, and the log in getOutputFormat, log without checking it.
     */
    public static final boolean LOGGING_ENABLED = true;
    public static final NetworkRequester networkRequester = new NetworkRequester();
    public static final OkHttpRequester requester = new OkHttpRequester();
    private static final String TAG = "Util";
    private static Gson gson = null;

    /**
     * Returns {"query":"{\nKEY(ARGS)FORMAT}"}, where \n stays a two-character JSON escape, or ""
     * if anything throws, such as a null map. For example, key media with {limit=10, id=abc} gives
     * media(limit:10, id:\"abc\") followed by the flattened template, and HashMap iteration
     * decides the argument order.
     */
    public static String getQuery(Context context, String key, HashMap<String, Object> arguments, String opFile) {
        try {
            String firstPart = "\"{\\n" + key + "(";
            StringBuilder builder = new StringBuilder();
            for (HashMap.Entry<String, Object> e : arguments.entrySet()) {

                // A null value drops its key entirely rather than sending null.
                if (e.getValue() != null) {
                    // Only Integer and Boolean are written bare. Long, Double and any other type
                    // go through toString inside backslash-escaped quotes, which become plain
                    // quotes once the outer JSON string is decoded.
                    if (e.getValue() instanceof Integer || e.getValue() instanceof Boolean) {
                        builder.append(e.getKey());
                        builder.append(":");
                        builder.append(e.getValue());
                        builder.append(", ");
                    } else {
                        builder.append(e.getKey());
                        builder.append(":\\\"");
                        builder.append(e.getValue());
                        builder.append("\\\", ");
                    }

                }
            }
            // trim removes the space after the last ", " so the trailing comma can be cut. An
            // empty or all-null map leaves key().
            String query = builder.toString().trim();
            if (query.endsWith(",")) {
                query = query.substring(0, query.length() - 1);
            }
            query += ")";
            query += getNewOutputFormat(context, opFile);
            query += "}\"";
            String mainQuery = "{\"query\":";
            mainQuery += firstPart + query;
            mainQuery += "}";
            if (LOGGING_ENABLED) {
                Log.v(TAG, "query =>\n" + mainQuery);
            }


            return mainQuery;
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return "";

    }

    /**
     * Renders the arguments the same way as getQuery, but returns only a real newline, the key,
     * the arguments and the template. It adds no JSON wrapper or braces, and string values keep
     * their backslash-escaped quotes.
     */
    public static String getAppFormQuery(Context context, String key, HashMap<String, Object> arguments, String opFile) {
        try {
            String firstPart = "\n" + key + "(";
            StringBuilder builder = new StringBuilder();
            for (HashMap.Entry<String, Object> e : arguments.entrySet()) {

                if (e.getValue() != null) {
                    if (e.getValue() instanceof Integer || e.getValue() instanceof Boolean) {
                        builder.append(e.getKey());
                        builder.append(":");
                        builder.append(e.getValue());
                        builder.append(", ");
                    } else {
                        builder.append(e.getKey());
                        builder.append(":\\\"");
                        builder.append(e.getValue());
                        builder.append("\\\", ");
                    }

                }
            }
            String query = builder.toString().trim();
            if (query.endsWith(",")) {
                query = query.substring(0, query.length() - 1);
            }
            query += ")";
            query += getNewOutputFormat(context, opFile);
            String mainQuery = firstPart + query;
            if (LOGGING_ENABLED) {
                Log.v(TAG, "query =>\n" + mainQuery);
            }


            return mainQuery;
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return "";

    }


    /**
     * Older flattening rule: once output exists, it appends ", " after each non-blank line that
     * has no brace, so commas follow fields. It returns "" on a read failure without logging.
     */
    private static String getOutputFormat(Context context, String opFile) {
        String returnString = "";
        StringBuilder returnBuilder = new StringBuilder();

        BufferedReader br = null;
        try {

            String sCurrentLine;

            br = new BufferedReader(new InputStreamReader(context.getAssets().open(opFile + ".txt"), "UTF-8"));

            while ((sCurrentLine = br.readLine()) != null) {
                sCurrentLine = sCurrentLine.trim();
                while (sCurrentLine.contains(" ")) {
                    sCurrentLine = sCurrentLine.replace(" ", "");
                }
                if (returnBuilder.toString().trim().length() != 0 && sCurrentLine.trim().length() != 0 && !sCurrentLine.contains("{") && !sCurrentLine.contains("}")) {
                    sCurrentLine += ", ";
                }
                returnBuilder.append(sCurrentLine);
            }
            returnString = returnBuilder.toString().trim();
            if (returnString.endsWith(",")) {
                returnString = returnString.substring(0, returnString.length() - 1);
            }
            Log.v(TAG, "returnString =>\n" + returnString);
        } catch (IOException e) {


        } finally {
            try {
                if (br != null) br.close();
            } catch (IOException ex) {

            }
        }
        return returnString;
    }

    /**
     * Flattens the template by putting a separator before each line, based only on the last
     * character already written. For example, the lines {, sections{, code, groups{, code, }, }, }
     * become {sections{code, groups{code}}}.
     */
    private static String getNewOutputFormat(Context context, String opFile) {

        String returnString = "";
        StringBuilder returnBuilder = new StringBuilder();

        BufferedReader br = null;
        try {

            String sCurrentLine;

            br = new BufferedReader(new InputStreamReader(context.getAssets().open(opFile + ".txt"), "UTF-8"));

            while ((sCurrentLine = br.readLine()) != null) {
                sCurrentLine = sCurrentLine.trim();
                // Removes every space, including any inside argument text written in the template.
                while (sCurrentLine.contains(" ")) {
                    sCurrentLine = sCurrentLine.replace(" ", "");
                }

                if (returnBuilder.toString().trim().length() != 0) {

                    // The first non-blank line, and any line that directly follows an opening
                    // brace, gets no separator.
                    if (sCurrentLine.trim().length() != 0 && !Character.toString(returnBuilder.charAt(returnBuilder.length() - 1)).equals("{")) {
                        if (sCurrentLine.contains("{") && !sCurrentLine.contains("}")) {
                            // A line that is only "{" gets a space, so nodes(...) followed by {
                            // becomes nodes(...) {. A name that opens a block gets ", ".
                            if (!sCurrentLine.trim().equals("{")) {
                                sCurrentLine = ", " + sCurrentLine;
                            } else {
                                sCurrentLine = " " + sCurrentLine;
                            }
                        } else if (sCurrentLine.contains("}") && !sCurrentLine.contains("{")) {
                            // A bare "}" attaches directly, while a field that closes a block is
                            // still preceded by ", ". Plain fields, and lines with both braces,
                            // get ", " in the else branch.
                            if (!sCurrentLine.trim().equals("}")) {
                                sCurrentLine = ", " + sCurrentLine;
                            }
                        } else {
                            sCurrentLine = ", " + sCurrentLine;
                        }
                    }

                }
                returnBuilder.append(sCurrentLine);
            }
            returnString = returnBuilder.toString().trim();
            if (returnString.endsWith(",")) {
                returnString = returnString.substring(0, returnString.length() - 1);
            }

            if (LOGGING_ENABLED) {
                Log.v(TAG, "returnString =>\n" + returnString);
            }
        } catch (IOException e) {
            if (LOGGING_ENABLED) {
                Log.e(TAG, "IOException:- \n" + e.toString());
            }
        } finally {
            try {
                if (br != null) br.close();
            } catch (IOException ex) {
                if (LOGGING_ENABLED) {
                    Log.e(TAG, "IOException:- \n" + ex.toString());
                }
            }
        }
        return returnString;

    }

    /**
     * serializeNulls keeps null fields in the output, and the factory reads JSON null into "" for
     * String fields.
     */
    public static Gson getGSON() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .serializeNulls()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .create();
        }
        return gson;
    }

    /**
     * True only if assetName + ".txt" opens. A null or blank name returns false without touching
     * the assets.
     */
    public static boolean isValidAsset(Context c, String assetName) {
        if (assetName == null) {
            return false;
        }

        if (assetName.trim().length() == 0) {
            return false;
        }
        InputStream inputStream;
        try {
            inputStream = c.getAssets().open(assetName + ".txt");
            inputStream.close();
            return true;
        } catch (IOException e) {
            if (LOGGING_ENABLED) {
                Log.d(TAG, "IOException:- \n" + e.toString());
            }
        }
        return false;

    }

    /**
     * Returning null for any type other than String.class makes Gson fall back to its other
     * adapters.
     */
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {

        /**
         * A null token is consumed and becomes "". A number token comes back in its string form.
         */
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        /**
         * A null is written as JSON null, not "", so reading and writing are not symmetric.
         */
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

}
