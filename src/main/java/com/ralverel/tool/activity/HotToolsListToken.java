package com.ralverel.tool.activity;

import java.util.ArrayList;

import reflect.TypeToken;

public final class HotToolsListToken extends TypeToken<ArrayList<String>> {}
