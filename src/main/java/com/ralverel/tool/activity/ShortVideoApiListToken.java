package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class ShortVideoApiListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
