package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsonListMapToken9 extends typetoken.JsonTypeToken<ArrayList<HashMap<String, Object>>> {}
