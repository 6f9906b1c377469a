package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

/**
 * Gson TypeToken reading a JSON array of objects into string-keyed maps.
 */
public final class StickerMoreListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
