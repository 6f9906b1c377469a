package com.ralverel.tool.activity;

import java.util.HashMap;
import reflect.TypeToken;

public final class MapTypeTokenC extends TypeToken<HashMap<String, Object>> {}
