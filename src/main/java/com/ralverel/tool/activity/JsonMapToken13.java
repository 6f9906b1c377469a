package com.ralverel.tool.activity;

import java.util.HashMap;

public final class JsonMapToken13 extends typetoken.JsonTypeToken<HashMap<String, Object>> {}
