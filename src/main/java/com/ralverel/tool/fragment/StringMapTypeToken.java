/*
 * Gson type for parsing a JSON object into a String-keyed HashMap.
 */
package com.ralverel.tool.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
