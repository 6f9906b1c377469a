package com.ralverel.tool.activity;

import java.util.HashMap;

// Type token for parsing JSON into a HashMap<String, Object>
public final class JsonMapToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
