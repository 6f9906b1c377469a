/*
 * Captures the generic type HashMap<String, Object> so Gson can deserialize a JSON object into it.
 */
package com.ralverel.tool.activity;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class IconMoreResponseToken extends TypeToken<HashMap<String, Object>> {}
