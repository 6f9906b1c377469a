/*
 * Gson type token for an ArrayList of HashMap<String, Object> read from a JSON array.
 */
package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class HuluxiaListToken extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
