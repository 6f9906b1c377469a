package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsonListMapToken12 extends typetoken.JsonTypeToken<ArrayList<HashMap<String, Object>>> {}
