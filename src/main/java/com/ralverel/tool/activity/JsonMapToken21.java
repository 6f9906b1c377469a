package com.ralverel.tool.activity;

import java.util.HashMap;

public final class JsonMapToken21 extends typetoken.JsonTypeToken<HashMap<String, Object>> {}
