package com.ralverel.tool.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class AppListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
