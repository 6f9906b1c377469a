/*
 * Gson type token for the video list, an ArrayList of string-keyed maps.
 */
package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class VideoListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
