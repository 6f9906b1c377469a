package com.ralverel.tool.activity;

import java.util.HashMap;

import reflect.TypeToken;

public final class ResponseMapToken extends TypeToken<HashMap<String, Object>> {}
