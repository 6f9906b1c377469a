package com.ralverel.tool.fragment;

import java.util.HashMap;

import types.TypeHolder;

public final class StringMapTypeToken extends TypeHolder<HashMap<String, Object>> {
}
