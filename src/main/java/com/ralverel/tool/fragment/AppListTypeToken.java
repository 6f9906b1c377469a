package com.ralverel.tool.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AppListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
