/*
 * Gson type for parsing a JSON array into a list of String-keyed maps.
 */
package com.ralverel.tool.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
