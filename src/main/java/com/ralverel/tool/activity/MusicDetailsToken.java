package com.ralverel.tool.activity;

import java.util.HashMap;

public final class MusicDetailsToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
