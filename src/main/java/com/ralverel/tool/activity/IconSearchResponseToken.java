/*
 * Gson type token for reading a JSON response object as HashMap<String, Object>.
 */
package com.ralverel.tool.activity;

import java.util.HashMap;

public final class IconSearchResponseToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
