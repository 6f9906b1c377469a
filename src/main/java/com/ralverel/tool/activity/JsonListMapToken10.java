package com.ralverel.tool.activity;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsonListMapToken10 extends typetoken.JsonTypeToken<ArrayList<HashMap<String, Object>>> {}
