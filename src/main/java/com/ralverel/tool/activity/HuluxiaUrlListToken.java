/*
 * Captures the generic type ArrayList<String> so Gson can deserialize a JSON array of strings into
 * it.
 */
package com.ralverel.tool.activity;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class HuluxiaUrlListToken extends TypeToken<ArrayList<String>> {}
